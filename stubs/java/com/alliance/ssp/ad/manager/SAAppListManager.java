/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.manager;

import android.content.SharedPreferences;

/** The SDK's installed-app-list cache: nothing is collected here, so the list stays empty. */
public class SAAppListManager {
    public SharedPreferences preferences;
    public String appListIntersection;

    public static final class Holder {
        public static final SAAppListManager instance = new SAAppListManager();
    }
}
