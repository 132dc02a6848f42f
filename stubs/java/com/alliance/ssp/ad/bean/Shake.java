/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.bean;

/** A shake interaction: how hard a shake must be. */
public class Shake {
    public int resetSensitivity;

    public int getResetSensitivity() { return resetSensitivity; }
}
