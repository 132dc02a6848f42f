/*
 * Announces the start of a request when run: the provider type is logged at info level and passed
 * to the listener's onRequestStart.
 */
package ad.callback;

import java.util.LinkedHashMap;

import b3.AdListenerBuilder;

import c3.AdCallback;
import c3.AdEventListener;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import x2.AdCache;

public final class StartRequestTask implements Runnable {
    public final String adProviderType, alias;
    public final AdCallback listener;
    /**
     * The builder is stored as the AdCallback listener, so run reaches whatever the builder
     * implements for onRequestStart.
     */
    public StartRequestTask(AdListenerBuilder adListenerBuilder, String adProviderType, String alias) {
        this.adProviderType = adProviderType;
        this.listener = adListenerBuilder;
        this.alias = alias;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String adProviderType = this.adProviderType;
        AdEventListener listener = this.listener;
        String alias = this.alias;
        // A null type, listener or alias stops run before logging.
        Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(alias, "$alias");
        AdLogger.info(adProviderType + ": 开始请求");
        listener.onRequestStart(adProviderType);
        LinkedHashMap<String, Integer> linkedHashMap = AdCache.counts;
    }
}
