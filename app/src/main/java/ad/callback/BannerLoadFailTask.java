/*
 * Holds the outcome of a failed request so it can be reported later as a Runnable. run logs the
 * provider type with the error code and message at error level, then passes the type and message
 * to the listener's onRequestFail.
 */
package ad.callback;

import java.util.LinkedHashMap;

import c3.AdCallback;
import c3.AdEventListener;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import x2.AdCache;

public final class BannerLoadFailTask implements Runnable {
    public final String adProviderType, alias;
    public final Integer errorCode;
    public final AdCallback listener;
    public final String errorMessage;
    public BannerLoadFailTask(AdCallback listener, Integer errorCode, String adProviderType, String errorMessage, String alias) {
        this.adProviderType = adProviderType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.listener = listener;
        this.alias = alias;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String adProviderType = this.adProviderType;
        Integer errorCode = this.errorCode;
        String errorMessage = this.errorMessage;
        AdEventListener listener = this.listener;
        String alias = this.alias;
        // Only type, listener and alias must be non-null. A null code or message passes through
        // and prints as null in the log, and the message reaches onRequestFail unchanged.
        Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(alias, "$alias");
        AdLogger.error(adProviderType + ": 请求失败了：" + errorCode + ' ' + errorMessage);
        listener.onRequestFail(adProviderType, errorMessage);
        LinkedHashMap<String, Integer> linkedHashMap = AdCache.counts;
    }
}
