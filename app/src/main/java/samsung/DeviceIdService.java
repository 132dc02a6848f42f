/*
 * Client side of a binder call that asks a remote system service for a device id string: the proxy
 * wraps the service's IBinder and turns getId into one transaction.
 */
package samsung;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import oaid.IdException;

/** Binder interface of the device id service "com.samsung.android.deviceidservice.IDeviceIdService". */
public interface DeviceIdService extends IInterface {
    String getId();

    abstract class DeviceIdServiceStub extends Binder implements DeviceIdService {
        public static int flags = 0;

        /** Forwards getId over the remote binder (transaction 1). */
        public static final class DeviceIdServiceProxy implements DeviceIdService {
            public final IBinder remote;

            public DeviceIdServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Flags 0 makes this a two-way call that blocks until the service writes its
                    // reply; the interface token above is what the remote side checks first.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the service recorded in the reply, before the id is
                    // read.
                    reply.readException();
                    return reply.readString();
                } catch (RemoteException e) {
                    // IdException is thrown with no throws clause, so it is unchecked and reaches
                    // the caller of getId.
                    throw new IdException(e);
                } finally {
                    // Runs on every path, after the string was read, and returns both parcels to
                    // the pool.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
