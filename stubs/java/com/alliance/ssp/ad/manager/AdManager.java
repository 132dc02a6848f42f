/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.manager;

import android.content.Context;

/** The SDK's singleton: holds the application context the SDK was first given (see SAAllianceAdSdk). */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public static String bootMark = "";
    public static String updateMark = "";
    private Context context;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
