package http;

/** Result of an ad-engine request. */
public interface EngineCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
