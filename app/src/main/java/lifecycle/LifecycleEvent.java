/*
 * Five lifecycle stages, declared in order from START to DESTROY.
 */
package lifecycle;

public enum LifecycleEvent {
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY;

    LifecycleEvent() {  }
}
