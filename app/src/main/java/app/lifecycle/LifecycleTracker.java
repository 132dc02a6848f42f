/*
 * Keeps weakly held Lifecycle listeners and passes start, stop and destroy on to them. A newly
 * added listener is told the current state at once, with destroyed taking priority over started.
 * Each broadcast loops over a snapshot copy of the set, not the live set.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * a class for tracking and notifying {@link Lifecycle} callback
 */
public final class LifecycleTracker implements LifecycleTracker2 {

  /**
   * Backed by a WeakHashMap, so a listener that is no longer referenced elsewhere drops out
   * without a call to removeListener.
   */
  public final Set<Lifecycle> listeners = Collections.newSetFromMap(new WeakHashMap<>());
  public boolean isStarted;
  public boolean isDestroyed;

  @Override public void addListener(@NonNull Lifecycle listener) {
    listeners.add(listener);

    if (isDestroyed) {
      listener.onDestroy();
    } else if (isStarted) {
      listener.onStart();
    } else {
      listener.onStop();
    }

  }

  @Override public void removeListener(@NonNull Lifecycle listener) {
    listeners.remove(listener);
  }

  /**
   * 通知侦听器销毁
   */
  public final void destroy() {
    isDestroyed = true;
    for (final Lifecycle l : com.bumptech.glide.util.Util.getSnapshot(listeners)) l.onDestroy();
  }

  /**
   * 通知侦听器开始
   */
  public final void start() {
    isStarted = true;
    for (final Lifecycle l : com.bumptech.glide.util.Util.getSnapshot(listeners)) l.onStart();
  }

  /**
   * 通知侦听器停止
   */
  public final void stop() {
    isStarted = false;
    for (final Lifecycle l : com.bumptech.glide.util.Util.getSnapshot(listeners)) l.onStop();
  }
}
