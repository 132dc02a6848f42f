package ad.callback;

import java.util.LinkedHashMap;

import b3.AdLoadCallback;

import a8.AdCallbackSink;
import l9.AdConfig;
import w7.AdContainer;
import y7.AdSession;

import c3.AdEventTarget;

import d1.AdLogger;
import wc.k;
import x2.AdCache;

/**
 * Mode 0 reports a request start to an AdEventTarget. Mode 1 prepares the holder's session and
 * then attaches the container and callback sink to it.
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
    /**
     * Fields are reused with other types than their names suggest: payload holds the session
     * holder, alias the container, and listener the callback sink.
     */
    public StartOrBidTask(AdSession.AdSessionHolder adSessionHolder, AdContainer adContainer, AdCallbackSink adCallbackSink) {
        this.mode = 1;
        this.payload = adSessionHolder;
        this.alias = adContainer;
        this.listener = adCallbackSink;
    }
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String adProviderType = (String)this.payload;
                AdEventTarget listener = (AdEventTarget)this.listener;
                String alias = (String)this.alias;
                k.f(adProviderType,"$adProviderType");
                k.f(listener,"$listener");
                k.f(alias,"$alias");
                AdLogger.info(adProviderType + ": 开始请求");
                listener.onRequestStart(adProviderType);
                LinkedHashMap<String,Integer>linkedHashMap = AdCache.counts;
                return;
            case 1:
            default:
                AdSession.AdSessionHolder holder = (AdSession.AdSessionHolder)this.payload;
                AdContainer container = (AdContainer)this.alias;
                AdCallbackSink callbackSink = (AdCallbackSink)this.listener;
                AdSession session = holder.session;
                int version = AdConfig.version;
                // prepare runs on the session read above, while attach re-reads holder.session.
                // They reach the same object only if nothing reassigns that field in between.
                session.prepare();
                holder.session.attach(container,callbackSink);
        }
    }
}
