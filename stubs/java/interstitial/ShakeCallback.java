/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package interstitial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A detected shake runs the interstitial's task. */
public class ShakeCallback implements Function0<Unit> {
    public final Runnable task;

    public ShakeCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public Unit invoke() {
        task.run();
        return Unit.INSTANCE;
    }
}
