package app.adinfo.ui;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;

import org.chromium.net.AndroidTelephonyManagerBridge;

import w8.b0_2;
import w8.w_2;

/**
 * Posted action chosen by kind. The target must be the type cast in that branch, or run throws
 * ClassCastException. Every kind above 3 takes the default branch.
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
                m1.b_2 config = NMRewardVideoActivity.X;

                try {
                    // 0 is View.VISIBLE and 8 is View.GONE. v is swapped for t only while v still
                    // shows, so a repeated post changes nothing.
                    if (activity.v.getVisibility() == 0) {
                        int ignored = n1.l_2.n;
                        if (activity.A != null) {
                            activity.A.setOnClickListener(activity.U);
                        }

                        activity.v.setVisibility(8);
                        if (activity.t != null) {
                            activity.t.setVisibility(0);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                    int ignored = n1.l_2.n;
                }
                return;
            }
            case 1: {
                a1.j_2 task = (a1.j_2) target;
                task.h.cancel();
                return;
            }
            case 2: {
                l1.c controller = (l1.c) target;
                controller.h(controller.A0, null);
                return;
            }
            case 3: {
                w_2 task = (w_2) target;
                // The callback is skipped once Y is set.
                if (!task.Y) {
                    b0_2.a callback = task.D;
                    callback.c(task);
                }
                return;
            }
            default: {
                AndroidTelephonyManagerBridge bridge = (AndroidTelephonyManagerBridge) target;
                AndroidTelephonyManagerBridge.a(bridge);
            }
        }
    }
}
