/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.bean;

/** An ad's material: what it shows and, for an app ad (ldptype 1), where the app is downloaded. */
public class Material {
    public String apkname = "";
    public String iconurl = "";
    public String title = "";
    public String desc = "";
    public String tempid = "";
    public String videourl = "";
    public String deeplink = "";
    public int ldptype;
    public int duration;

    public String getApkname() { return apkname; }
    public String getIconurl() { return iconurl; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getTempid() { return tempid; }
    public String getVideourl() { return videourl; }
    public String getDeeplink() { return deeplink; }
    public int getLdptype() { return ldptype; }
    public int getDuration() { return duration; }
}
