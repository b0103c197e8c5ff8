package b.d.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Ad SDK stand-in: an interstitial. A load answers "loaded" later on the main thread; a show of a
 * loaded ad answers "opened", then "closed". It shows no real ad.
 */
public class i {
    public final Handler main = new Handler(Looper.getMainLooper());
    public final Ad a_5 = new Ad();
    public String adUnitId;
    public b_2 listener;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Ad {
        public boolean loaded;

        /**
         * Loads with no ad unit id set, unlike the SDK's interstitial, which throws
         * IllegalStateException then.
         */
        public void a(Bundle request) {
            main.post(() -> {
                loaded = true;
                if (listener != null) {
                    listener.d();
                }
            });
        }

        public boolean b() {
            return loaded;
        }

        public void c() {
            if (!loaded) {
                return;
            }
            loaded = false;
            Log.i("Ads", "interstitial shown: " + adUnitId);
            main.post(() -> {
                if (listener != null) {
                    listener.e();
                    listener.a();
                }
            });
        }
    }
}
