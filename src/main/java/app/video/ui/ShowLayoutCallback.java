/*
 * Makes the layout visible when a message with what 121 arrives.
 */
package app.video.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

public final class ShowLayoutCallback implements Handler.Callback {
    public final FrameLayout layout;

    public ShowLayoutCallback(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 121) layout.setVisibility(View.VISIBLE);
        // Returning false lets the Handler's own handleMessage run for every message as well.
        return false;
    }
}
