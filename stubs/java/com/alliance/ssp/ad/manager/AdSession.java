/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.manager;

/** The SDK's load session: the stream ad registers itself on it. */
public class AdSession {
    public Object streamAdView;
}
