/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.bean;

/** An ad's interactions: its shake, if any. */
public class Interaction {
    public Shake shake;

    public Shake getShake() { return shake; }
}
