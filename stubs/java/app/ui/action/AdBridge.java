/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name (an ad task
   bridge holding the action queued for the ad): the members the tree calls. */
package app.ui.action;

public class AdBridge {
    public static class Holder {
        public Runnable action = () -> { };
    }

    public static class Task {
        public final Holder holder = new Holder();
    }

    public final Task adTask = new Task();
}
