/*
 * Immutable pairing of a RewardVideoAd with its SAAllianceAdData, held together as an
 * ImageCallback.
 */
package app.ad;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

import app.notify.ImageLoader.ImageCallback;

public final class AdHolder implements ImageCallback {
  public final RewardVideoAd host;
  public final SAAllianceAdData adData;

  public AdHolder(RewardVideoAd host, SAAllianceAdData adData) {
    this.host = host;
    this.adData = adData;
  }
}
