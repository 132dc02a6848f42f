/*
 * Holds one shared connectivity watcher, created lazily, whose Monitor receiver compares each
 * connectivity broadcast with the last known state and tells every listener in the shared set when
 * the device goes online or offline.
 */
package app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The one connectivity receiver that every ConnectivityMonitor shares: while registered it tells each listener
 * when the device goes on or off line.
 */
public final class DialogCancelListener {
  /**
   * volatile lets get's double-checked creation publish a fully built instance to other threads.
   */
  private static volatile DialogCancelListener instance;

  public final Set<ConnectivityLifecycle.ConnectivityListener> listeners = new HashSet<>();
  public boolean isRegistered;
  public final Monitor monitor;

  private DialogCancelListener(Context context) {
    monitor = new Monitor(context.getApplicationContext());
  }

  public static DialogCancelListener get(Context context) {
    if (instance == null) {
      synchronized (DialogCancelListener.class) {
        // Rechecked under the lock so two threads that both saw null cannot create two instances;
        // the contexts of later callers are ignored.
        if (instance == null) instance = new DialogCancelListener(context);
      }
    }
    return instance;
  }

  public final class Monitor extends BroadcastReceiver {
    private final Context context;
    boolean isConnected;

    Monitor(Context context) {
      this.context = context;
    }

    /** False when the app may not watch the network (no ACCESS_NETWORK_STATE). */
    public boolean register() {
      try {
        // Read before registering, so the sticky broadcast that arrives on registration matches it
        // and notifies nobody unless the state changed in between.
        isConnected = isConnected();
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return true;
      } catch (SecurityException e) {
        return false;
      }
    }

    public void unregister() {
      context.unregisterReceiver(this);
    }

    @SuppressWarnings("deprecation")
    boolean isConnected() {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
      return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context c, Intent intent) {
      boolean was = isConnected;
      isConnected = isConnected();
      // Example: online before and online now is dropped; online before and offline now notifies
      // each listener with false.
      if (was == isConnected) return;
      List<ConnectivityLifecycle.ConnectivityListener> copy;
      synchronized (DialogCancelListener.this) {
        // Listeners run on a copy taken under the outer lock, so changing the set during a
        // callback does not break the loop.
        copy = new ArrayList<>(listeners);
      }
      for (ConnectivityLifecycle.ConnectivityListener l : copy) l.onConnectivityChanged(isConnected);
    }
  }
}
