/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.activity;

import android.app.Activity;

/** The SDK's landing web page; y makes its download listener skip one download. */
public class SAAllianceWebViewActivity extends Activity {
    public static boolean y;
}
