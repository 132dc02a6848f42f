/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api.stream;

import com.alliance.ssp.ad.api.SALoadListener;

public interface SAStreamAdLoadListener extends SALoadListener {
    void onStreamAdLoad(SAStreamAd ad);
}
