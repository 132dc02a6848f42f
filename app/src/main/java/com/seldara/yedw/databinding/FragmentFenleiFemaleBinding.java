/*
 * Holds the views of fragment_fenlei_female exactly as its caller passes them in. There is no bind
 * or inflate here, so the public constructor stores the given root, frame, refresh list and rank
 * list without looking anything up.
 */
package com.seldara.yedw.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerView;

/** View binding of res/layout/fragment_fenlei_female.xml (written by hand; the fragment checks the views). */
public final class FragmentFenleiFemaleBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout flRoot;
    @NonNull public final RefreshRecyclerView rfRvSearchBooks;
    @NonNull public final RecyclerView rvRankTop;
    @NonNull public final RecyclerView rankTopList;

    public FragmentFenleiFemaleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
            @NonNull RefreshRecyclerView rfRvSearchBooks, @NonNull RecyclerView rvRankTop) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.rfRvSearchBooks = rfRvSearchBooks;
        this.rvRankTop = rvRankTop;
        // rankTopList is the same RecyclerView as rvRankTop, so one list has two names and changes
        // through either affect both.
        this.rankTopList = rvRankTop;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
