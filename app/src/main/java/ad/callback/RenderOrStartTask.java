/*
 * Runs one of two callbacks chosen by mode. Mode 0 logs a render failure and calls the feed
 * listener's onRenderFail with the stored object and the provider type. Any other value logs the
 * start of a request and reports it through an AdProviderListener. The listener and alias fields
 * are typed broadly and cast back in run.
 */
package ad.callback;

import java.util.LinkedHashMap;

import c3.AdEventListener;
import c3.AdProviderListener;
import c3.ExpressFeedListener;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import x2.AdCache;

public final class RenderOrStartTask implements Runnable {
    public final int mode;
    public final String adProviderType;
    public final AdEventListener listener;
    public final Object alias;
    /**
     * Callers must pair mode 0 with an ExpressFeedListener, and other modes with an
     * AdProviderListener and a String alias, or the casts in run throw.
     */
    public RenderOrStartTask(String adProviderType, AdEventListener listener, Object alias, int mode) {
        this.mode = mode;
        this.adProviderType = adProviderType;
        this.listener = listener;
        this.alias = alias;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String adProviderType = this.adProviderType;
                Object alias = this.alias;
                ExpressFeedListener listener = (ExpressFeedListener) this.listener;
                // In the render branch the alias is not checked, so onRenderFail may receive null.
                Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                AdLogger.error(adProviderType + ": 渲染失败了");
                listener.onRenderFail(alias, adProviderType);
                return;
            default:
                String adProviderType2 = this.adProviderType;
                String alias2 = (String) this.alias;
                AdProviderListener listener2 = (AdProviderListener) this.listener;
                Intrinsics.checkNotNullParameter(adProviderType2, "$adProviderType");
                Intrinsics.checkNotNullParameter(listener2, "$listener");
                Intrinsics.checkNotNullParameter(alias2, "$alias");
                AdLogger.info(adProviderType2 + ": 开始请求");
                listener2.onRequestStart(adProviderType2);
                LinkedHashMap<String, Integer> linkedHashMap = AdCache.counts;
                return;
        }
    }
}
