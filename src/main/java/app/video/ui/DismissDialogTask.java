/*
 * A Runnable that dismisses the progress dialog it was given each time it runs; the activity
 * argument is not stored.
 */
package app.video.ui;

import android.app.ProgressDialog;

import com.cysaria.funnyvideo.fv.Video;

public class DismissDialogTask implements Runnable {

    public final ProgressDialog dialog;

    public DismissDialogTask(Video activity, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
