/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name (the reward
   ad's registry of page callbacks): the members the tree calls. */
package adreward;

import java.util.ArrayList;
import java.util.Collection;

public class AdConfig {
    /** The callbacks of the open reward pages. */
    public static final Collection<Object> callbacks = new ArrayList<>();
}
