package ad.callback;

import xyz.adscope.amps.model.AMPSCycleModel;
import xyz.adscope.amps.report.AMPSReportLoader;

import c3.ExpressFeedListener;

import d1.AdLogger;
import wc.k;

/**
 * Two unrelated jobs share this class. Mode 0 forwards a click to an ExpressFeedListener. Mode 1
 * passes the report loader, cycle model and provider type to AMPSReportLoader.b.
 */
public final class ClickOrReportTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final String adProviderType;
    /**
     * Holds the clicked object in mode 0 and the AMPSCycleModel in mode 1.
     */
    public final Object extra;
    public ClickOrReportTask(ExpressFeedListener listener, Object extra, String adProviderType) {
        this.mode = 0;
        this.adProviderType = adProviderType;
        this.payload = listener;
        this.extra = extra;
    }

    public ClickOrReportTask(AMPSReportLoader reportLoader, AMPSCycleModel cycleModel, String adProviderType) {
        this.mode = 1;
        this.payload = reportLoader;
        this.extra = cycleModel;
        this.adProviderType = adProviderType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String adProviderType = this.adProviderType;
                ExpressFeedListener listener = (ExpressFeedListener) this.payload;
                Object alias = this.extra;
                k.f(adProviderType, "$adProviderType");
                k.f(listener, "$listener");
                AdLogger.info(adProviderType + ": 点击了");
                listener.onClick(alias, adProviderType);
                return;
            // Only the second constructor sets a mode other than 0, so these casts match the types
            // it stored.
            default:
                AMPSReportLoader.b((AMPSReportLoader) this.payload, (AMPSCycleModel) this.extra, this.adProviderType);
                return;
        }
    }
}
