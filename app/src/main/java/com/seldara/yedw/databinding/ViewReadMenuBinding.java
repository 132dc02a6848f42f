/*
 * Gathers the reading menu's top and bottom bars, title bar and background, plus the night,
 * catalog, read-aloud, progress, light and setting entries, under a FrameLayout root. bind
 * resolves all fifteen children through find, so a missing one stops the binding with an exception
 * naming its id. Unlike the other bindings here, inflate inflates straight into the given parent
 * and binds that parent. The layout's views therefore become the parent's children, and the parent
 * serves as the root.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of view_read_menu (hand-written). */
public final class ViewReadMenuBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final android.view.View llTop;
    @NonNull public final android.widget.ImageView ivNight;
    @NonNull public final android.view.View vwBg;
    @NonNull public final android.widget.TextView ivBack;
    @NonNull public final android.widget.TextView ivSearch;
    @NonNull public final android.widget.TextView ivMore;
    @NonNull public final android.view.View llNight;
    @NonNull public final android.view.View llCatalog;
    @NonNull public final android.view.View llAloud;
    @NonNull public final android.view.View llProgress;
    @NonNull public final android.view.View llLight;
    @NonNull public final android.view.View llSetting;
    @NonNull public final android.widget.LinearLayout slTop;
    @NonNull public final android.widget.LinearLayout slBottom;
    /**
     * This is a widget from the app's own ui package, so the view declared under title_bar must be
     * of this class.
     */
    @NonNull public final com.seldara.yedw.ui.widget.TitleBar titleBar;

    public ViewReadMenuBinding(@NonNull android.widget.FrameLayout root, @NonNull android.view.View llTop, @NonNull android.widget.ImageView ivNight, @NonNull android.view.View vwBg, @NonNull android.widget.TextView ivBack, @NonNull android.widget.TextView ivSearch, @NonNull android.widget.TextView ivMore, @NonNull android.view.View llNight, @NonNull android.view.View llCatalog, @NonNull android.view.View llAloud, @NonNull android.view.View llProgress, @NonNull android.view.View llLight, @NonNull android.view.View llSetting, @NonNull android.widget.LinearLayout slTop, @NonNull android.widget.LinearLayout slBottom, @NonNull com.seldara.yedw.ui.widget.TitleBar titleBar) {
        this.root = root;
        this.llTop = llTop;
        this.ivNight = ivNight;
        this.vwBg = vwBg;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivMore = ivMore;
        this.llNight = llNight;
        this.llCatalog = llCatalog;
        this.llAloud = llAloud;
        this.llProgress = llProgress;
        this.llLight = llLight;
        this.llSetting = llSetting;
        this.slTop = slTop;
        this.slBottom = slBottom;
        this.titleBar = titleBar;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    /**
     * Resolves an id or throws with its resource name. The return type is inferred from the
     * constructor argument it fills, so the declared view classes must match the layout.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static ViewReadMenuBinding bind(@NonNull View view) {
        // Arguments follow the constructor's parameter order. Moving one changes which class each
        // found view is cast to.
        return new ViewReadMenuBinding((android.widget.FrameLayout) view, find(view, R.id.ll_top), find(view, R.id.iv_night), find(view, R.id.vw_bg), find(view, R.id.iv_back), find(view, R.id.iv_search), find(view, R.id.iv_more), find(view, R.id.ll_night), find(view, R.id.ll_catalog), find(view, R.id.ll_aloud), find(view, R.id.ll_progress), find(view, R.id.ll_light), find(view, R.id.ll_setting), find(view, R.id.sl_top), find(view, R.id.sl_bottom), find(view, R.id.title_bar));
    }

    @NonNull public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attach) {
        // The two-argument inflate attaches the layout to a non-null parent and returns the
        // parent. bind is therefore called on parent, which must be a FrameLayout that now holds
        // every id.
        inflater.inflate(R.layout.view_read_menu, parent);
        return bind(parent);
    }
}
