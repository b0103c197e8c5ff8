/*
 * Ties interstitial events to MainActivity: a() and a(int) both open the video list, and d() calls
 * c() on the activity's interstitial only when its b() check passes.
 */
package app.video.ui;

import com.cysaria.funnyvideo.fv.MainActivity;

public class MainAdListener extends b.d.b.a.a.b_2 {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {

    }

    @Override
    public void a(int i) {
        activity.openVideoList();
    }

    @Override
    public void d() {
        if(activity.interstitialAd.a_5.b()) {
            activity.interstitialAd.a_5.c();
        }
    }

    @Override
    public void a() {
        activity.openVideoList();
    }

    @Override
    public void e() {

    }
}
