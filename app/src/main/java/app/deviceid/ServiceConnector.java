package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alliance.ssp.ad.manager.TouchListener.IdCallback;

import oaid.IdException;

/**
 * Binds an id service, reads the id from its binder with the fetcher, hands it (or the failure) to the
 * callback and unbinds.
 */
public final class ServiceConnector {
    /** Reads the id from a bound service's binder. */
    public interface IdFetcher {
        String fetchId(IBinder binder);
    }

    public static void bind(Context context, Intent intent, IdCallback callback, IdFetcher fetcher) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                try {
                    String id = fetcher.fetchId(binder);
                    if (id == null || id.isEmpty()) throw new IdException("id is empty");
                    callback.onIdReceived(id);
                } catch (Exception e) {
                    callback.onIdFailed(e);
                } finally {
                    context.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            callback.onIdFailed(new IdException("service binding failed: " + intent.getComponent()));
        }
    }
}
