/*
 * Runs one of three deferred ad actions picked by kind, reading its two arguments as the types
 * that kind needs: a loaded banner handed to its load listener, a dismissal logged and reported,
 * or a response handed to its session. Any other kind does nothing.
 */
package app.callback;


import com.alliance.ssp.ad.api.banner.SABannerAd;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;

import app.ad.RewardVideoAd;

import c3.AdEventTarget;

import adresult.AdLoadResult;

import d1.AdLogger;

import response.AdResponse;

import session.AdSession;

public final class TaskDispatcher implements Runnable {

    public final int kind;

    /**
     * Its type, like that of second, depends on kind; a mismatched pair fails with a
     * ClassCastException when run.
     */
    public final Object first;

    public final Object second;

    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 2:
                // Only the first ad in the list is delivered, together with the load result's
                // extra value.
                RewardVideoAd rewardVideoAd = (RewardVideoAd) this.first;
                AdLoadResult adLoadResult = (AdLoadResult) this.second;
                ((SABannerAdLoadListener) rewardVideoAd.loadListener).onBannerAdLoad((SABannerAd) rewardVideoAd.ads.get(0), adLoadResult.extra);
                return;
            case 3:
                String adProviderType = (String) this.first;
                AdEventTarget listener = (AdEventTarget) this.second;
                // The log line is the provider type followed by a fixed message, written before
                // the listener hears of the dismissal.
                AdLogger.log(adProviderType + ": \u6d88\u5931\u4e86");
                listener.onAdDismissed(adProviderType);
                return;
            case 4:
                AdSession.AdSessionHolder adSessionHolder = (AdSession.AdSessionHolder) this.first;
                AdResponse response = (AdResponse) this.second;
                // waits until no other thread holds the response's lock
                synchronized (response) {
                }
                // The session handles the response only after the lock step above has finished.
                adSessionHolder.session.handleResponse(response);
                return;
        }
    }
}
