package app.callback;

import android.view.animation.AnimationSet;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.ui.action.AnimatedAdView;

import com.seldara.yedw.databinding.FragmentRssArticlesBinding;
import com.seldara.yedw.ui.rss.article.RssArticlesFragment;

import kotlin.reflect.KProperty;

import l9.d0_2;

import m9.p;
import m9.q_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按 kind 分派的 Runnable 实现。
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Only 0, 1 and 2 have their own branch; any other value runs the default branch, so target
     * and argument must have the types that branch casts to, or run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Camera2CameraControl.c((Camera2CameraControl) target, (CallbackToFutureAdapter.Completer) argument);
                break;
            case 1:
                ((AnimatedAdView) target).animatedView.startAnimation((AnimationSet) argument);
                break;
            case 2: {
                FragmentRssArticlesBinding this_run = (FragmentRssArticlesBinding) target;
                RssArticlesFragment this$0 = (RssArticlesFragment) argument;
                Intrinsics.checkNotNullParameter(this_run, "$this_run");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The refresh indicator is switched on before loadArticles starts, so it is
                // already showing while the articles load.
                this_run.refreshLayout.setRefreshing(true);
                this$0.loadArticles();
                break;
            }
            default:
                p.a dispatcher = (p.a) target;
                q_2 cancelListener = (q_2) argument;
                p listener = dispatcher.b;
                int i = d0_2.a_4;
                listener.j(cancelListener);
                break;
        }
    }
}
