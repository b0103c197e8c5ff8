package b.d.b.a.a;

import android.os.Bundle;

/** Ad SDK stand-in: an ad request; a holds its (empty) targeting extras. */
public class d_2 {
    public final Bundle a = new Bundle();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
