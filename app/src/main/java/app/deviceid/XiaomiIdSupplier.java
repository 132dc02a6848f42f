package app.deviceid;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alliance.ssp.ad.manager.TouchListener.IdCallback;

import ad.util.DeviceInfoUtils;

import oaid.IdException;
import oaid.IdSource;

/**
 * Reads the OAID from a system provider class loaded by reflection.
 */
public final class XiaomiIdSupplier implements IdSource {

    public final Context context;
    public Class<?> miAppIdCls;
    public Object miAppId;

    @SuppressLint("PrivateApi")
    public XiaomiIdSupplier(Context context) {
        this.context = context;
        // If the class is missing or cannot be instantiated, both fields stay null and isSupported
        // returns false.
        try {
            miAppIdCls = Class.forName("com.android.id.impl.IdProviderImpl");
            miAppId = miAppIdCls.newInstance();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean isSupported() {
        return (miAppId != null);
    }

    @Override
    public final void requestOaid(IdCallback callback) {
        if (this.context == null) return;
        if (miAppIdCls == null || miAppId == null) {
            callback.onIdFailed(new IdException("Xiaomi IdProvider not exists"));
            return;
        }

        try {
            // The system provider is only reachable through reflection
            var oaid = (String) miAppIdCls.getMethod("getOAID", Context.class).invoke(miAppId, context);
            // A null or empty OAID counts as a failure; the IdException is caught below and handed
            // to the callback, so requestOaid never throws.
            if (oaid == null || oaid.length() == 0) {
                throw new IdException("OAID query failed");
            } else {
                // On success the value is kept in DeviceInfoUtils.oaid and handed to the callback.
                DeviceInfoUtils.oaid = oaid;
                callback.onIdReceived(oaid);
            }
        } catch (Exception e) {
            callback.onIdFailed(e);
        }
    }
}
