/*
 * Saves the stack trace of a crash in shared preferences as the process dies, and reports it the
 * next time install runs. install puts this handler in front of the existing default handler. In
 * the same call it sends and clears any trace left by the previous run. uncaughtException writes
 * the new trace under the same key and then passes the exception on. The stored string is the only
 * state carried between runs, so the report step only happens when install gets a non-null
 * context.
 */
package ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alliance.ssp.ad.manager.AdErrorInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import java.nio.charset.StandardCharsets;

public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    public Context context = null;
    public Thread.UncaughtExceptionHandler previousHandler;
    public static final CrashHandler2 INSTANCE = new CrashHandler2();

    public void install(Context context) {
        this.context = context;
        // The old handler must be read before this object replaces it, because uncaughtException
        // hands every exception on to it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        if (null == this.context) return;

        //上次异常, 发送到服务器
        SharedPreferences prefs = this.context.getSharedPreferences("saveddata", 0);
        String crashMsg = prefs.getString("adnsdkcrash", "");
        // An empty string is both the default and the cleared value, so it means no pending crash;
        // clearing it right after reporting keeps the same trace from being sent again on the next
        // install.
        if (crashMsg.length() > 0) {
            new AdErrorInfo().reportError("002", crashMsg, null);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("adnsdkcrash", "");
            editor.commit();
        }

    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        String errorMsg = null;
        try {
            errorMsg = stackTraceToString(exception);
        } catch (IOException e) {
        }
        //报错存储
        if (null != context) {
            SharedPreferences prefs = context.getSharedPreferences("saveddata", 0);
            // If stackTraceToString threw, the key is still overwritten with an empty string;
            // commit writes synchronously, so the value is on disk before the previous handler
            // runs.
            if(null == errorMsg) errorMsg = "";
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("adnsdkcrash", errorMsg);
            editor.commit();
        }
        previousHandler.uncaughtException(thread, exception);
    }

    public static String stackTraceToString(Throwable tr) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OutputStreamWriter outw = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        PrintWriter pw = new PrintWriter(outw, true);
        tr.printStackTrace(pw);
        String msg = new String(out.toByteArray(), StandardCharsets.UTF_8);
        pw.close();
        outw.close();
        out.close();
        return msg;
    }
}
