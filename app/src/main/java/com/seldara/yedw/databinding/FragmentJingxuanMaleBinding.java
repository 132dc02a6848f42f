/*
 * Binds the fragment_jingxuan_male layout: a FrameLayout root whose children include several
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

/** View binding of res/layout/fragment_jingxuan_male.xml (written by hand). */
public final class FragmentJingxuanMaleBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final RecyclerView rvBanner;
    @NonNull public final RecyclerView rvBangdanMaleTop;
    @NonNull public final RecyclerView rfRvSearchBooks;
    @NonNull public final AppBarLayout appbarLayout;
    @NonNull public final FrameLayout flToTop;
    @NonNull public final SmartRefreshLayout smartFind;
    @NonNull public final RecyclerView rvBangdanMale;
    @NonNull public final RecyclerView rvMaleTop;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView rvRankTop;
    @NonNull public final AppBarLayout headerView;

    private FragmentJingxuanMaleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // recyclerView resolves rf_rv_search_books, the same view that is later stored in
        // rfRvSearchBooks.
        this.recyclerView = rootView.findViewById(R.id.rf_rv_search_books);
        // rvRankTop and rvMaleTop both resolve rv_male_top, so they refer to one list.
        this.rvRankTop = rootView.findViewById(R.id.rv_male_top);
        // headerView and appbarLayout both resolve appbar_layout, so a change to that id must be
        // made in both lookups.
        this.headerView = rootView.findViewById(R.id.appbar_layout);
        this.rvBanner = rootView.findViewById(R.id.rv_banner);
        this.rvBangdanMaleTop = rootView.findViewById(R.id.rv_bangdan_male_top);
        this.rfRvSearchBooks = rootView.findViewById(R.id.rf_rv_search_books);
        this.appbarLayout = rootView.findViewById(R.id.appbar_layout);
        this.flToTop = rootView.findViewById(R.id.fl_to_top);
        this.smartFind = rootView.findViewById(R.id.smart_find);
        this.rvBangdanMale = rootView.findViewById(R.id.rv_bangdan_male);
        this.rvMaleTop = rootView.findViewById(R.id.rv_male_top);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJingxuanMaleBinding bind(@NonNull View root) {
        return new FragmentJingxuanMaleBinding((FrameLayout) root);
    }
}
