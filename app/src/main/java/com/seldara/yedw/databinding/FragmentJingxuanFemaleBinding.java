/*
 * Binds the fragment_jingxuan_female layout: a FrameLayout root whose children include several
 * RecyclerViews, an AppBarLayout, a SmartRefreshLayout and a FrameLayout. bind casts the root, and
 * the constructor resolves each field once with findViewById. Three ids are looked up twice, so
 * those fields come in pairs naming the same view.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yystv.www.R;

/** View binding of res/layout/fragment_jingxuan_female.xml (written by hand). */
public final class FragmentJingxuanFemaleBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final RecyclerView rvBanner;
    @NonNull public final RecyclerView rvBangdanMaleTop;
    @NonNull public final RecyclerView rfRvSearchBooks;
    @NonNull public final AppBarLayout appbarLayout;
    @NonNull public final FrameLayout flToTop;
    @NonNull public final SmartRefreshLayout smartFind;
    @NonNull public final RecyclerView rvBangdanFemale;
    @NonNull public final RecyclerView rvFemaleTop;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView rankTopList;
    @NonNull public final AppBarLayout contentLayout;

    private FragmentJingxuanFemaleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // recyclerView resolves rf_rv_search_books, the same view that is later stored in
        // rfRvSearchBooks.
        this.recyclerView = rootView.findViewById(R.id.rf_rv_search_books);
        // rankTopList and rvFemaleTop both resolve rv_female_top, so they refer to one list.
        this.rankTopList = rootView.findViewById(R.id.rv_female_top);
        // contentLayout and appbarLayout both resolve appbar_layout, so a change to that id must
        // be made in both lookups.
        this.contentLayout = rootView.findViewById(R.id.appbar_layout);
        this.rvBanner = rootView.findViewById(R.id.rv_banner);
        this.rvBangdanMaleTop = rootView.findViewById(R.id.rv_bangdan_male_top);
        this.rfRvSearchBooks = rootView.findViewById(R.id.rf_rv_search_books);
        this.appbarLayout = rootView.findViewById(R.id.appbar_layout);
        this.flToTop = rootView.findViewById(R.id.fl_to_top);
        this.smartFind = rootView.findViewById(R.id.smart_find);
        this.rvBangdanFemale = rootView.findViewById(R.id.rv_bangdan_female);
        this.rvFemaleTop = rootView.findViewById(R.id.rv_female_top);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJingxuanFemaleBinding bind(@NonNull View root) {
        return new FragmentJingxuanFemaleBinding((FrameLayout) root);
    }
}
