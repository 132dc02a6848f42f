/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): its reward-video page, with only the members the app reads.
   The page shows the stand-in ad (a solid view labelled AD) for SECONDS seconds with the tree's count-down tip; at the
   end the tree's DeferredAction puts up the close mark. The tree's listeners handle the taps: the ad (ClickHandler 0),
   the close mark (ActionClickListener 0), skip (ActionClickListener2 0), and every touch (ActivityTouchListener). */
package com.alliance.ssp.ad.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import ad.util.GestureTracker;
import app.adinfo.ui.ActionClickListener;
import app.adinfo.ui.ActionClickListener2;
import app.adinfo.ui.ActivityTouchListener;
import app.adinfo.ui.ClickHandler;
import app.adinfo.ui.CountdownTipTask;
import app.adinfo.ui.DeferredAction;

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

    /** How long the stand-in video plays. */
    public static final int SECONDS = 5;
    private final Handler ticks = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (X != null) {
            X.activityRef = new WeakReference<>(this);
            adData = X.adData;
        }
        FrameLayout root = new FrameLayout(this);
        TextView ad = new TextView(this);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        ad.setOnClickListener(new ClickHandler(this, 0));
        n = p = B = ad;
        root.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        v = label("", Gravity.TOP | Gravity.START, root);
        t = A = label("×", Gravity.TOP | Gravity.END, root);
        t.setContentDescription("close");
        t.setVisibility(View.GONE);
        U = new ActionClickListener(this, 0);
        label("跳过", Gravity.BOTTOM | Gravity.END, root).setOnClickListener(new ActionClickListener2(this, 0));
        D = new GestureDetector(this, new GestureTracker(X));
        root.setOnTouchListener(new ActivityTouchListener(this));
        rootView = root;
        setContentView(root);
        W = SECONDS;
        ticks.post(tick);
    }

    private int left = SECONDS;
    /** The video's second: the tip counts down; at the end the close mark comes up. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            new CountdownTipTask(NMRewardVideoActivity.this, left).run();
            if (left == 0) {
                if (X != null) X.countdown = 0;
                new DeferredAction(NMRewardVideoActivity.this, 0).run();
                return;
            }
            left--;
            ticks.postDelayed(this, 1000L);
        }
    };

    /** Back asks like the close mark. */
    @Override
    public void onBackPressed() {
        U.onClick(t);
    }

    /** The video goes on. */
    public void resumeVideo() {
        ticks.removeCallbacks(tick);
        ticks.post(tick);
    }

    private TextView label(String text, int gravity, FrameLayout root) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setPadding(24, 24, 24, 24);
        root.addView(label, new FrameLayout.LayoutParams(-2, -2, gravity));
        return label;
    }

    @Override
    protected void onDestroy() {
        ticks.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void c() {
    }

    /** The video pauses. */
    public void d() {
        ticks.removeCallbacks(tick);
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
