package b.b.a;

import android.content.Context;

/** Image loader replacement: c(context).a(path) starts a request for an http(s) URL or a local file. */
public class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public static c_2 c(Context context) {
        return new c_2(context);
    }

    public j a(String path) {
        return new j(context, path);
    }
}
