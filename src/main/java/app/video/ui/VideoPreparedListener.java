/*
 * Once the clip is prepared, turns on looping and closes the loading dialog. When Play1 reports a
 * stored pause, it also seeks to the saved position and resumes with the system UI hidden.
 */
package app.video.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.cysaria.funnyvideo.fv.Play1;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final Play1 activity;
    public final Uri uri;

    public VideoPreparedListener(Play1 activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        activity.loadingDialog.dismiss();
        activity.fileNameOf(uri);
        VideoView videoView = activity.videoView;
        if (activity.isPausedStored()) {
            // The position is read from prefs under the clip's file name, with a default of 0, so
            // a clip with no saved position starts from the beginning.
            activity.resumePositionMs = activity.prefs.getInt(activity.fileNameOf(uri), 0);
            activity.videoView.seekTo(activity.resumePositionMs);
            activity.videoView.start();
            activity.hideSystemUi();
        }
    }
}
