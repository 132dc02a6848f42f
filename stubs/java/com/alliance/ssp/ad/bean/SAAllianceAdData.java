/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.bean;

/** One ad in the ad engine's answer. */
public class SAAllianceAdData {
    public Material material = new Material();
    public String crequestid = "";
    public String price = "0";
    public int restype;
    public Interaction interaction = new Interaction();

    public Material getMaterial() { return material; }
    public String getCrequestid() { return crequestid; }
    public String getPrice() { return price; }
    public int getRestype() { return restype; }
    public Interaction getInteraction() { return interaction; }
}
