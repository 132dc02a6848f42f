package app.lifecycle;

/**
 * An interface for handling lifecycle events.
 */
public interface Lifecycle {
  /**
   * LifecycleTracker also sends onStop to a listener added before start.
   */
  void onDestroy();
  void onStart();
  void onStop();
}
