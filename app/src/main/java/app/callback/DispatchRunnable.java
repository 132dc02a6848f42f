package app.callback;

import android.view.animation.AnimationSet;

import app.ui.action.AnimatedAdView;

import com.seldara.yedw.databinding.FragmentRssArticlesBinding;
import com.seldara.yedw.ui.rss.article.RssArticlesFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按 kind 分派的 Runnable 实现。
 */
public final class DispatchRunnable implements Runnable {

    /**
     * 1 and 2 have their own branch; any other value does nothing. target and argument must have
     * the types the branch casts to, or run() throws ClassCastException.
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
        }
    }
}
