/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api.stream;

import android.view.View;

public interface SAStreamAd {
    View getStreamView();

    void setStreamAdInteractionListener(SAStreamAdInteractionListener listener);

    void destroy();
}
