/* Stand-in for the AnyThink (Taku) ad SDK (com.anythink): only the members the app calls. */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
