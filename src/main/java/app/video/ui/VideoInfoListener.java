package app.video.ui;

import android.media.MediaPlayer;
import android.util.Log;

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
            // 3 is MEDIA_INFO_VIDEO_RENDERING_START, so the duration is read only once frames are
            // being drawn.
            case 3: {
                activity.durationMs = activity.videoView.getDuration();
                activity.durationView.setText(AppHelper.formatTime(activity.durationMs));
            }
            // falls through: rendering start also shows the controls
            case 702: {
                int hideDelayMs = activity.hideDelayMs;
                if (!activity.controlsVisible) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    activity.controlsVisible = true;
                    activity.uiHandler.sendEmptyMessage(1);
                    // Any pending 2 is dropped first, so the hide timer starts over.
                    activity.uiHandler.removeMessages(2);
                    if (hideDelayMs != 0) {
                        activity.uiHandler.sendMessageDelayed(activity.uiHandler.obtainMessage(2), hideDelayMs);
                    }
                }
                activity.updatePlayButton();
                return false;
            }
            // 701 is MEDIA_INFO_BUFFERING_START.
            case 701: {
                Play1.refreshPlayButton(activity);
                return false;
            }
        }

        return false;
    }
}
