/*
 * Initial state of slot 0: flag "false", empty status and empty path, so no poller sees "finish"
 * yet.
 */
package app.ad.task;

import java.util.HashMap;

public final class SlotZeroDefaults extends HashMap<Integer, String> {
    public final SlotStateMap owner;

    public SlotZeroDefaults(SlotStateMap owner) {
        this.owner = owner;
        this.put(1, "false");
        this.put(2, "");
        this.put(3, "");
    }
}
