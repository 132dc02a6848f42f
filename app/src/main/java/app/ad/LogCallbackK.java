/*
 * Engine callback that ignores both success and failure; its constructor keeps neither ad nor tag.
 */
package app.ad;

import http.EngineCallback;

public final class LogCallbackK implements EngineCallback {
  @Override
  public final void onFailure(String value) {
  }

  @Override
  public final void onSuccess(Object value) {
  }

  public LogCallbackK(RewardVideoAd ad, String tag) {
  }
}
