/*
 * Static helpers that every screen calls directly, with no instance to create. They cover the
 * shared ad slot, per-key preferences, the connectivity check, the banner setup, the API client,
 * the saved-video folder, time and pixel conversions, and tagged logging. The only state they
 * share is the two static fields, so the methods can be called in any order. showInterstitial does
 * nothing until other code has assigned interstitialAd.
 */
package app.video.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.File;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's shared helpers: ads, preferences, network state, the API client, folders and texts. */
public class AppHelper {
    /**
     * Process-wide and null until assigned elsewhere; showInterstitial checks it before each use,
     * so a screen may call that method whether or not an ad exists.
     */
    public static b.d.b.a.a.i interstitialAd;
    public static int registrationState;

    /** Shows the shared interstitial when it has loaded. */
    public static void showInterstitial() {
        if (interstitialAd != null && interstitialAd.a_5.b()) {
            interstitialAd.a_5.c();
        }
    }

    /** Stores value under key in the preferences file named key. */
    public static void putPreference(String key, int value, Context context) {
        // Each key gets its own preferences file, so reading the value back needs the same key as
        // both file name and entry name; apply() writes in the background.
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * Returns false when the connectivity service is unavailable or there is no active network; a
     * network that exists but is not yet connected also counts as offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Puts a banner into frame; the frame becomes visible once the banner has loaded. */
    public static void showBanner(FrameLayout frame, Activity activity) {
        b.d.b.a.a.f banner = new b.d.b.a.a.f(activity);
        // The listener is registered before the banner is added and before the load request two
        // lines down, so no load result can arrive without being observed.
        banner.a(new AdMessageListener(activity, new Handler(new ShowLayoutCallback(frame))));
        frame.addView(banner);
        banner.a(new b.d.b.a.a.d_2.a_2().a());
    }

    /**
     * Builds a new client on each call; VideoApi's relative paths resolve against the base URL,
     * which must end in a slash for Retrofit to accept it.
     */
    public static VideoApi api() {
        // Replies come back on the main thread, as Retrofit itself arranges on a device.
        return new Retrofit.Builder().baseUrl("http://media.example/Video_Json/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(VideoApi.class);
    }

    /** The folder the player saves videos into. */
    public static String videoFolder() {
        return Environment.getExternalStorageDirectory() + File.separator + "Funny Vidoes/";
    }

    /** m:ss, or h:mm:ss from an hour up. */
    public static String formatTime(long ms) {
        // Integer division drops the milliseconds: 3725000 ms is 3725 s and 1 hour, giving
        // 1:02:05, while 125000 ms stays under an hour and gives 2:05; Locale.US keeps the digits
        // ASCII.
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, so 10 dp at
        // density 2.625 is 26.25 + 0.5, which truncates to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The status bar's height in pixels. */
    public static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The dimension is looked up by name in the platform's resources; an id of 0 means it was
        // not found, and the method then returns 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Both log methods use the same tag, so one tag filter shows warnings and errors together.
     */
    public static void logWarning(String message, Throwable e) {
        Log.w("FunnyVideo", message, e);
    }

    public static void logError(String message, Throwable e) {
        Log.e("FunnyVideo", message, e);
    }
}
