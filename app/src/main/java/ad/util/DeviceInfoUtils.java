package ad.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device and app identity sent with an ad request. Ids the app makes itself (gid, cookie id) are kept in
 * the ad SDK's "saveddata" preferences; ids that need a permission the app does not hold (IMEI, MAC,
 * location) are sent empty.
 */
public final class DeviceInfoUtils {
    /** Set by an OAID source once the system answers. */
    public static String oaid = "";
    /** The app's id on the ad platform. */
    public static String appId = "";

    private DeviceInfoUtils() {
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    /** "wifi", "mobile", "none" or the network's type name in lower case. */
    @SuppressWarnings("deprecation")
    public static String getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return "mobile";
        return info.getTypeName().toLowerCase();
    }

    /** Screen width x height in pixels, e.g. "1080x2340". */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getGid(Context context) {
        return savedId(context, "gid");
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        return "";
    }

    /** Latitude and longitude, or null: the app asks for no location. */
    public static double[] getLocation(Context context) {
        return null;
    }

    public static String getMac(Context context) {
        return "";
    }

    public static String getLgid() {
        return "";
    }

    /** 1 while the app is on its first day since install, else 0. */
    public static int isNew(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && System.currentTimeMillis() - info.firstInstallTime < 24L * 3600 * 1000 ? 1 : 0;
    }

    /** When the app was installed, in milliseconds. */
    public static String getOneTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.firstInstallTime);
    }

    public static String getCookieId(Context context) {
        return savedId(context, "cookieid");
    }

    /** The version of the device's app store, "" when none of the known stores is installed. */
    public static String getAppStoreVersion(Context context) {
        for (String store : new String[] {"com.huawei.appmarket", "com.xiaomi.market", "com.heytap.market",
                "com.oppo.market", "com.bbk.appstore", "com.android.vending"}) {
            try {
                String v = context.getPackageManager().getPackageInfo(store, 0).versionName;
                if (v != null) return v;
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    /** Whether the device has a large (tablet-sized) screen, 600dp or more on its short side. */
    public static boolean isSupported(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** A random id made once and kept under key. */
    private static synchronized String savedId(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("saveddata", 0);
        String id = prefs.getString(key, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    /** The APK files downloaded for ads, as dir + file name, in order. */
    public static final java.util.List<String> downloadedApks = new java.util.ArrayList<>();

    /** An ad's app was downloaded to dir/fileName: it is noted for the install step. */
    public static void onApkDownloaded(Context context, String dir, String fileName) {
        downloadedApks.add(dir + fileName);
    }
}
