package com.tencent.bugly.beta;

/**
 * Stands in for the Tencent Bugly upgrade SDK's Beta entry (not served). It takes the calls; no
 * upgrade service is reached.
 */
public final class Beta {
    private Beta() {}

    public static void startDownload() {}

    public static void unregisterDownloadListener() {}
}
