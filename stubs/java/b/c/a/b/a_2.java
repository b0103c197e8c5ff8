package b.c.a.b;

import android.util.Log;

/** Analytics stand-in: the events kit; logs each event instead of sending it. */
public class a_2 {
    public void a(k event) {
        Log.i("Answers", "event: " + event.name);
    }
}
