/*
 * Binds the fragment_jingxuan layout: a LinearLayout root with a search icon, a ViewPager and two
 * ConstraintLayout tabs for male and female. bind casts the root, and the constructor resolves
 * each child once with findViewById.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.yystv.www.R;

/** View binding of res/layout/fragment_jingxuan.xml (written by hand). */
public final class FragmentJingxuanBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivSearch;
    @NonNull public final ViewPager tabVpMain;
    @NonNull public final ViewPager viewPager;
    @NonNull public final ConstraintLayout llMale;
    @NonNull public final ConstraintLayout llFemale;

    private FragmentJingxuanBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivSearch = rootView.findViewById(R.id.iv_search);
        this.tabVpMain = rootView.findViewById(R.id.tab_vp_main);
        // viewPager looks up tab_vp_main again, so it and tabVpMain resolve to the same pager.
        // Renaming that id means updating both lookups.
        this.viewPager = rootView.findViewById(R.id.tab_vp_main);
        this.llMale = rootView.findViewById(R.id.ll_male);
        this.llFemale = rootView.findViewById(R.id.ll_female);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJingxuanBinding bind(@NonNull View root) {
        return new FragmentJingxuanBinding((LinearLayout) root);
    }
}
