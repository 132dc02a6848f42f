/*
 * Lifecycle type that also declares the callback for connectivity changes, which receives whether
 * the device is connected.
 */
package app.lifecycle;

public interface ConnectivityLifecycle extends Lifecycle {
  interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
  }
}
