/*
 * Writes the body of an OkHttp response to a file named after the given name with a .gif suffix,
 * inside a video directory, and reports the result to the listener. The base directory is a folder
 * named after the package on external storage when write-storage permission is granted, and the
 * app cache directory otherwise. A network failure, a non-success status or any error while
 * writing ends in onFailed. On success, onDownloaded receives the video directory, not the written
 * file.
 */
package ad.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DownloadCallback implements Callback {

    public final GifDownloader.DownloadListener2 listener;
    public final Context context;
    public final String fileName;

    public DownloadCallback(GifDownloader.DownloadListener2 listener, Context context, String fileName) {
        this.listener = listener;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        int k = 2048;
        byte[] buf = new byte[k];
        InputStream is = null;
        FileOutputStream fos = null;

        String savePath = null;
        boolean sdExist = false;

        try {
            // If the permission check itself throws, the cache directory is used, just as when
            // permission is denied.
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                sdExist = true;
            } else {
                sdExist = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            sdExist = false;
        }

        savePath = sdExist ? Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + context.getPackageName()
                : context.getCacheDir().getAbsolutePath();

        File file = new File(savePath);

        boolean exists = file.exists();
        if(!exists){
            file.mkdirs();
        }
        File file2 = new File(file, "video");
        file2.delete();
        boolean exists2 = file2.exists();
        if (!exists2) {
            file2.mkdirs();
        }
        // Example: fileName "a" with the cache directory as base gives <cacheDir>/video/a.gif.
        String url=new StringBuilder().append(file2.getAbsoluteFile()).append(File.separator).append(fileName).append(".gif").toString();
        try {
            // A non-2xx status becomes an IOException, so it reaches onFailed through the same
            // catch as stream errors.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected HTTP status " + response.code());
            }
            is = response.body().byteStream();

            response.body().contentLength();
            fos = new FileOutputStream(url);
            int len = 0;
            // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // 下载完成
            listener.onDownloaded(file2);

        } catch (Exception e) {
            listener.onFailed(e);
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                // 关闭失败时忽略
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // 关闭失败时忽略
            }
        }
    }

}
