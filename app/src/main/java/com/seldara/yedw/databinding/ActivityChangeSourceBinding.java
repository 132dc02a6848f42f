/*
 * Binds activity_change_source: the RelativeLayout llTop, a back view, the llSearchBook row, the
 * etSearch EditText and the list in recyclerView. inflate passes the root to bind, and the private
 * constructor fills the five fields by id.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of activity_change_source (hand-written). */
public final class ActivityChangeSourceBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * ll_top must be a RelativeLayout in the layout, since the field's type decides the cast made
     * at assignment.
     */
    public final RelativeLayout llTop;
    public final TextView ivBack;
    public final LinearLayout llSearchBook;
    public final EditText etSearch;
    public final RecyclerView recyclerView;

    /**
     * Each id is looked up once from the root; an id the layout lacks leaves its field null.
     */
    private ActivityChangeSourceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        llTop = rootView.findViewById(R.id.ll_top);
        ivBack = rootView.findViewById(R.id.iv_back);
        llSearchBook = rootView.findViewById(R.id.ll_search_book);
        etSearch = rootView.findViewById(R.id.et_search);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeSourceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams; attaching is done by addView so bind
        // gets the root.
        View root = inflater.inflate(R.layout.activity_change_source, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityChangeSourceBinding bind(@NonNull View view) {
        // Throws ClassCastException unless view is a LinearLayout.
        return new ActivityChangeSourceBinding((LinearLayout) view);
    }
}
