/*
 * Relays a close event: run logs the provider type and calls the feed listener's onClose with the
 * stored payload and that type.
 */
package ad.callback;

import c3.ExpressFeedListener;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;

public final class CloseTask implements Runnable {
    public final String adProviderType;
    public final ExpressFeedListener listener;
    public final Object payload;
    public CloseTask(ExpressFeedListener listener, Object payload, String adProviderType) {
        this.adProviderType = adProviderType;
        this.listener = listener;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String adProviderType = this.adProviderType;
        ExpressFeedListener listener = this.listener;
        Object alias = this.payload;
        // The payload is not checked, so a null payload reaches onClose; a null type or listener
        // stops the task here.
        Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        AdLogger.info(adProviderType + ": 关闭了");
        listener.onClose(alias, adProviderType);
    }
}
