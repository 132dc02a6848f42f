/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): its reward-video page, with only the members the app reads. */
package com.alliance.ssp.ad.activity;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.View;
import android.widget.TextView;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

import app.ad.RewardVideoAd;

public class NMRewardVideoActivity extends Activity {
    /** The page's gesture detector, fed every touch. */
    public GestureDetector D;
    /** The count-down tip; null until the page shows it. */
    public TextView v;
    /** The page's ad, under the names the tree reads it by. */
    public static RewardVideoAd X, rewardAd, currentAd;
    /** t: the close control shown once the count-down ends; A: the view whose tap U handles. */
    public View t, A, B, p, n, landingView, rootView;
    public View.OnClickListener U;
    public TextView y;
    public SAAllianceAdData adData;
    public double W;
    public boolean K, L;
    public int I, H, closeMode, progress;
    public dialog.AlertDialogBuilder o;
    public app.adinfo.ui.DialogActionListener S = new app.adinfo.ui.DialogActionListener(this);
    public app.adinfo.ui.ContinueActionListener T = new app.adinfo.ui.ContinueActionListener(this);
    public player2.AdPresenter presenter;
    public Object callback;

    public void c() {
    }

    public void d() {
        finish();
    }

    public boolean e() {
        return true;
    }

    public void finishAd() {
        finish();
    }

    public boolean shouldClose() {
        return e();
    }

    public void closeAd() {
        finish();
    }
}
