/*
 * Builds the app's HTTP stack: one lazily created OkHttpClient shared by every Retrofit that
 * createRetrofit makes. The request method picks a Retrofit API call from an AnalyzeUrl's mode,
 * host, path, query and headers. localize separately rewrites a Request to localServer when its
 * host is in LOCAL_HOSTS. Both client and localServer are public and mutable, so any assignment
 * changes what later calls see.
 */
package app.base;

import com.seldara.yedw.model.old.AnalyzeUrl;

import io.reactivex.Observable;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

import http.ConfigApi;
import http.JsonConverterFactory;
import http.PostApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class HttpClientFactory {
    /**
     * Set by getClient on first use, and once it is non-null it is returned as it is and never
     * rebuilt there.
     */
    public static OkHttpClient client;

    /**
     * Base URL of a local server that stands for the maker's hosts (system property
     * "yedw.localServer", e.g. http://127.0.0.1:8080/); null keeps the code's own addresses.
     */
    public static String localServer = System.getProperty("yedw.localServer");

    /**
     * The request host must equal an entry exactly, so a subdomain of a listed name is left alone.
     */
    private static final List<String> LOCAL_HOSTS =
            Arrays.asList("res.example", "updates.example", "download.example", "ads.example",
                    "api.zhuishushenqi.com", "statics.zhuishushenqi.com");

    /** The request pointed at localServer when one is set and the host is one of the maker's. */
    public static Request localize(Request request) {
        String base = localServer;
        if (base == null || !LOCAL_HOSTS.contains(request.url().host())) {
            return request;
        }
        // HttpUrl.get throws IllegalArgumentException if localServer is not a valid http or https
        // URL. Only its scheme, host and port are used, so the request keeps its own path and
        // query.
        HttpUrl local = HttpUrl.get(base);
        return request.newBuilder().url(request.url().newBuilder()
                .scheme(local.scheme()).host(local.host()).port(local.port()).build()).build();
    }

    /**
     * Synchronized so that concurrent first calls create just one client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            ArrayList<ConnectionSpec> connectionSpecs = new ArrayList<>();
            connectionSpecs.add(ConnectionSpec.MODERN_TLS);
            connectionSpecs.add(ConnectionSpec.COMPATIBLE_TLS);
            // Cleartext sits beside the two TLS specs so that plain http hosts can still connect.
            connectionSpecs.add(ConnectionSpec.CLEARTEXT);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .proxy(Proxy.NO_PROXY)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            client = builder
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .connectionSpecs(connectionSpecs)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .addInterceptor(new DialogActionListener())
                    .build();
        }
        return client;
    }

    /**
     * Each call builds a fresh Retrofit for the URL's host. POST and GET send the query map, while
     * any other mode sends only the path and headers.
     */
    public static Observable request(AnalyzeUrl url) {
        switch (url.getUrlMode()) {
            case POST:
                return createRetrofit(url.getHost(), url.getCharCode()).create(PostApi.class).post(url.getPath(), url.getQueryMap(), url.getHeaderMap());
            case GET:
                return createRetrofit(url.getHost(), url.getCharCode()).create(ConfigApi.class).getWithQuery(url.getPath(), url.getQueryMap(), url.getHeaderMap());
            default:
                return createRetrofit(url.getHost(), url.getCharCode()).create(ConfigApi.class).get(url.getPath(), url.getHeaderMap());
        }
    }

    /**
     * Retrofit throws IllegalArgumentException for a base URL whose path does not end in a slash.
     */
    public static Retrofit createRetrofit(String baseUrl, String charCode) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new JsonConverterFactory(charCode))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient())
                .build();
    }
}
