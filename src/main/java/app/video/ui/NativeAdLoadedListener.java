/*
 * Takes a loaded native ad, calls a() on the ad the activity held before, and stores the new one.
 * It then inflates the ad layout, fills it through populateNativeAd and makes it the banner
 * container's only child.
 */
package app.video.ui;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.cysaria.funnyvideo.fv.Play1;
import com.cysaria.funnyvideo.fv.R;

public class NativeAdLoadedListener implements b.d.b.a.a.n.j.b_2 {
    public final Play1 activity;

    public NativeAdLoadedListener(Play1 activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.d.b.a.a.n.j ad) {
        b.d.b.a.a.n.j previous = activity.currentNativeAd;
        if (previous != null) {
            previous.a();
        }
        activity.currentNativeAd = ad;
        // Inflated with no parent; the addView below attaches it.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unifiednative, null);
        activity.populateNativeAd(ad, adView);
        // Clearing it first leaves exactly one ad view.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(adView);
    }
}
