package app.lifecycle;

import androidx.annotation.NonNull;

/**
 * an interface for adding and removing {@link Lifecycle} callback
 */
public interface LifecycleTracker2 {

  void removeListener(@NonNull Lifecycle listener);

  /**
   * Implementations may call back immediately to replay the current state.
   */
  void addListener(@NonNull Lifecycle listener);
}
