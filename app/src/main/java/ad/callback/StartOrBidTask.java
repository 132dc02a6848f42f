/*
 * Carries a request-start event in Object fields and replays it in run. The provider type,
 * listener and alias are cast back and null-checked. The provider type is then logged, and it
 * alone goes to onRequestStart. The only constructor fixes mode at 0, so that case is the only
 * path.
 */
package ad.callback;

import java.util.LinkedHashMap;

import b3.AdLoadCallback;

import c3.AdEventTarget;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import x2.AdCache;

/**
 * Mode 0 reports a request start to an AdEventTarget.
 */
public final class StartOrBidTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object alias;
    public final Object listener;
    public StartOrBidTask(AdLoadCallback adLoadCallback, String adProviderType, String alias) {
        this.mode = 0;
        this.payload = adProviderType;
        this.listener = adLoadCallback;
        this.alias = alias;
    }
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String adProviderType = (String)this.payload;
                // The constructor stores an AdLoadCallback, but this line casts it to
                // AdEventTarget. An object that is not also an AdEventTarget throws
                // ClassCastException here.
                AdEventTarget listener = (AdEventTarget)this.listener;
                String alias = (String)this.alias;
                Intrinsics.checkNotNullParameter(adProviderType,"$adProviderType");
                Intrinsics.checkNotNullParameter(listener,"$listener");
                // alias must be non-null for run to go on, even though the listener never receives
                // it.
                Intrinsics.checkNotNullParameter(alias,"$alias");
                AdLogger.info(adProviderType + ": 开始请求");
                listener.onRequestStart(adProviderType);
                LinkedHashMap<String,Integer>linkedHashMap = AdCache.counts;
                return;
        }
    }
}
