package app.deviceid;

import android.os.IBinder;

/**
 * Binds an id service and reads the id from its binder. Only the fetcher type is here so far: bind(Context,
 * Intent, IdCallback, IdFetcher) takes the ad SDK's IdCallback and comes with the id suppliers that call it.
 */
public final class ServiceConnector {
    /** Reads the id from a bound service's binder. */
    public interface IdFetcher {
        String fetchId(IBinder binder);
    }
}
