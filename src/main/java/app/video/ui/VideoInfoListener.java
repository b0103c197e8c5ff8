/*
 * Reacts to player info events on Play1. Rendering start records and shows the duration, then
 * falls into the buffering-end branch, which reveals the controls and schedules their hiding.
 * Buffering start only refreshes the play button, and every path returns false.
 */
package app.video.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.cysaria.funnyvideo.fv.Play1;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final Play1 activity;

    public VideoInfoListener(Play1 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        Log.d("MainActivity", "setOnInfoListener");
        switch (what) {
            // The duration is read only once frames are being drawn.
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                activity.durationMs = activity.videoView.getDuration();
                activity.durationView.setText(AppHelper.formatTime(activity.durationMs));
            }
            // falls through: rendering start also shows the controls
            case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                // A delay of 0 shows the controls without scheduling a hide.
                int hideDelayMs = activity.hideDelayMs;
                if (!activity.controlsVisible) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    activity.controlsVisible = true;
                    activity.uiHandler.sendEmptyMessage(1);
                    // Removing any pending message 2 before sending a new one restarts the hide
                    // timer; with hideDelayMs 3000, the hide comes 3000 ms after this event, not
                    // after an earlier one.
                    activity.uiHandler.removeMessages(2);
                    if (hideDelayMs != 0) {
                        activity.uiHandler.sendMessageDelayed(activity.uiHandler.obtainMessage(2), hideDelayMs);
                    }
                }
                // Runs even when the controls were already visible.
                activity.updatePlayButton();
                return false;
            }
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                Play1.refreshPlayButton(activity);
                return false;
            }
        }

        return false;
    }
}
