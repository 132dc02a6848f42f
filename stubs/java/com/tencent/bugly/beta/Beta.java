/*
 * Stands in for the Bugly upgrade SDK (com.tencent.bugly.beta), which no registry serves: the upgrade check
 * takes the call and finds no upgrade.
 */
package com.tencent.bugly.beta;

public final class Beta {
    private Beta() {}

    public static void checkAppUpgrade() {}
}
