/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.manager;

import android.content.Context;
import android.util.Log;

/** The SDK's error reporter and device facts: reports go to the log (no network); the facts stay empty. */
public class AdErrorInfo {
    public static String startupTime = "";
    public static String bootTime = "";
    public static String dpi = "";
    public static String ppi = "";
    public static String density = "";
    public static String orientation = "";
    public static String osUpdateTime = "";
    public static String lTime = "";
    public static String ipv6 = "";
    public static String installTime = "";
    public static String language = "";
    public static String disk = "";
    public static String memory = "";
    public static String timezone = "";
    public static String birthTime = "";
    public static String ip = "";

    public void reportError(String code, String msg, Throwable t) {
        Log.w("AdErrorInfo", code + ": " + msg, t);
    }

    public void report(String code, String msg, Exception e) {
        reportError(code, msg, e);
    }

    /** A tracking event (event, state, ad slot, request); tracking is not sent. */
    public void track(int event, int state, Object slot, Object request, String extra) {
    }

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }

    public static String getDeviceType(Context context) {
        return "1";
    }

    /** An ad event (type, action) of the ad with its request id: to the log, like the other reports. */
    public void reportEvent(int type, int action, com.alliance.ssp.ad.bean.SAAllianceAdData adData, String requestId, String extra) {
        Log.i("AdErrorInfo", "event " + type + "/" + action + " " + requestId + " " + extra);
    }
}
