/*
 * Wraps the activity_search layout, whose root is a LinearLayout, and looks up its child views
 * once in the constructor so callers read them as fields. inflate builds the view tree with no
 * parent and hands it to bind, which casts the root and constructs the binding. The lookups are
 * not checked, so an id absent from the layout leaves its field null despite the NonNull mark.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of res/layout/activity_search.xml (written by hand). */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final EditText searchInput;
    @NonNull public final EditText searchEdit;
    @NonNull public final TextView tvSearch;
    @NonNull public final RecyclerView rvResult;
    @NonNull public final RecyclerView rvHot;
    @NonNull public final com.seldara.yedw.ui.widget.ScrollWordsView tvScrollWordsList;
    @NonNull public final TextView ivBack, ivClear, tvSearchType, tvSourceGroup, tvClearHistory, tvChange;

    private ActivitySearchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.searchInput = rootView.findViewById(R.id.search_input);
        // searchEdit is looked up by the same id as searchInput, so both fields hold one and the
        // same EditText, and text or listeners set through either apply to that one view.
        this.searchEdit = rootView.findViewById(R.id.search_input);
        this.tvSearch = rootView.findViewById(R.id.tv_search);
        this.rvResult = rootView.findViewById(R.id.rv_result);
        this.rvHot = rootView.findViewById(R.id.rv_hot);
        this.tvScrollWordsList = rootView.findViewById(R.id.tv_scroll_words_list);
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.ivClear = rootView.findViewById(R.id.iv_clear);
        this.tvSearchType = rootView.findViewById(R.id.tv_search_type);
        this.tvSourceGroup = rootView.findViewById(R.id.tv_source_group);
        this.tvClearHistory = rootView.findViewById(R.id.tv_clear_history);
        this.tvChange = rootView.findViewById(R.id.tv_change);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View root) {
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new ActivitySearchBinding((LinearLayout) root);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_search, null, false));
    }
}
