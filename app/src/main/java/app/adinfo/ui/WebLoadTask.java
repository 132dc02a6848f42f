/*
 * Loads a URL into a WebView for an AppInfoViewActivity. It adds a URL-encoded X-Requested-With
 * header only when a value is given and the activity's open mode is 0.
 */
package app.adinfo.ui;

import app.ad.task.AdErrorReports;
import android.webkit.WebView;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;
import com.alliance.ssp.ad.manager.AdErrorInfo;

import adview.ClickSix;

import java.net.URLEncoder;
import java.util.HashMap;

public final class WebLoadTask implements Runnable {
    public final AppInfoViewActivity activity;
    public final java.lang.String requestedWith;
    public final WebView webView;
    public final java.lang.String url;

    public WebLoadTask(AppInfoViewActivity activity, java.lang.String requestedWith, WebView webView,
                       java.lang.String url) {
        this.activity = activity;
        this.requestedWith = requestedWith;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        AppInfoViewActivity appInfoViewActivity = this.activity;
        java.lang.String requested = this.requestedWith;
        WebView view = this.webView;
        java.lang.String pageUrl = this.url;
        ClickSix clickSix = AppInfoViewActivity.clickSix;
        appInfoViewActivity.getClass();
        // A null or empty header value, or any open mode other than 0, loads the URL with no extra
        // headers.
        if (requested == null || requested.isEmpty() || appInfoViewActivity.openMode != 0) {
            view.loadUrl(pageUrl);
            return;
        }
        try {
            HashMap<String, String> headers = new HashMap<>();
            // The header value is URL-encoded as UTF-8 first. Any exception while building the
            // headers or loading is reported with code 004, and no load without headers is tried
            // instead.
            java.lang.String encode = URLEncoder
                    .encode(requested, "UTF-8");
            headers.put("X-Requested-With", encode);
            view.loadUrl(pageUrl, headers);
        } catch (java.lang.Exception e) {
            AdErrorInfo errorInfo = new AdErrorInfo();
            AdErrorReports.reportWithMessage(e, new StringBuilder("AppInfoViewActivity 001: "), errorInfo, "004",
                    e);
        }
    }
}
