package ad.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import ad.util.DeviceInfoUtils;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.bean.SAAllianceEngineData;
import com.alliance.ssp.ad.deviceinfolib.DeviceInfoManager;
import com.alliance.ssp.ad.manager.AdErrorInfo;
import com.alliance.ssp.ad.manager.AdManager;
import com.alliance.ssp.ad.manager.SAAppListManager;
import com.google.gson.Gson;

import app.http.util.CipherUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import http.AdRequestException;
import http.EngineCallback;

import cache.RequestTimeCache;

/**
 * Ad request to the delivery endpoint. The constructor fills every body parameter, and parse
 * decrypts and decodes the reply.
 */
public final class AdEngineRequest extends BaseRequest<SAAllianceEngineData> {

  public String requestId;
  public String endpoint =
      "https://ads.example/delivery/request/getad/adn";
  public int loadType = -1;

  public AdEngineRequest(
      SAAllianceAdParams sAAllianceAdParams,
      String requestId,
      int loadType,
      EngineCallback<SAAllianceEngineData> callback,
      int method) {
    super(callback, method);
    this.requestId = requestId;
    sAAllianceAdParams.getPosId();
    this.loadType = loadType;
    sAAllianceAdParams.getBidFloor();
    HashMap hashMap = new HashMap();
    Context context = AdManager.getInstance().getContext();
    // Device fields are added only when a context is available. The request identifiers below are
    // always sent.
    if (context != null) {
      hashMap.put("carrier", DeviceInfoUtils.getCarrier(context));
      // Each Build read falls back to "" if it throws, so its key is always present.
      String value = "";
      try {
        value = Build.MANUFACTURER;
      } catch (Exception ignored) {
      }
      hashMap.put("make", value);
      try {
        value = Build.MODEL;
      } catch (Exception e) {
        e.printStackTrace();
        value = "";
      }
      hashMap.put("model", value);
      // The reset is needed here, otherwise a failed BRAND read would resend the model value.
      value = "";
      try {
        value = Build.BRAND;
      } catch (Exception ignored) {
      }
      hashMap.put("brand", value);
      hashMap.put("os", "Android");
      value = "";
      try {
        value = Build.VERSION.RELEASE;
      } catch (Exception ignored) {
      }
      hashMap.put("osv", value);
      hashMap.put("connectiontype", DeviceInfoUtils.getConnectionType(context));
      hashMap.put("resolution", DeviceInfoUtils.getResolution(context));
      hashMap.put("ver", DeviceInfoUtils.getAppVersion(context));
      hashMap.put("sdkver", "3.8.7");
      hashMap.put("gid", DeviceInfoUtils.getGid(context));
      hashMap.put("androidid", DeviceInfoUtils.getAndroidId(context));
      hashMap.put("imei", DeviceInfoUtils.getImei(context));
      double[] location = DeviceInfoUtils.getLocation(context);
      // geo is sent only when at least two values exist, joined by a comma: {31.2, 121.5} gives
      // "31.2,121.5".
      if (location != null && location.length > 1) {
        hashMap.put("geo", (location[0] + "") + "," + (location[1] + ""));
      }
      hashMap.put("platform", 2);
      hashMap.put("mac", DeviceInfoUtils.getMac(context));
      hashMap.put("oaid", DeviceInfoUtils.oaid);

      hashMap.put("ua", AdErrorInfo.getUserAgent(context));
      hashMap.put("startuptime", AdErrorInfo.startupTime);
      hashMap.put("boottime", AdErrorInfo.bootTime);
      hashMap.put("bootmark", AdManager.bootMark);
      hashMap.put("updatemark", AdManager.updateMark);
      hashMap.put("devicetype", AdErrorInfo.getDeviceType(context));
      hashMap.put("dpi", AdErrorInfo.dpi);
      hashMap.put("ppi", AdErrorInfo.ppi);
      hashMap.put("density", AdErrorInfo.density);
      hashMap.put("orientation", AdErrorInfo.orientation);
      hashMap.put("osupdatetime", AdErrorInfo.osUpdateTime);
      // itime is the request construction time in milliseconds, sent as a string.
      hashMap.put("itime", String.valueOf(System.currentTimeMillis()));
      hashMap.put("ltime", AdErrorInfo.lTime);
      hashMap.put("lgid", DeviceInfoUtils.getLgid());
      hashMap.put("isnew", DeviceInfoUtils.isNew(context));
      hashMap.put("onetime", DeviceInfoUtils.getOneTime(context));
      hashMap.put("cookieid", DeviceInfoUtils.getCookieId(context));
      hashMap.put("ipv6", AdErrorInfo.ipv6);
      hashMap.put("sysid", "0");
      hashMap.put("cgid", "0");
      hashMap.put("installTime", AdErrorInfo.installTime);
      hashMap.put("language", AdErrorInfo.language);
      hashMap.put("disk", AdErrorInfo.disk);
      hashMap.put("memory", AdErrorInfo.memory);
      hashMap.put("timezone", AdErrorInfo.timezone);
      hashMap.put("apppackage", context.getPackageName());
      hashMap.put("appstoreversion", DeviceInfoUtils.getAppStoreVersion(context));
      try {
        // devicename falls back to "" when the secure setting cannot be read.
        hashMap.put(
            "devicename",
            Settings.Secure.getString(context.getContentResolver(), "bluetooth_name"));
      } catch (Exception unused) {
        hashMap.put("devicename", "");
      }
      // hmsversion is "" when the queried package is not installed.
      try {
        PackageInfo packageInfo =
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
        if (packageInfo != null) {
          hashMap.put("hmsversion", packageInfo.versionName);
        }
      } catch (PackageManager.NameNotFoundException unused2) {
        hashMap.put("hmsversion", "");
      }

      hashMap.put("secondsfromgmt", DeviceInfoManager.getSecondsFromGmt());
      hashMap.put("hwmodel", Build.HARDWARE);
      hashMap.put("fulllanguage", DeviceInfoManager.getFullLanguage(context));
      hashMap.put("countrycode", DeviceInfoManager.getCountryCode(context));
      hashMap.put("birthtime", AdErrorInfo.birthTime);
      hashMap.put("ip", AdErrorInfo.ip);
    }

    // Device fields go in first, so a later putParam with the same key overrides them.
    this.params.putAll(hashMap);
    this.putParam("appid", DeviceInfoUtils.appId);
    this.putParam("crequestid", this.requestId);
    this.putParam("sposid", sAAllianceAdParams.getPosId());
    this.putParam("count", sAAllianceAdParams.getAdCount());
    // sid, sectionid and the ad size are sent as strings. count and loadtype keep their own types.
    this.putParam("sid", sAAllianceAdParams.getSid() + "");
    this.putParam("sectionid", sAAllianceAdParams.getSectionid() + "");
    this.putParam("loadtype", this.loadType);
    this.putParam("adHeight", sAAllianceAdParams.getImageAcceptedHeight() + "");
    this.putParam("adWidth", sAAllianceAdParams.getImageAcceptedWidth() + "");

    final SAAppListManager sAAppListManager =
        ((SAAppListManager.Holder) null).instance;
    // The cached app-list intersection is refilled from preferences only when it is empty and
    // preferences exist. Otherwise it is sent as is, possibly null.
    if (sAAppListManager.preferences != null) {
      String s = sAAppListManager.appListIntersection;
      if (s == null || s.isEmpty()) {
        sAAppListManager.appListIntersection =
            sAAppListManager.preferences.getString("applist_intersection", "");
      }
    }
    this.putParam("appList", sAAppListManager.appListIntersection);
    this.putParam("spostype", sAAllianceAdParams.getSpostype());
  }

