package app.callback;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.alliance.ssp.ad.api.banner.SABannerAd;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;

import app.ad.RewardVideoAd;

import adlistener.AdEventTarget;

import adresult.AdLoadResult;

import common.AdLogger;

import response.AdResponse;

import session.AdSession;

/**
 * Runnable whose work is chosen by kind. first and second are cast per branch and must match it.
 */
public final class TaskDispatcher implements Runnable {

    public final int kind;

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
            case 0:
                Camera2CameraControl.b((Camera2CameraControl) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 1:
                FragmentStrictMode.a((FragmentStrictMode.Policy) this.first, (Violation) this.second);
                return;
            case 2:
                RewardVideoAd rewardVideoAd = (RewardVideoAd) this.first;
                AdLoadResult adLoadResult = (AdLoadResult) this.second;
                ((SABannerAdLoadListener) rewardVideoAd.loadListener).onBannerAdLoad((SABannerAd) rewardVideoAd.ads.get(0), adLoadResult.extra);
                return;
            case 3:
                String adProviderType = (String) this.first;
                AdEventTarget listener = (AdEventTarget) this.second;
                // Logs before the listener is told of the dismissal.
                AdLogger.log(adProviderType + ": \u6d88\u5931\u4e86");
                listener.onAdDismissed(adProviderType);
                return;
            case 4:
                AdSession.AdSessionHolder adSessionHolder = (AdSession.AdSessionHolder) this.first;
                AdResponse response = (AdResponse) this.second;
                // waits until no other thread holds the response's lock
                synchronized (response) {
                }
                // Runs after the lock is released, not while holding it.
                adSessionHolder.session.handleResponse(response);
                return;
            // Every kind not listed above, including negative values, lands here.
            default:
                com.google.android.exoplayer2.drm.e_2.a dispatcher = (com.google.android.exoplayer2.drm.e_2.a) this.first;
                ((com.google.android.exoplayer2.drm.e_2) this.second).L(dispatcher.a, dispatcher.b);
                return;
        }
    }
}
