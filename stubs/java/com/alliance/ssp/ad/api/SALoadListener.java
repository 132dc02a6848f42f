/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api;

/** What every load listener of the SDK has: the error report. */
public interface SALoadListener {
    void onError(int code, String message);
}
