package app.ad.task;

import com.alliance.ssp.ad.manager.AdErrorInfo;

/** The shrinker's outlined form of "report code with prefix + message" used by the ad code's catch blocks. */
public final class AdErrorReports {
    public static void reportWithMessage(Exception e, StringBuilder prefix, AdErrorInfo reporter, String code, Exception cause) {
        reporter.report(code, prefix.append(e.getMessage()).toString(), cause);
    }
}
