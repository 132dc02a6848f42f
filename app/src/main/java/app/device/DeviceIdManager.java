/*
 * Defines a Binder interface that asks a remote service for a device identifier, given one string
 * argument, and provides a client-side proxy that makes the call. The proxy writes an interface
 * token and the argument into a request parcel. It sends the parcel through the remote IBinder as
 * a blocking call, then reads any remote exception and the returned string from the reply parcel.
 */
package app.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface DeviceIdManager extends IInterface {

    String queryDeviceId(String param) ;

   abstract class DeviceIdManagerStub extends Binder implements DeviceIdManager{


        public static final int transactionCode = 0;

        public static final class DeviceIdManagerProxy implements DeviceIdManager {
            public IBinder remote;

            public DeviceIdManagerProxy(IBinder remote) {
                this.remote = remote;
            }
            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String queryDeviceId(String param) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                        data.writeString(param);
                        // The code is FIRST_CALL_TRANSACTION + 1, and flags 0 make this a two-way
                        // call, so the reply parcel holds the result once transact returns.
                        if (!remote.transact(FIRST_CALL_TRANSACTION + 1, data, reply, 0)){
                            int code = transactionCode;
                        }
                        // readException rethrows any exception the remote side wrote into the
                        // reply, before the string is read.
                        reply.readException();
                        return reply.readString();
                    } finally {
                        // Both parcels go back to the pool on every path, including when reading
                        // the reply throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    // Any failure, RemoteException included, reaches the caller unwrapped, even
                    // though queryDeviceId declares no checked exception.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions such as RemoteException unchanged
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
