/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.manager;

/** Holds the SDK's device-id callback type. */
public class TouchListener {
    /** Receives a device id (OAID) looked up by an id source, or the reason it failed. */
    public interface IdCallback {
        void onIdReceived(String id);

        void onIdFailed(Exception e);
    }
}
