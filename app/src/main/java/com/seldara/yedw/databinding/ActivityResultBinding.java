/*
 * Binds activity_result: a search box, a clear image, search, filter and group text views, a
 * progress row with a stop view, and the rvResult list. inflate builds the tree and bind wraps its
 * LinearLayout root; the constructor then fills the ten fields by id.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of res/layout/activity_result.xml (written by hand). */
public final class ActivityResultBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final EditText searchInput;
    @NonNull public final EditText searchEdit;
    @NonNull public final ImageView ivClear;
    @NonNull public final TextView tvSearch;
    @NonNull public final TextView tvFilter;
    @NonNull public final TextView tvGroup;
    /**
     * The view with id refresh_progress_bar must be a LinearLayout or a subclass of it for the
     * assignment's cast to succeed.
     */
    @NonNull public final LinearLayout refreshProgressBar;
    @NonNull public final TextView tvStop;
    @NonNull public final RecyclerView rvResult;

    private ActivityResultBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.searchInput = rootView.findViewById(R.id.search_input);
        // Looked up by the same id as searchInput, so both fields hold the same EditText, and text
        // set through either shows in the other.
        this.searchEdit = rootView.findViewById(R.id.search_input);
        this.ivClear = rootView.findViewById(R.id.iv_clear);
        this.tvSearch = rootView.findViewById(R.id.tv_search);
        this.tvFilter = rootView.findViewById(R.id.tv_filter);
        this.tvGroup = rootView.findViewById(R.id.tv_group);
        this.refreshProgressBar = rootView.findViewById(R.id.refresh_progress_bar);
        this.tvStop = rootView.findViewById(R.id.tv_stop);
        this.rvResult = rootView.findViewById(R.id.rv_result);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View root) {
        // Throws ClassCastException unless root is a LinearLayout.
        return new ActivityResultBinding((LinearLayout) root);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout_ attributes yield no LayoutParams until it
        // is added.
        return bind(inflater.inflate(R.layout.activity_result, null, false));
    }
}
