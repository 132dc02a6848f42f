package app.deviceid;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Asks an open-id service for this app's id, naming the app by package and signing-certificate SHA-1
 * (interface com.heytap.openid.IOpenID, getSerID(pkg, sign, "OUID")).
 */
public final class IdQuery {
    public final Context context;
    /** Lower-case hex SHA-1 of the signing certificate, filled on first use. */
    public String signatureHash;

    public IdQuery(Context context) {
        this.context = context;
    }

    public static String requestId(IBinder binder, String pkg, String sigHash) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(pkg);
            data.writeString(sigHash);
            data.writeString("OUID");
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
