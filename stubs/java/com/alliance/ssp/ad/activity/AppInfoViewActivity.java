/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): its app-info page, with only the members the app reads. */
package com.alliance.ssp.ad.activity;

import android.app.Activity;

import android.graphics.Bitmap;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

import adview.ClickSix;
import app.ad.task.AccountStore;

public class AppInfoViewActivity extends Activity {
    public static ClickSix clickSix;
    /** 0: the page may send its X-Requested-With header. */
    public int openMode;
    public static AccountStore accountStore;
    /** The ad whose app the page describes. */
    public SAAllianceAdData adInfo = new SAAllianceAdData();

    public int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Bitmap roundBitmap(Bitmap bitmap, int width, int height, int radius) {
        return AccountStore.roundBitmap(bitmap, width, height, radius);
    }

    /** What the page tells its listener of; the tree calls no member of it. */
    public interface ActivityListener {
    }
}
