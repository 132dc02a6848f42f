/*
 * Turns the binder of the Samsung device-ID service into a DeviceIdService and returns its getId
 * result. SamsungIdSupplier hands an instance of this class to ServiceConnector.bind.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.IInterface;

import oaid.IdException;

import samsung.DeviceIdService;

public final class SamsungIdProvider implements ServiceConnector.IdFetcher {

    @Override
    public final String fetchId(IBinder binder) {
        int flags = DeviceIdService.DeviceIdServiceStub.flags;
        DeviceIdService deviceIdService;
        if (binder == null) {
            deviceIdService = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            // A same-process binder returns its own implementation, which is used directly;
            // otherwise calls go through the proxy across the binder.
            deviceIdService = (localInterface instanceof DeviceIdService) ?
                    (DeviceIdService) localInterface :
                    new DeviceIdService.DeviceIdServiceStub.DeviceIdServiceProxy(binder);
        }
        // A null binder ends here with an IdException instead of a NullPointerException.
        if (deviceIdService == null) {
            throw new IdException("IDeviceIdService is null");
        }
        return deviceIdService.getId();
    }
}
