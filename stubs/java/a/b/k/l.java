package a.b.k;

import android.app.Activity;

/** Stand-in for the support library's activity base: a plain platform Activity. */
public class l extends Activity {
    /** f.a() runs the platform's own back action, past any override of onBackPressed. */
    public final Back f = new Back();

    public class Back {
        public void a() {
            l.super.onBackPressed();
        }
    }
}
