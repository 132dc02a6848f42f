/*
 * Stands in for the Bugly upgrade SDK (com.tencent.bugly.beta), which no registry serves: the upgrade check
 * takes the call and finds no upgrade; download calls reach no upgrade service.
 */
package com.tencent.bugly.beta;

public final class Beta {
    private Beta() {}

    public static void checkAppUpgrade() {}

    public static void startDownload() {}

    public static void unregisterDownloadListener() {}
}
