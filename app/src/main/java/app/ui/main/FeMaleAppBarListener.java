/*
 * Toggles the fragment's flToTop button as its app bar moves. Each offset callback calls gone on
 * the button when the offset is 0 and visible for any other offset, so repeated callbacks while
 * collapsing just reapply visible.
 */
package app.ui.main;

import android.widget.FrameLayout;

import com.seldara.yedw.ui.main.jingxuan.JingXuanFeMaleFragment;
import com.seldara.yedw.utils.ViewExtensionsKt;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * AppBar变化监听
 */
public final class FeMaleAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Read on every offset callback to reach the current binding, so getBinding must succeed
     * whenever the app bar reports a change.
     */
    public final JingXuanFeMaleFragment fragment;

    public FeMaleAppBarListener(JingXuanFeMaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        JingXuanFeMaleFragment fragment = (JingXuanFeMaleFragment) this.fragment;
        JingXuanFeMaleFragment.Companion companion = JingXuanFeMaleFragment.Companion;
        // Throws if the fragment reference is null, since the cast above passes null through.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // AppBarLayout reports 0 when fully expanded and negative offsets while collapsing. The
        // back-to-top button is therefore hidden only when fully expanded and shown for any other
        // offset.
        if (i == 0) {
            FrameLayout frameLayout = fragment.getBinding().flToTop;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flToTop");
            ViewExtensionsKt.gone(frameLayout);
        } else {
            FrameLayout frameLayout2 = fragment.getBinding().flToTop;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.flToTop");
            ViewExtensionsKt.visible(frameLayout2);
        }
    }
}
