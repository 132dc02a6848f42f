/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package interstitial;

import app.ad.RewardVideoAd;

/** The SDK's interstitial ad core: what the tree's InterstitialBitmapAd releases. */
public class InterstitialAdCore extends RewardVideoAd {
    public boolean released;

    public void releaseResources() {
        released = true;
    }

    public void clearListeners() {
        listener = null;
    }

    public void clearViews() {
    }
}
