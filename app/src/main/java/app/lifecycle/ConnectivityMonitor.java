/*
 * Ties one connectivity listener to a lifecycle by adding it to, and removing it from, the
 * listener set of the DialogCancelListener obtained for the application context. That object's
 * monitor is registered when the set goes from empty to non-empty, and unregistered when the set
 * empties. Each change is made while holding that object's lock.
 */
package app.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ConnectivityMonitor implements ConnectivityLifecycle {
  public final Context appContext;
  public final ConnectivityListener listener;

  public ConnectivityMonitor(@NonNull Context context, @NonNull ConnectivityListener listener) {
    this.appContext = context.getApplicationContext();
    this.listener = listener;
  }

  @Override public void onStart() {
    DialogCancelListener receiver = DialogCancelListener.get(appContext);
    ConnectivityListener listener = this.listener;
    synchronized (receiver) {
      receiver.listeners.add(listener);
      // 首个侦听器加入时注册
      if (!receiver.isRegistered && !receiver.listeners.isEmpty()) {
        // isRegistered stores the result of register, so a failed registration is tried again on
        // the next onStart.
        receiver.isRegistered = receiver.monitor.register();
      }
    }
  }

  @Override public void onStop() {
    DialogCancelListener receiver = DialogCancelListener.get(appContext);
    ConnectivityListener listener = this.listener;
    synchronized (receiver) {
      receiver.listeners.remove(listener);
      // 最后一个侦听器移除时注销
      if (receiver.isRegistered && receiver.listeners.isEmpty()) {
        receiver.monitor.unregister();
        receiver.isRegistered = false;
      }
    }
  }

  @Override public void onDestroy() {
  }
}
