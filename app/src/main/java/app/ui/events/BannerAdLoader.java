/*
 * Holds a banner-ad load request. It passes the reference, params, listener and the fixed strings
 * "4" and "0" up to RewardVideoAd, and keeps the container view for later use.
 */
package app.ui.events;

import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;

import app.ad.RewardVideoAd;

import java.lang.ref.WeakReference;

public class BannerAdLoader extends RewardVideoAd<SABannerAdLoadListener> {
    public ViewGroup container;

    public BannerAdLoader(WeakReference reference, ViewGroup container, SAAllianceAdParams params, SABannerAdLoadListener listener) {
        super(reference, params, listener, "4", "0");
        this.container = container;
    }
}
