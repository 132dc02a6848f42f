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
    @NonNull public final TextView tabMy;

    private ActivityMainBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.content = LayoutMainContentBinding.bind(rootView.findViewById(R.id.content));
        this.tabBookshelf = rootView.findViewById(R.id.tab_bookshelf);
        this.tabJingxuan = rootView.findViewById(R.id.tab_jingxuan);
        this.tabFenlei = rootView.findViewById(R.id.tab_fenlei);
        this.tabMy = rootView.findViewById(R.id.tab_my);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
