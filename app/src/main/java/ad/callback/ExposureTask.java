/*
 * Wraps an exposure event in a Runnable. run null-checks both fields, logs the provider type, and
 * then calls onExposure on the stored AdEventTarget.
 */
package ad.callback;

import c3.AdEventTarget;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs the exposure, then notifies the listener with the provider type only.
 */
public final class ExposureTask implements Runnable {
    public final String adProviderType;
    public final AdEventTarget listener;
    public ExposureTask(AdEventTarget adEventTarget, String adProviderType) {
        this.adProviderType = adProviderType;
        this.listener = adEventTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String adProviderType = this.adProviderType;
        AdEventTarget listener = this.listener;
        // If adProviderType or the listener is null, these checks throw before the log line, so
        // neither the log nor the callback happens.
        Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        AdLogger.info(adProviderType + ": 曝光了");
        listener.onExposure(adProviderType);
    }
}
