/*
 * Binds the fragment_fenlei layout, a LinearLayout root with male and female tab texts over a
 * ViewPager2. bind casts the root, and the constructor looks up each child once by id.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yystv.www.R;

/** View binding of res/layout/fragment_fenlei.xml (written by hand). */
public final class FragmentFenleiBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvMale;
    @NonNull public final TextView tvFemale;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final ViewPager2 vp;

    private FragmentFenleiBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvMale = rootView.findViewById(R.id.tv_male);
        this.tvFemale = rootView.findViewById(R.id.tv_female);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        // vp is the same ViewPager2 as viewPager, so it must be assigned after it. Code using
        // either name drives the same pager.
        this.vp = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFenleiBinding bind(@NonNull View root) {
        return new FragmentFenleiBinding((LinearLayout) root);
    }
}
