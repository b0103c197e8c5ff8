/*
 * Shows a short toast carrying the numeric error code each time the a(int) callback fires, using
 * the activity as its context.
 */
package app.video.ui;

import android.widget.Toast;

import com.cysaria.funnyvideo.fv.Play1;

public class AdFailedListener extends b.d.b.a.a.b_2 {
    public final Play1 activity;

    public AdFailedListener(Play1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        String errorMessage = "Failed to load native ad: " + errorCode;
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
