/*
 * Binds the main screen, activity_main: the tab pages' container as a nested binding, five tab
 * text views, the tab bar, and the select bar with cache, stop-cache and remove text views.
 * inflate is the only entry point; it builds the tree with no parent, and the constructor fills
 * each field, creating the nested binding first.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of res/layout/activity_main.xml (written by hand). */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /** The tab pages' container. */
    @NonNull public final LayoutMainContentBinding content;
    @NonNull public final TextView tabBookshelf;
    @NonNull public final TextView tabJingxuan;
    @NonNull public final TextView tabFenlei;
    @NonNull public final TextView tabRss;
    @NonNull public final TextView tabMy;
    /** The tab bar, and the shelf's select bar shown in its place while books are selected. */
    @NonNull public final LinearLayout llTabs;
    /**
     * tvCache, tvStopCache and tvRemove are found from the root by id like every other field,
     * whatever container holds them.
     */
    @NonNull public final LinearLayout llSelectBar;
    @NonNull public final TextView tvCache;
    @NonNull public final TextView tvStopCache;
    @NonNull public final TextView tvRemove;

    private ActivityMainBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The view with id content is handed to LayoutMainContentBinding.bind, so the views inside
        // it are reached through content rather than as fields of this class.
        this.content = LayoutMainContentBinding.bind(rootView.findViewById(R.id.content));
        this.tabBookshelf = rootView.findViewById(R.id.tab_bookshelf);
        this.tabJingxuan = rootView.findViewById(R.id.tab_jingxuan);
        this.tabFenlei = rootView.findViewById(R.id.tab_fenlei);
        this.tabRss = rootView.findViewById(R.id.tab_rss);
        this.tabMy = rootView.findViewById(R.id.tab_my);
        this.llTabs = rootView.findViewById(R.id.ll_tabs);
        this.llSelectBar = rootView.findViewById(R.id.ll_select_bar);
        this.tvCache = rootView.findViewById(R.id.tv_cache);
        this.tvStopCache = rootView.findViewById(R.id.tv_stop_cache);
        this.tvRemove = rootView.findViewById(R.id.tv_remove);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no bind method, this is the only way to build the binding; the root must be a
        // LinearLayout, and with no parent it has no LayoutParams until added.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
