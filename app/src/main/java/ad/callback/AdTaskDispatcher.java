/*
 * Reports a successful ad request when run. The stored provider type is logged and then handed to
 * the listener's onRequestSuccess. Mode 0 treats the listener as an AdEventTarget, and mode 1
 * treats it as an AdProviderListener. All state is fixed at construction, so an instance can be
 * posted and run later with no further setup.
 */
package ad.callback;

import java.util.LinkedHashMap;

import c3.AdEventListener;
import c3.AdEventTarget;
import c3.AdProviderListener;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import x2.AdCache;

/**
 * Runnable that carries one of two jobs in shared Object fields. The mode decides how payload,
 * listener and alias are cast back in run.
 */
public final class AdTaskDispatcher implements Runnable {
    /**
     * Selects the branch in run. Only 0 and 1 do anything; any other value makes run return
     * without logging or calling back.
     */
    public final int mode;
    public final Object payload;
    public final Object listener;
    public final Object alias;
    /**
     * The listener is stored as a plain AdEventListener. Callers must pass an AdEventTarget for
     * mode 0 or an AdProviderListener for mode 1, or the cast in run throws.
     */
    public AdTaskDispatcher(String adProviderType, AdEventListener listener, String alias, int mode) {
        this.mode = mode;
        this.payload = adProviderType;
        this.listener = listener;
        this.alias = alias;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String adProviderType = (String) this.payload;
                String alias = (String) this.alias;
                AdEventTarget listener = (AdEventTarget) this.listener;
                // A null type, listener or alias stops the task here, before anything is logged or
                // called.
                Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(alias, "$alias");
                AdLogger.info(adProviderType + ": 请求成功了");
                listener.onRequestSuccess(adProviderType);
                LinkedHashMap<String, Integer> linkedHashMap = AdCache.counts;
                return;
            case 1:
                String adProviderType2 = (String) this.payload;
                String alias2 = (String) this.alias;
                AdProviderListener listener2 = (AdProviderListener) this.listener;
                Intrinsics.checkNotNullParameter(adProviderType2, "$adProviderType");
                Intrinsics.checkNotNullParameter(listener2, "$listener");
                Intrinsics.checkNotNullParameter(alias2, "$alias");
                AdLogger.info(adProviderType2 + ": Reward请求成功了");
                listener2.onRequestSuccess(adProviderType2);
                LinkedHashMap<String, Integer> linkedHashMap2 = AdCache.counts;
                return;
        }
    }
}
