/* Stand-in for the Alliance SSP ad SDK's banner ad (decompiled into app.ui.events): only the listener holder the app reads. */
package app.ui.events;

public class BannerAdView {
    public BannerListenerHolder listenerHolder;
}
