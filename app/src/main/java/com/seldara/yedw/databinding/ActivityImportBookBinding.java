/*
 * Binds activity_import_book: back, path and go-back text views, a RecyclerView, select-all,
 * delete and add-to-shelf text views, and a RefreshProgressBar. inflate hands the root to bind,
 * and the private constructor fills all eight fields once.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of activity_import_book (hand-written). */
public final class ActivityImportBookBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final TextView tvPath;
    public final TextView tvGoBack;
    public final RecyclerView recyclerView;
    public final TextView tvSelectAll;
    public final TextView tvDelete;
    public final TextView tvAddShelf;
    /**
     * refresh_progress_bar must be a com.seldara.yedw.ui.widget.RefreshProgressBar, because the
     * assignment casts to that class.
     */
    public final com.seldara.yedw.ui.widget.RefreshProgressBar refreshProgressBar;

    /**
     * Lookups happen once and are not checked, so an id missing from the layout leaves its field
     * null.
     */
    private ActivityImportBookBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvPath = rootView.findViewById(R.id.tv_path);
        tvGoBack = rootView.findViewById(R.id.tv_go_back);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvSelectAll = rootView.findViewById(R.id.tv_select_all);
        tvDelete = rootView.findViewById(R.id.tv_delete);
        tvAddShelf = rootView.findViewById(R.id.tv_add_shelf);
        refreshProgressBar = rootView.findViewById(R.id.refresh_progress_bar);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attachToRoot is false, so the inflated root is
        // what bind receives.
        View root = inflater.inflate(R.layout.activity_import_book, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityImportBookBinding bind(@NonNull View view) {
        // Throws ClassCastException unless view is a LinearLayout.
        return new ActivityImportBookBinding((LinearLayout) view);
    }
}
