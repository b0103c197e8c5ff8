/*
 * At the end of playback, refreshes the play button, stops the video view and releases the
 * finished player. It then sets the same URI again so the clip is reopened for another play.
 */
package app.video.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.cysaria.funnyvideo.fv.Play1;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Uri uri;
    public final Play1 activity;

    public PlaybackCompletionListener(Play1 activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d("MainActivity", "onCompletion");
        Play1.refreshPlayButton(activity);
        activity.videoView.stopPlayback();
        mp.release();
        activity.videoView.setVideoURI(uri);
    }
}
