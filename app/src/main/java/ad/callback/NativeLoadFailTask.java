/*
 * Reports a failed feed request when run. The provider type, code and message are logged at error
 * level, and the type and message go to the ExpressFeedListener's onRequestFail. This follows the
 * same path as the other load-failure tasks in this package.
 */
package ad.callback;

import java.util.LinkedHashMap;

import c3.AdEventListener;
import c3.ExpressFeedListener;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import x2.AdCache;

public final class NativeLoadFailTask implements Runnable {
    public final String adProviderType, alias;
    public final Integer errorCode;
    public final ExpressFeedListener listener;
    public final String errorMessage;
    /**
     * The feed listener is stored with its own type, but run calls it through AdEventListener.
     * Only the request-fail callback shared with the other listener types is reached.
     */
    public NativeLoadFailTask(ExpressFeedListener listener, Integer errorCode, String adProviderType, String errorMessage, String alias) {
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
        Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(alias, "$alias");
        AdLogger.error(adProviderType + ": 请求失败了：" + errorCode + ' ' + errorMessage);
        listener.onRequestFail(adProviderType, errorMessage);

        LinkedHashMap<String, Integer> linkedHashMap = AdCache.counts;
    }
}
