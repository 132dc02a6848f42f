/*
 * Packs a request-start event for an ExpressFeedListener into a Runnable. run casts the three
 * Object fields back, null-checks them, logs the provider type, and then calls onRequestStart with
 * that type only. The one constructor always sets mode to 0.
 */
package ad.callback;

import java.util.LinkedHashMap;

import b3.AdSettingsBuilder;

import c3.ExpressFeedListener;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import x2.AdCache;

/**
 * Mode 0 reports a request start to an ExpressFeedListener.
 */
public final class StartOrLoadTask implements Runnable {
    public final int mode;
    public final Object payload, listener, alias;
    public StartOrLoadTask(AdSettingsBuilder adSettingsBuilder, String adProviderType, String alias) {
        this.mode = 0;
        this.payload = adProviderType;
        this.listener = adSettingsBuilder;
        this.alias = alias;
    }
    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                String adProviderType = (String) payload;
                // The stored AdSettingsBuilder must also be an ExpressFeedListener, or this cast
                // throws ClassCastException.
                ExpressFeedListener listener = (ExpressFeedListener) this.listener;
                String alias = (String) this.alias;
                Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // A null alias stops run here, before the log line and the callback, though alias
                // is never passed on.
                Intrinsics.checkNotNullParameter(alias, "$alias");
                AdLogger.info(adProviderType + ": 开始请求");
                listener.onRequestStart(adProviderType);
                LinkedHashMap<String, Integer> linkedHashMap = AdCache.counts;
                return;
        }
    }
}
