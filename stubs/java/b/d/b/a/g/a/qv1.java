package b.d.b.a.g.a;

import android.content.Context;

/** Ad SDK stand-in: the entry point i.b_4 that starts a native loader builder. */
public class qv1 {
    public static final qv1 i = new qv1();
    public final Builders b_4 = new Builders();

    public static class Builders {
        public yv1 a(Context context, String adUnitId, e8 adapter) {
            return new yv1();
        }
    }
}
