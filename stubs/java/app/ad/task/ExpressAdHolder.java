/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.ad.task;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;

/** The express feed ad handed to the app: the app's interaction listener, guarded by one lock. */
public class ExpressAdHolder {
    public static final Object lock = new Object();
    public SAExpressFeedAdInteractionListener interactionListener;
}
