/*
 * Reports Samsung ID support by whether the device-ID service package is installed, and requests
 * the ID by binding that service with a SamsungIdProvider as the fetcher.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;

import com.alliance.ssp.ad.manager.TouchListener.IdCallback;

import oaid.IdSource;

public final class SamsungIdSupplier implements IdSource {
    public final Context context;

    public SamsungIdSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isSupported() {
        if (this.context == null) return false;

        try {
            var pi = context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0);
            return pi != null;
        } catch (Exception e) {
            // getPackageInfo throws when the package is absent, which is reported as unsupported.
            return false;
        }
    }

    @Override
    public final void requestOaid(IdCallback callback) {
        // With a null context no bind happens, and the callback is never called.
        if (context != null) {
            ServiceConnector.bind(context, new Intent().setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService"), callback, new SamsungIdProvider());
        }
    }
}
