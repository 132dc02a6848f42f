/*
 * Engine callback whose success and failure handlers both do nothing.
 */
package app.ad;

import http.EngineCallback;

public final class NoopCallback implements EngineCallback {
  @Override
  public final void onSuccess(Object value) {
  }

  @Override
  public final void onFailure(String value) {
  }
}
