/*
 * Declares a binder interface whose nested Proxy2 wraps a given IBinder and hands that same binder
 * back from asBinder.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {
    public static abstract class Stub extends Binder implements IRemoteService {
        public static final int defaultCode = 0x0;

        public static final class Proxy2 implements IRemoteService {
            public IBinder remote;

            /**
             * Stores the binder as is, with no check for null.
             */
            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
