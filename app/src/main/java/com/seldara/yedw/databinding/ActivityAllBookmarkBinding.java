/*
 * Gives typed access to the views of the activity_all_bookmark layout. Each inflate overload
 * inflates the layout and passes its root to bind, which wraps it in a new binding. The private
 * constructor looks up each child once by id, so callers read fields instead of searching the
 * tree, and getRoot returns the view to show.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of activity_all_bookmark (hand-written). */
public final class ActivityAllBookmarkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final TextView tvEdit;
    public final RecyclerView recyclerView;
    public final LinearLayout llBottom;
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final ImageView ivSelectAll;

    /**
     * findViewById searches the root and all its descendants, and the results are not checked, so
     * an id absent from the layout leaves its field null.
     */
    private ActivityAllBookmarkBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvEdit = rootView.findViewById(R.id.tv_edit);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        llBottom = rootView.findViewById(R.id.ll_bottom);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvDelete = rootView.findViewById(R.id.tv_delete);
        ivSelectAll = rootView.findViewById(R.id.iv_select_all);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllBookmarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given only so the root gets LayoutParams of the parent's kind; attaching is
        // left to addView, so bind still receives the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.activity_all_bookmark, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityAllBookmarkBinding bind(@NonNull View view) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityAllBookmarkBinding((LinearLayout) view);
    }
}
