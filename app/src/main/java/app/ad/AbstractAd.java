/*
 * Base for ad objects: getAdPlatformType runs the subclass hook prepareAd, then always returns
 * platform type "1", while getECPM returns ecpm, which starts empty.
 */
package app.ad;

import com.alliance.ssp.ad.api.BaseAllianceAd;

public abstract class AbstractAd implements BaseAllianceAd {
  public String ecpm = "";

  public abstract void prepareAd();

  @Override
  public final String getAdPlatformType() {
    String platformType = "1";
    prepareAd();
    return platformType;
  }

  @Override
  public final String getECPM() {
    return this.ecpm;
  }
}
