/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): its error reporter; the report goes to the log only. */
package com.alliance.ssp.ad.manager;

import android.util.Log;

public class AdErrorInfo {
    public void report(String code, String message, Exception e) {
        Log.w("AdErrorInfo", code + " " + message, e);
    }
}
