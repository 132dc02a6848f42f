/* Stand-in for the Alliance SSP ad SDK's banner ad (decompiled into app.ui.events): only the listener holder the app reads. */
package app.ui.events;

public class BannerAdView extends app.ad.AbstractAd implements com.alliance.ssp.ad.api.banner.SABannerAd {
    public BannerListenerHolder listenerHolder;

    @Override
    public void prepareAd() {
    }
}
