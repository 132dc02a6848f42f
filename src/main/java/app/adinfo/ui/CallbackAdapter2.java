package app.adinfo.ui;

import android.app.Activity;
import android.content.Context;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;
import com.seldara.yedw.base.BaseActivity;
import com.seldara.yedw.data.bean.DrainageBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.regex.Pattern;

import utils.ViewEvents;

import w7.f0_2;

import x7.w_2;

/**
 * Implements several unrelated callbacks. Only e switches on kind; the other methods ignore it and
 * cast target or the argument to the single type each expects.
 */
public final class CallbackAdapter2 implements a1.l_2.a, ViewEvents.ViewCallback, ObservableOnSubscribe, l9.o_2.a, o8.r_2.g_2, fc.c {
    public final int kind;
    public final Object target;

    public CallbackAdapter2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        BaseActivity activity = (BaseActivity) target;
        int theme = BaseActivity.DEFAULT_THEME;
        activity.isTransparent = !activity.isTransparent;
    }

    @Override
    public final int b(Object obj) {
        f0_2 format = (f0_2) target;
        o8.n_2 codecInfo = (o8.n_2) obj;
        Pattern pattern = o8.r_2.a;
        int score = -1;

        try {
            score = codecInfo.c(format) ? 1 : 0;
        } catch (o8.r_2.c e) {
            // a failed query keeps the score at -1
        }
        return score;
    }

    @Override
    public final void e(double current, double remaining) {
        switch (kind) {
            case 0: {
                NMRewardVideoActivity activity = (NMRewardVideoActivity) target;
                m1.b_2 nmConfig = NMRewardVideoActivity.X;
                try {
                    n1.m_2 handlers = n1.m_2.d;
                    // The countdown tip is posted on every tick, before the completion check.
                    handlers.c.post(new CountdownTipTask(activity, remaining));

                    // Completion is reached at W or when no time remains, whichever comes first.
                    if (current >= activity.W || remaining <= 0.0) {
                        // K lets the report run at most once. DeferredAction is still posted on
                        // every later completed tick, and its visibility check makes the repeats
                        // do nothing.
                        if (!activity.K) {
                            activity.K = true;
                            m1.b_2 impl = NMRewardVideoActivity.X;
                            if (impl != null) {
                                int ignored = n1.l_2.n;
                                if (impl.B0 != null) {
                                    impl.g0(5);
                                    new com.alliance.ssp.ad.manager.e_2().o(3, 0, impl.h, impl.w, "");
                                }
                            }
                        }

                        handlers.c.post(new DeferredAction(activity, 0));
                    }

                    i1.f_2 ad = NMRewardVideoActivity.X;
                    if (ad != null) {
                        float clickTime = ad.A;
                        // Exact equality of the float-cast position with A means only a tick
                        // landing exactly on A fires; a tick that skips past it never does.
                        if (clickTime > 0.0F && (float) current == clickTime && ad.F()) {
                            handlers.c.post(new androidx.compose.ui.platform.g_2(activity, 1));
                        }
                    }
                } catch (Exception e) {
                    com.alliance.ssp.ad.manager.e_2 reporter = new com.alliance.ssp.ad.manager.e_2();
                    android.support.v4.media.i_2.q(e, new StringBuilder("NMRewardVideoActivity 009: "), reporter, "004", e);
                }
                break;
            }
            default: {
                k1.e_2 interstitial = (k1.e_2) target;
                try {
                    // Countdown updates are posted only while S0 is positive.
                    if (interstitial.S0 > 0.0F) {
                        n1.m_2.d.c.post(new k1.d(interstitial, remaining));
                    }

                    float playTime = interstitial.S0;
                    // Once current reaches S0, this branch runs on every later tick. The
                    // click-time branch is checked only before that point.
                    if (playTime > 0.0F && current >= playTime) {
                        int ignored = n1.l_2.n;
                        if (interstitial.B0 != null) {
                            interstitial.j0(2);
                            interstitial.m0 = true;
                            Context context = n1.c.b(interstitial.f);
                            if (context != null) {
                                // T0 goes to the context if it is an Activity, otherwise to
                                // n1.c.a(). It is skipped when either is null.
                                if (context instanceof Activity) {
                                    ((Activity) context).setRequestedOrientation(interstitial.T0);
                                } else {
                                    Activity activity = n1.c.a();
                                    if (activity != null) {
                                        activity.setRequestedOrientation(interstitial.T0);
                                    }
                                }
                            }

                            n1.m_2.d.c.post(new androidx.camera.core.impl.g_2(interstitial, 3));
                            interstitial.l0();
                            interstitial.G();
                        }
                    } else {
                        float clickTime = interstitial.A;
                        if (clickTime > 0.0F && (float) current == clickTime && interstitial.F()) {
                            n1.m_2.d.c.post(new androidx.activity.d(interstitial, 4));
                            if (interstitial.i0("auto_click")) {
                                interstitial.r();
                                p1.b_2 player = interstitial.p1_3;
                                if (player != null) {
                                    boolean clicked = interstitial.c1;
                                    if (!clicked && player.l()) {
                                        interstitial.U(interstitial.h);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    com.alliance.ssp.ad.manager.e_2 reporter = new com.alliance.ssp.ad.manager.e_2();
                    android.support.v4.media.i_2.q(e, new StringBuilder("NMInterstitialAdImpl 009: "), reporter, "004", e);
                }
                break;
            }
        }

    }

    @Override
    public final void invoke(Object listener) {
        // The listener passed in must be an x7.w_2.
        w_2 processedListener = (w_2) listener;
        processedListener.onSeekProcessed();
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        emitter.onNext((DrainageBean) w.a.parseObject((String) this.target, DrainageBean.class));
        emitter.onComplete();
    }
}
