/*
 * Serves as the ad object handed to the app. It holds the inflated stream view and the app's
 * interaction listener, which the other listeners read before posting callbacks. Preparing and
 * destroying do nothing here.
 */
package app.stream;

import android.view.View;

import com.alliance.ssp.ad.api.stream.SAStreamAd;
import com.alliance.ssp.ad.api.stream.SAStreamAdInteractionListener;

import app.ad.AbstractAd;

public final class StreamAdImpl extends AbstractAd implements SAStreamAd {

    /**
     * Stays null until the app registers a listener; each callback site in the stream listeners
     * checks it for null first.
     */
    public SAStreamAdInteractionListener interactionListener = null;

    public View streamView = null;

    @Override
    public final void prepareAd() {

    }

    @Override
    public final void destroy() {

    }

    @Override
    public final View getStreamView() {
        return streamView;
    }

    @Override
    public final void setStreamAdInteractionListener(
            SAStreamAdInteractionListener streamAdInteractionListener) {
        this.interactionListener = streamAdInteractionListener;
    }
}
