package ad.request;

import java.util.HashMap;

import http.EngineCallback;

/**
 * Holds the HTTP method, body parameters and encryption flag that HttpCallable turns into a
 * RequestConfig.
 */
public abstract class BaseRequest<T> extends ResponseCallback<T> {
  public int method;
  public HashMap params = new HashMap();
  public boolean encrypted = false;

  public BaseRequest(EngineCallback<T> callback, int method) {
    super(callback);
    this.method = method;
  }

  public abstract String getUrl();

  /**
   * Runs on the worker thread just before the connection is opened.
   */
  public void beforeRequest() {}

  public final void putParam(String key, Object value) {
    this.params.put(key, value);
  }

  public BaseRequest(boolean encrypted, EngineCallback<T> callback, int method) {
    super(callback);
    this.encrypted = encrypted;
    this.method = method;
  }
}
