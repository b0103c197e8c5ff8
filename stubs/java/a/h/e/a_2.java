package a.h.e;

import android.app.Activity;

/** Stand-in for the support library's permission request; hands on to the Activity. */
public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
