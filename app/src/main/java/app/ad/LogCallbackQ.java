package app.ad;

import http.EngineCallback;
import ad.util.ThreadConstants;

/**
 * Both outcomes are ignored, and the constructor arguments are not kept.
 */
public final class LogCallbackQ implements EngineCallback {
  @Override
  public final void onFailure(String value) {
    int flag = ThreadConstants.ZERO;
  }

  @Override
  public final void onSuccess(Object value) {
    int flag = ThreadConstants.ZERO;
  }

  public LogCallbackQ(RewardVideoAd ad, String tag) {
  }
}
