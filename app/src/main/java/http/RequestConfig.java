package http;

import java.util.HashMap;

import org.json.JSONObject;

import app.base.HttpClientFactory;
import app.http.util.CipherUtil;
import okhttp3.Request;

/**
 * One ad-engine connection: its address (a maker's host goes to the local server when one is set, as for
 * the shared HTTP client), method (2 = GET), timeout, and the parameters as JSON encrypted into
 * [key token, encrypted parameters].
 */
public final class RequestConfig {
    public final String url;
    public final int method;
    public final int timeout = 10000;
    public final String[] payload;
    public final boolean encrypted;

    public RequestConfig(String url, int method, HashMap params, boolean encrypted) {
        this.url = HttpClientFactory.localize(new Request.Builder().url(url).build()).url().toString();
        this.method = method;
        this.encrypted = encrypted;
        this.payload = CipherUtil.encryptParams(new JSONObject(params).toString());
    }
}
