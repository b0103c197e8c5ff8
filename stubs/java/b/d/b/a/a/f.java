package b.d.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** Ad SDK stand-in: a banner view. A load answers "loaded" later on the main thread; it shows a plain "Ad" strip. */
public class f extends TextView {
    public b_2 listener;

    public f(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Needs no ad size or unit id first, unlike the SDK's banner view.
     */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.d();
            }
        });
    }
}
