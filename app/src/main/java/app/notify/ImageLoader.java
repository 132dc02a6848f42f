/*
 * Downloads an image over HTTP or HTTPS and decodes it into a Bitmap, returning null when the URL
 * is empty or the fetch fails. loadBitmap gets a connection from openConnection, which calls
 * SslSetup.configure before opening HTTPS URLs. It then decodes the response stream with options
 * built from the AdManager context. The class also holds static lists, maps and a counter that
 * other code shares; TaskRunner reads completedNames and reads and updates notify_count when it
 * re-posts notifications.
 */
package app.notify;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import ad.util.ImageDecodeOptions;

import com.alliance.ssp.ad.manager.AdManager;

import http.SslSetup;

public final class ImageLoader {
    public static int status;
    public static ArrayList<String> pendingUrls;
    /**
     * TaskRunner uses a file name's index in this list as its notification id, so a name that is
     * not in the list gives -1.
     */
    public static ArrayList<String> completedNames;
    /**
     * Incremented by TaskRunner's mode 0 on each notification re-post; once it reaches five, that
     * loop returns without posting.
     */
    public static int notify_count;
    public static HashMap bitmapCache;
    public static HashMap requestMap;
    public static HashMap callbackMap;

    public interface ImageCallback {

    }

    static
    {
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        status = 0x0;
        pendingUrls = new ArrayList();
        completedNames = new ArrayList();
        notify_count = 0x0;
        bitmapCache = new HashMap();
        requestMap = new HashMap();
        callbackMap = new HashMap();
    }

    public interface OnImageLoadListener {

    }

    public static android.graphics.Bitmap loadBitmap(String url) {
        InputStream stream = null;
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                System.currentTimeMillis();
                // openConnection returns null when parsing or opening the URL fails; the
                // NullPointerException on the next line lands in the catch below, so loadBitmap
                // returns null.
                HttpURLConnection connection = openConnection(url);
                connection.setConnectTimeout(3000);
                connection.getHeaderField("Content-Disposition");
                connection.getHeaderField("Content-Type");
                stream = connection.getInputStream();
                Context context = AdManager.getInstance().getContext();
                Bitmap.Config config = ImageDecodeOptions.DEFAULT_CONFIG;
                // decodeStream returns null if the bytes are not a decodable image, and that null
                // is returned unchanged.
                bitmap = BitmapFactory.decodeStream(stream, null, ImageDecodeOptions.forContext(context));
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
                if ((stream != null)) {
                    try {
                        stream.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }

                }
            } catch (Throwable t) {
                if ((stream != null)) {
                    try {
                        stream.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }

                }
                // Errors that are not Exceptions still close the stream first and then propagate
                // to the caller.
                throw t;
            }
            return bitmap;
        }

        return null;
    }

    public static HttpURLConnection openConnection(String url) {
        HttpURLConnection result = null;

        try {
            URL target = new URL(url);
            // Lower-casing lets the scheme check match "HTTPS" or "Https" as well.
            String protocol = target.getProtocol().toLowerCase();
            if (protocol.equals("https")) {
                SslSetup.configure();
                result = (HttpsURLConnection) target.openConnection();
            } else {
                result = (HttpURLConnection) target.openConnection();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
