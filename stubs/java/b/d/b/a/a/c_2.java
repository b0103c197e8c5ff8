package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.d.b.a.g.a.d2;
import b.d.b.a.g.a.yv1;

/**
 * Ad SDK stand-in: the native ad loader. A load hands the native listener a blank ad later on the
 * main thread. It never fails by itself; a test may set failWith to a non-zero error code.
 */
public class c_2 {
    public static int failWith;
    public final yv1 built;

    public c_2(Context context, yv1 built) {
        this.built = built;
    }

    public void a(d_2 request) {
        int error = failWith;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != 0) {
                if (built.failure != null) {
                    built.failure.a.a(error);
                }
            } else if (built.loaded != null) {
                built.loaded.a.a(new d2());
            }
        });
    }
}
