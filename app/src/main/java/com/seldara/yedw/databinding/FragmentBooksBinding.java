/*
 * Binds the fragment_books layout: a LinearLayout root holding a top bar with a search box, a row
 * of tools for selecting books, a recommendation strip, and a SwipeRefreshLayout with the
 * bookshelf list and empty-state views. The class has no inflate method, so callers inflate the
 * layout themselves and pass the root to bind. bind casts the root, and the constructor resolves
 * every child once with findViewById. Several fields are typed only as View, so callers can set
 * listeners and visibility on them but must cast for anything more specific.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of res/layout/fragment_books.xml (written by hand). */
public final class FragmentBooksBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayoutCompat llTop;
    @NonNull public final EditText etBookrack;
    /** The search box under the name the click dispatchers use. */
    @NonNull public final EditText searchInput;
    @NonNull public final View ivAdd;
    /** The top bar's list/grid switch and its "more" (the more popup). */
    @NonNull public final View tvLayoutMode;
    @NonNull public final View tvMore;
    @NonNull public final View tvAddTitle;
    @NonNull public final RelativeLayout llBookTool;
    @NonNull public final View llSearch;
    @NonNull public final TextView selectSize;
    @NonNull public final View llAll;
    @NonNull public final ImageView ivAll;
    @NonNull public final TextView tvAll;
    @NonNull public final View ivListMode;
    @NonNull public final View ivMore;
    @NonNull public final View tvCancel;
    @NonNull public final View selectActionBar;
    @NonNull public final View llTuijian;
    @NonNull public final View llChangeTuijian;
    @NonNull public final RecyclerView rvTuijian;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final View llRead;
    @NonNull public final RecyclerView rvBookshelf;
    @NonNull public final View ivnodata;
    @NonNull public final View tvNoData;

    /**
     * No lookup is null-checked, so an id missing from the layout leaves its field null. The
     * lookups are independent and their order does not matter, except that searchInput copies
     * etBookrack and must come after it.
     */
    private FragmentBooksBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        llTop = rootView.findViewById(R.id.ll_top);
        etBookrack = rootView.findViewById(R.id.et_bookrack);
        // Both names now refer to one EditText, so text or listeners set through either affect the
        // same view.
        searchInput = etBookrack;
        ivAdd = rootView.findViewById(R.id.iv_add);
        tvLayoutMode = rootView.findViewById(R.id.tv_layout_mode);
        tvMore = rootView.findViewById(R.id.tv_more);
        tvAddTitle = rootView.findViewById(R.id.tv_add_title);
        llBookTool = rootView.findViewById(R.id.ll_book_tool);
        llSearch = rootView.findViewById(R.id.ll_search);
        selectSize = rootView.findViewById(R.id.select_size);
        llAll = rootView.findViewById(R.id.ll_all);
        ivAll = rootView.findViewById(R.id.iv_all);
        tvAll = rootView.findViewById(R.id.tv_all);
        ivListMode = rootView.findViewById(R.id.iv_list_mode);
        ivMore = rootView.findViewById(R.id.iv_more);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        selectActionBar = rootView.findViewById(R.id.select_action_bar);
        llTuijian = rootView.findViewById(R.id.ll_tuijian);
        llChangeTuijian = rootView.findViewById(R.id.ll_change_tuijian);
        rvTuijian = rootView.findViewById(R.id.rv_tuijian);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        llRead = rootView.findViewById(R.id.ll_read);
        rvBookshelf = rootView.findViewById(R.id.rv_bookshelf);
        ivnodata = rootView.findViewById(R.id.ivnodata);
        tvNoData = rootView.findViewById(R.id.tv_no_data);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBooksBinding bind(@NonNull View rootView) {
        // The passed view must be the LinearLayout root of fragment_books; any other type throws
        // ClassCastException here.
        return new FragmentBooksBinding((LinearLayout) rootView);
    }
}
