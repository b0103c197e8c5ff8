/*
 * On its no-argument callback, hands a newly built request to AppHelper's shared interstitial.
 */
package app.video.ui;

public final class InterstitialAdListener extends b.d.b.a.a.b_2 {
    @Override
    public void a() {
        b.d.b.a.a.i ads = AppHelper.interstitialAd;
        ads.a_5.a(new b.d.b.a.a.d_2.a_2().a().a);
    }
}
