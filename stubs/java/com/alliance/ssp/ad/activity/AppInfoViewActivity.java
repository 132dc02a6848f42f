/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): its app-info page, with only the members the app reads. */
package com.alliance.ssp.ad.activity;

import android.app.Activity;

import adview.ClickSix;

public class AppInfoViewActivity extends Activity {
    public static ClickSix clickSix;
    /** 0: the page may send its X-Requested-With header. */
    public int openMode;
}
