/*
 * Wraps a fragment_bangdan root that is itself a ViewPager. bind casts the given view, and the
 * constructor exposes it both as the root and as viewpagerBangdan.
 */
package com.seldara.yedw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/** View binding of res/layout/fragment_bangdan.xml (written by hand). */
public final class FragmentBangdanBinding implements ViewBinding {
    @NonNull private final ViewPager rootView;
    @NonNull public final ViewPager viewpagerBangdan;

    private FragmentBangdanBinding(@NonNull ViewPager rootView) {
        this.rootView = rootView;
        // The pager is the root view, so both fields refer to the same object.
        this.viewpagerBangdan = rootView;
    }

    @NonNull
    @Override
    public ViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBangdanBinding bind(@NonNull View root) {
        return new FragmentBangdanBinding((ViewPager) root);
    }
}
