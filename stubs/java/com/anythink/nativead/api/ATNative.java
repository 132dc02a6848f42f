/* Stand-in for the AnyThink (Taku) ad SDK (com.anythink): only the members the app calls. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import standin.StandInAd;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        // Fill is decided locally, where the real SDK requests over the network.
        if (!StandInAd.known(placementId)) {
            StandInAd.post(() -> listener.onNativeAdLoadFail(
                    new AdError(String.valueOf(StandInAd.NO_FILL), StandInAd.NO_FILL_MSG)));
            return;
        }
        StandInAd.post(listener::onNativeAdLoaded);
    }
}
