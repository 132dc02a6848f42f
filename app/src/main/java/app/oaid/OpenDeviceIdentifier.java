/*
 * Defines a Binder interface that asks a remote service for an open device identifier string and
 * for whether limiting is enabled. Proxy2 wraps the service's IBinder. Each call writes the
 * interface token into a pooled request Parcel and sends a fixed transaction code: 1 for getOaid,
 * 2 for isLimitEnabled. It then rethrows any exception the reply carries, reads the result and
 * recycles both parcels.
 */
package app.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenDeviceIdentifier extends IInterface {
  String getOaid();

  boolean isLimitEnabled();

  /**
   * Local-side IPC implementation stub class.
   */
  abstract class Stub extends Binder implements OpenDeviceIdentifier {
    public static final int transactionCode = 0;

    public static final class Proxy2 implements OpenDeviceIdentifier {
      public IBinder remote;

      public Proxy2(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public String getOaid() {
        try {
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          String _result = null;
          try {
            _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            boolean _status = this.remote.transact(1, _data, _reply, 0);
            if (!_status) {
              int code = transactionCode;
            }
            // Throws if the remote side wrote an exception into the reply, before any result is
            // read.
            _reply.readException();
            _result = _reply.readString();
          } finally {
            _reply.recycle();
            _data.recycle();
          }
          return _result;
        } catch (RemoteException e) {
          // RemoteException is checked, so sneakyThrow rethrows it unchanged without a throws
          // clause on this method.
          throw sneakyThrow(e);
        }
      }

      @Override
      public boolean isLimitEnabled() {
        try {
          Parcel _data = Parcel.obtain();
          Parcel _reply = Parcel.obtain();
          boolean _result = false;
          try {
            _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            boolean _status = this.remote.transact(2, _data, _reply, 0);
            if (!_status) {
              int code = transactionCode;
            }
            _reply.readException();
            // The boolean arrives as an int, and any nonzero value means true.
            _result = (0 != _reply.readInt());
          } finally {
            _reply.recycle();
            _data.recycle();
          }
          return _result;
        } catch (RemoteException e) {
          throw sneakyThrow(e);
        }
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown as is. The RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
      }
    }
  }
}
