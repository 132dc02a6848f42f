/*
 * Logs a click and forwards it to an ExpressFeedListener. The only constructor fixes mode at 0, so
 * run always takes the single case. The listener is stored in payload as an Object and cast back
 * in run.
 */
package ad.callback;

import c3.ExpressFeedListener;

import d1.AdLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 forwards a click to an ExpressFeedListener.
 */
public final class ClickOrReportTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final String adProviderType;
    /**
     * Holds the clicked object.
     */
    public final Object extra;
    public ClickOrReportTask(ExpressFeedListener listener, Object extra, String adProviderType) {
        this.mode = 0;
        this.adProviderType = adProviderType;
        this.payload = listener;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String adProviderType = this.adProviderType;
                ExpressFeedListener listener = (ExpressFeedListener) this.payload;
                // extra reaches onClick as its first argument under the local name alias. It is
                // not null-checked, so a null extra goes straight to the listener.
                Object alias = this.extra;
                Intrinsics.checkNotNullParameter(adProviderType, "$adProviderType");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                AdLogger.info(adProviderType + ": 点击了");
                listener.onClick(alias, adProviderType);
                return;
        }
    }
}
