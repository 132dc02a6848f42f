/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): its reward-video page, with only the members the app reads. */
package com.alliance.ssp.ad.activity;

import android.app.Activity;
import android.view.GestureDetector;
import android.widget.TextView;

public class NMRewardVideoActivity extends Activity {
    /** The page's gesture detector, fed every touch. */
    public GestureDetector D;
    /** The count-down tip; null until the page shows it. */
    public TextView v;
}
