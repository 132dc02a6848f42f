/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.ad.task;

/** Posted by the feed ad's EventHandler on its message 1 (the video's progress tick); the stand-in feed has no video. */
public class ProgressRunnable implements Runnable {
    public final EventHandler owner;
    public final int kind;

    public ProgressRunnable(EventHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
