/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.bean;

import java.util.List;

/** The ad engine's answer: the ads it filled (none, or missing, for no fill). */
public class SAAllianceEngineData {
    private List<SAAllianceAdData> data;

    public List<SAAllianceAdData> getData() {
        return data;
    }
}
