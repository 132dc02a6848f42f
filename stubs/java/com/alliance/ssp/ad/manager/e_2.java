/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.manager;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

/** The SDK's reporter under its shrunk name: errors to the log, like AdErrorInfo; tracking events are dropped. */
public class e_2 extends AdErrorInfo {
    public void l(String code, String message, Exception e) {
        report(code, message, e);
    }

    public void o(int event, int state, SAAllianceAdData adData, String requestId, String extra) {
    }
}
