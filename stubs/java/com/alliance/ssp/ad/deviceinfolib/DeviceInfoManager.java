/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.deviceinfolib;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

/** Locale and time-zone facts for the ad request. */
public class DeviceInfoManager {
    public static int getSecondsFromGmt() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    public static String getFullLanguage(Context context) {
        return Locale.getDefault().toLanguageTag();
    }

    public static String getCountryCode(Context context) {
        return Locale.getDefault().getCountry();
    }
}
