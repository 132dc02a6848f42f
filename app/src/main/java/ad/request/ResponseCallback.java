package ad.request;

import http.AdRequestException;
import http.EngineCallback;

/**
 * parse runs on the worker thread. onSuccess and onError run on the main thread.
 */
public abstract class ResponseCallback<T> {
  public EngineCallback<T> callback;

  public abstract void onSuccess(T t);

  public abstract void onError(AdRequestException adRequestException);

  public abstract T parse(String response);

  public ResponseCallback(EngineCallback<T> callback) {
    this.callback = callback;
  }
}
