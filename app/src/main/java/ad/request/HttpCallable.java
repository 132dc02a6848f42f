package ad.request;

import android.webkit.WebSettings;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;


import com.alliance.ssp.ad.manager.AdManager;

import org.json.JSONObject;

import http.AdRequestException;
import http.RequestConfig;
import http.SslSetup;

/**
 * Runs one BaseRequest on a worker thread. It returns the parsed body for status 200 and throws
 * AdRequestException otherwise.
 */
public final class HttpCallable implements Callable<Object> {
  public final ResponseCallback request;

  public HttpCallable(BaseRequest request) {
    this.request = request;
  }

  @Override
  public final Object call() throws Exception {
    BaseRequest baseRequest = (BaseRequest) this.request;
    String paramsLog = "requestParams = \n";
    for (Map.Entry entry : (Set<Map.Entry>) baseRequest.params.entrySet()) {
      paramsLog =
          paramsLog
              + "  | " + (String) entry.getKey() + " : " + entry.getValue() + "\n";
    }
    // Exceptions thrown before the try below escape call() unconverted. This includes a non-String
    // param key in the loop above. AsyncRequest reports them as error 501.
    RequestConfig config =
        new RequestConfig(
            baseRequest.getUrl(), baseRequest.method, baseRequest.params, baseRequest.encrypted);
    String url = config.url;
    baseRequest.beforeRequest();
    int responseCode = -1;
    String body = null;
    HttpURLConnection connection = null;
    AdRequestException failure = null;
    try {
      String requestUrl = config.url.trim();
      URL u = new URL(requestUrl);
      // The SSL setup runs before an HTTPS connection is opened.
      if (u.getProtocol().toLowerCase().equals("https")) {
        SslSetup.configure();
        connection = (HttpsURLConnection) u.openConnection();
      } else {
        connection = (HttpURLConnection) u.openConnection();
      }
      // The same timeout bounds both connecting and each read.
      connection.setConnectTimeout(config.timeout);
      connection.setReadTimeout(config.timeout);
      connection.setRequestProperty(
          "User-Agent", WebSettings.getDefaultUserAgent(AdManager.getInstance().getContext()));
      // Method 2 means GET with no body. Every other value sends a JSON POST.
      if (config.method == 2) {
        connection.setRequestMethod("GET");
        connection.setDoOutput(false);
        connection.setDoInput(true);
        connection.connect();
      } else {
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setRequestProperty("Charset", "UTF-8");
        JSONObject json = new JSONObject();
        // The body carries payload[0] as "cipher" and payload[1] as "encryptParams".
        json.put("cipher", config.payload[0]);
        json.put("encryptParams", config.payload[1]);
        OutputStream stream = new BufferedOutputStream(connection.getOutputStream());
        OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF-8");
        writer.write(json.toString());
        json.toString();
        writer.flush();
        writer.close();
        stream.close();
      }
      responseCode = connection.getResponseCode();
      connection.getResponseMessage();
      // Only a 200 body is read. Lines are rejoined with "\n", so "a\r\nb" arrives as "a\nb\n".
      if (200 == responseCode) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader =
            new BufferedReader(new InputStreamReader(connection.getInputStream()));
        while (true) {
          String line = reader.readLine();
          if (line == null) {
            break;
          }
          builder.append(line);
          builder.append("\n");
        }
        reader.close();
        body = builder.toString();
      }
    } catch (Exception e) {
      // Any failure while talking to the server is reported as error 8899.
      failure = new AdRequestException(8899);
    } finally {
      // Disconnect runs on every path, including failures.
      if (connection != null) {
        connection.disconnect();
      }
    }
    // If reading the body fails after a 200 status, parse is still called, with body null.
    if (200 == responseCode) {
      return this.request.parse(body);
    }
    // Any exception in the try becomes error 8899, so the status-based codes below apply only to
    // non-200 replies that raised nothing.
    if (failure instanceof AdRequestException) {
      throw failure;
    }
    if ((Object) failure instanceof SocketTimeoutException) {
      throw new AdRequestException(url, 408, responseCode);
    }
    // 404 and 502 keep their own code. Any other status maps to 100, with the real status
    // attached.
    if (responseCode == 404) {
      throw new AdRequestException(url, 404, responseCode);
    }
    if (responseCode == 502) {
      throw new AdRequestException(url, 502, responseCode);
    }
    throw new AdRequestException(url, 100, responseCode);
  }
}
