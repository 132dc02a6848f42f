/*
 * Wraps an inflated main-content layout whose FrameLayout root holds a ViewPager2, looked up once
 * in the constructor. There is no inflate method.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yystv.www.R;

/** View binding of res/layout/layout_main_content.xml (written by hand). */
public final class LayoutMainContentBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final ViewPager2 viewPager;

    private LayoutMainContentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainContentBinding bind(@NonNull View root) {
        // Throws ClassCastException if the view is not a FrameLayout; a missing view_pager id
        // leaves viewPager null.
        return new LayoutMainContentBinding((FrameLayout) root);
    }
}
