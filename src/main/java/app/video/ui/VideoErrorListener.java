/*
 * Stops the failing player and prints any exception that stop throws.
 */
package app.video.ui;

import android.media.MediaPlayer;

import com.cysaria.funnyvideo.fv.Play1;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public VideoErrorListener(Play1 play1) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        if (mp != null) {
            try {
                mp.stop();

            } catch (Exception e) {
              System.out.println("SetOnErrorListener\nError Player Video: "+e.toString());
            }
        }
        // Returning true marks the error as handled, so the completion listener is not called for
        // it.
        return true;
    }
}
