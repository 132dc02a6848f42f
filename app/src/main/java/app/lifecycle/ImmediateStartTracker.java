/*
 * Calls onStart on each added listener at once and keeps no reference, so removal does nothing.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

public final class ImmediateStartTracker implements LifecycleTracker2 {
  @Override public void addListener(@NonNull Lifecycle listener) {
    listener.onStart();
  }

  @Override public void removeListener(@NonNull Lifecycle listener) {
  }
}
