/*
 * Stands in for the Bugly upgrade SDK (com.tencent.bugly.beta), which no registry serves: the upgrade check
 * takes the call and finds no upgrade; download calls reach no upgrade service.
 */
package com.tencent.bugly.beta;

public final class Beta {
    private Beta() {}

    public static void checkAppUpgrade() {}

    public static com.tencent.bugly.beta.download.DownloadTask startDownload() {
        return new com.tencent.bugly.beta.download.DownloadTask();
    }

    public static void cancelDownload() {}

    public static void unregisterDownloadListener() {}
}
