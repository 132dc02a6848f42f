/*
 * Toggles the male fragment's flToTop button as its app bar moves. Each offset callback calls gone
 * on the button at offset 0 and visible at any other offset, so the button tracks the latest
 * offset.
 */
package app.ui.main;

import android.widget.FrameLayout;

import com.seldara.yedw.ui.main.jingxuan.JingXuanMaleFragment;
import com.seldara.yedw.utils.ViewExtensionsKt;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * AppBar变化监听
 */
public final class MaleAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Used on every callback to fetch the binding, so the fragment's binding must be available
     * whenever offsets change.
     */
    public final JingXuanMaleFragment fragment;

    public MaleAppBarListener(JingXuanMaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        JingXuanMaleFragment fragment = (JingXuanMaleFragment) this.fragment;
        JingXuanMaleFragment.Companion companion = JingXuanMaleFragment.Companion;
        // Throws if the fragment reference is null, since the cast above lets null through.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An offset of 0 means the AppBarLayout is fully expanded, so the back-to-top button is
        // hidden there and shown at any other offset.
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
