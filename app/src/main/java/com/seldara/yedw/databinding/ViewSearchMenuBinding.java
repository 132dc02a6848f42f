/*
 * Gives typed access to the in-book search bar under a LinearLayout root: the query field, the
 * current-result label, and the previous, next, results, main-menu and exit buttons. inflate
 * inflates unattached, optionally adds the root to parent, then calls bind. bind looks up all
 * seven children through find, which throws with the id's resource name when one is missing.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of view_search_menu (hand-written). */
public final class ViewSearchMenuBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.EditText etSearch;
    @NonNull public final android.widget.TextView tvCurrentSearchInfo;
    @NonNull public final android.widget.TextView ivSearchPrev;
    @NonNull public final android.widget.TextView ivSearchNext;
    @NonNull public final android.widget.TextView ivSearchResults;
    @NonNull public final android.widget.TextView ivMainMenu;
    @NonNull public final android.widget.TextView ivSearchExit;

    public ViewSearchMenuBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.EditText etSearch, @NonNull android.widget.TextView tvCurrentSearchInfo, @NonNull android.widget.TextView ivSearchPrev, @NonNull android.widget.TextView ivSearchNext, @NonNull android.widget.TextView ivSearchResults, @NonNull android.widget.TextView ivMainMenu, @NonNull android.widget.TextView ivSearchExit) {
        this.root = root;
        this.etSearch = etSearch;
        this.tvCurrentSearchInfo = tvCurrentSearchInfo;
        this.ivSearchPrev = ivSearchPrev;
        this.ivSearchNext = ivSearchNext;
        this.ivSearchResults = ivSearchResults;
        this.ivMainMenu = ivMainMenu;
        this.ivSearchExit = ivSearchExit;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static ViewSearchMenuBinding bind(@NonNull View view) {
        // The first argument is cast, so only a LinearLayout root can be bound. An EditText is
        // requested for et_search, so that id must be an EditText or a subclass of it.
        return new ViewSearchMenuBinding((android.widget.LinearLayout) view, find(view, R.id.et_search), find(view, R.id.tv_current_search_info), find(view, R.id.iv_search_prev), find(view, R.id.iv_search_next), find(view, R.id.iv_search_results), find(view, R.id.iv_main_menu), find(view, R.id.iv_search_exit));
    }

    @NonNull public static ViewSearchMenuBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ViewSearchMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static ViewSearchMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Passing parent with attachToRoot false lets the root take LayoutParams from parent,
        // while the actual add waits for the attach check below.
        View root = inflater.inflate(R.layout.view_search_menu, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
