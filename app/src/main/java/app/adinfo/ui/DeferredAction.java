package app.adinfo.ui;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;

import app.ad.RewardVideoAd;

/**
 * Posted action chosen by kind. The target must be the type cast in that branch, or run throws
 * ClassCastException. Other kinds do nothing.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NMRewardVideoActivity activity = (NMRewardVideoActivity) target;
                RewardVideoAd config = NMRewardVideoActivity.X;

                try {
                    // 0 is View.VISIBLE and 8 is View.GONE. v is swapped for t only while v still
                    // shows, so a repeated post changes nothing.
                    if (activity.v.getVisibility() == 0) {
                        if (activity.A != null) {
                            activity.A.setOnClickListener(activity.U);
                        }

                        activity.v.setVisibility(8);
                        if (activity.t != null) {
                            activity.t.setVisibility(0);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
