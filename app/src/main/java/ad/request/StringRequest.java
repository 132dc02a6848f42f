package ad.request;

import http.AdRequestException;
import http.EngineCallback;

/**
 * Passes the body through untouched, so callers receive the joined lines with their trailing "\n".
 */
public final class StringRequest extends BaseRequest<String> {
    public String url;

    public StringRequest(String url, EngineCallback<String> callback, boolean encrypted, int method) {
        super(encrypted, callback, method);
        this.url = url;
    }

    @Override
    public final void onSuccess(String response) {
        EngineCallback<String> engineCallback = this.callback;
        if (engineCallback != null) {
            engineCallback.onSuccess(response);
        }
    }

    /**
     * Only the message reaches the callback, and the numeric code is dropped. With a null callback
     * the error is discarded.
     */
    @Override
    public final void onError(AdRequestException adRequestException) {
        EngineCallback<String> engineCallback = this.callback;
        if (engineCallback != null) {
            adRequestException.getErrorCode();
            engineCallback.onFailure(adRequestException.getMessage());
        }
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String parse(String response) {
        return response;
    }
}
