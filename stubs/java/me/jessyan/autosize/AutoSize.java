/* Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): the app's screens are not density-adapted here, so cancelling the adaptation leaves the activity's own density. */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    /** Gives the activity back the system's density (the adaptation is never applied here). */
    public static void cancelAdapt(Activity activity) {
    }

    /** Applies the adaptation again (never applied here). */
    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