  public final String getUrl() {
    return this.endpoint;
  }

  /**
   * Returns null for an empty or null body, or when decryption or decoding fails. Those two
   * failures are reported with codes 002 and 001.
   */
  public final SAAllianceEngineData parse(String response) {
    long currentTimeMillis = System.currentTimeMillis();
    SAAllianceEngineData sAAllianceEngineData = null;
    if (!TextUtils.isEmpty(response)) {
      String decrypted = "";
      try {
        JSONObject jSONObject = new JSONObject(response);
        // Uses the same two field names as the request body. If reading or decrypting them fails,
        // decrypted stays empty and the Gson step yields null.
        decrypted =
            CipherUtil.decrypt(
                jSONObject.getString("cipher"),
                jSONObject.getString("encryptParams"));
      } catch (Exception e) {
        AdErrorInfo errorInfo = new AdErrorInfo();
        errorInfo.report("004", new StringBuilder("SAAllianceEngineAction 002: ").append(e.getMessage()).toString(), e);
      }

      try {
        sAAllianceEngineData =
            (SAAllianceEngineData)
                new Gson()
                    .fromJson(decrypted, new EngineDataTypeToken().getType());
      } catch (Exception e2) {
        AdErrorInfo errorInfo = new AdErrorInfo();
        errorInfo.report("004", new StringBuilder("SAAllianceEngineAction 001: ").append(e2.getMessage()).toString(), e2);
      }

      System.currentTimeMillis();
      if (sAAllianceEngineData != null) {
        List<SAAllianceAdData> list = sAAllianceEngineData.getData();
        if (list != null) {
          list.isEmpty();
        }
      }
    }
    return sAAllianceEngineData;
  }

  /**
   * Runs on the main thread. With a null callback the result is dropped.
   */
  public final void onSuccess(SAAllianceEngineData sAAllianceEngineData) {
    if (this.callback != null) {
      this.callback.onSuccess(sAAllianceEngineData);
    }
    System.currentTimeMillis();
  }

  public final void onError(AdRequestException adRequestException) {
    EngineCallback<SAAllianceEngineData> engineCallback = this.callback;
    if (engineCallback != null) {
      adRequestException.getErrorCode();
      engineCallback.onFailure(adRequestException.getMessage());
    }
    System.currentTimeMillis();
    if (adRequestException != null) {
      adRequestException.getErrorCode();
    }
  }

  /**
   * Records the start time under requestId in RequestTimeCache just before the connection opens.
   * An empty or null id records nothing.
   */
  public final void beforeRequest() {
    long currentTimeMillis = System.currentTimeMillis();
    String s = this.requestId;
    if (!TextUtils.isEmpty(s)) {
      // A non-positive clock reading is retried once.
      if (currentTimeMillis <= 0) {
        currentTimeMillis = System.currentTimeMillis();
      }
      RequestTimeCache.startTimes.put(s, Long.valueOf(currentTimeMillis));
    }
  }
}
