/*
 * Runnable that reports one ad event: it writes a log line naming the provider type, then makes
 * one call on the listener, cast to the interface that the event kind belongs to. The kind
 * constants fall into four groups: AdCallback (0–3), AdEventTarget (4), AdProviderListener (6–11)
 * and ExpressFeedListener (13–14). The listener passed in must implement its kind's interface.
 * Only the two feed events pass the ad object on.
 */
package ad.callback;


import c3.AdCallback;
import c3.AdEventListener;
import c3.AdEventTarget;
import c3.AdProviderListener;
import c3.ExpressFeedListener;

import d1.AdLogger;

/**
 * The one-event tasks AdLoader posts whose classes were missing from the tree (their merged
 * lambdas stood under library package names): a log line, then one listener call.
 */
public final class AdEventTask implements Runnable {
    public static final int LOADED = 0, SHOW = 1, CLICK = 2, CLOSE = 3;
    public static final int SPLASH_CLICK = 4;
    public static final int REWARD_CLICK = 6, REWARD_SHOW = 7, REWARD_EXPOSURE = 8,
            REWARD_COMPLETE = 9, REWARD_CLOSE = 11;
    public static final int FEED_EXPOSURE = 13, FEED_RENDERED = 14;

    public final int kind;
    public final String adProviderType;
    public final AdEventListener listener;
    public final Object ad;

    public AdEventTask(int kind, String adProviderType, AdEventListener listener) {
        // The ad stays null here, which suits every kind except the two feed events, since those
        // hand the ad on to the listener.
        this(kind, adProviderType, listener, null);
    }

    public AdEventTask(int kind, String adProviderType, AdEventListener listener, Object ad) {
        this.kind = kind;
        this.adProviderType = adProviderType;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        String type = adProviderType;
        // Each case returns right after its one listener call, so exactly one event fires per run.
        // A listener of the wrong interface for the kind throws ClassCastException at the cast.
        switch (kind) {
            case LOADED:
                AdLogger.info(type + ": 请求成功了");
                ((AdCallback) listener).onRequestSuccess(type);
                return;
            case SHOW:
                AdLogger.info(type + ": 展示了");
                ((AdCallback) listener).onAdShow(type);
                return;
            case CLICK:
                AdLogger.log(type + ": 点击了");
                ((AdCallback) listener).onAdClick(type);
                return;
            case CLOSE:
                AdLogger.info(type + ": 关闭了");
                ((AdCallback) listener).onAdClose(type);
                return;
            case SPLASH_CLICK:
                AdLogger.info(type + ": 点击了");
                ((AdEventTarget) listener).onAdClicked(type);
                return;
            case REWARD_CLICK:
                AdLogger.log(type + ": 点击了");
                ((AdProviderListener) listener).onAdClicked(type);
                return;
            case REWARD_SHOW:
                AdLogger.info(type + ": 展示了");
                ((AdProviderListener) listener).onAdShow(type);
                return;
            case REWARD_EXPOSURE:
                AdLogger.info(type + ": 曝光了");
                ((AdProviderListener) listener).onExposure(type);
                return;
            case REWARD_COMPLETE:
                AdLogger.info(type + ": 播放完成");
                ((AdProviderListener) listener).onVideoComplete(type);
                return;
            case REWARD_CLOSE:
                AdLogger.info(type + ": 关闭了");
                ((AdProviderListener) listener).onAdClose(type);
                return;
            case FEED_EXPOSURE:
                AdLogger.info(type + ": 曝光了");
                ((ExpressFeedListener) listener).onExposure(ad, type);
                return;
            // FEED_RENDERED reaches this branch, and so does any kind without its own case, such
            // as 5, 10 or 12, so those kinds also need an ExpressFeedListener.
            default:
                AdLogger.info(type + ": 渲染成功了");
                ((ExpressFeedListener) listener).onRenderSuccess(ad, type);
        }
    }
}
