package app.ad.task;

import java.util.HashMap;

// Per-slot GIF state: key 1 holds the "true"/"false" flag, key 2 the download status, key 3 the local file path.
public final class SlotStateMap extends HashMap<Integer, HashMap<Integer, String>> {
    public final AccountStore owner;

    public SlotStateMap(AccountStore owner) {
        this.owner = owner;
        // Slots 0 to 2 are filled at construction, each with the flag, status and path entries
        // already present.
        this.put(0, new SlotZeroDefaults(this));
        this.put(1, new SlotOneDefaults(this));
        this.put(2, new SlotTwoDefaults(this));
    }
}
