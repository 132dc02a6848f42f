/*
 * Binds the fragment_my layout, a LinearLayout root with a column of TextView entries and a
 * version text. bind casts the root, and the constructor looks up each entry once with
 * findViewById. There are no null checks, so an id absent from the layout leaves its field null.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of res/layout/fragment_my.xml (written by hand). */
public final class FragmentMyBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Every entry is typed TextView despite the ll prefix. Each id must therefore name a TextView
     * in the layout, or the constructor's assignment fails with ClassCastException.
     */
    @NonNull public final TextView llHistory;
    @NonNull public final TextView llBookmark;
    @NonNull public final TextView llSource;
    @NonNull public final TextView llData;
    @NonNull public final TextView llClearCache;
    @NonNull public final TextView llSetting;
    @NonNull public final TextView llUpdate;
    @NonNull public final TextView llImportBook;
    @NonNull public final TextView llTxtTocRule;
    @NonNull public final TextView llHelp;
    @NonNull public final TextView llDisclaimer;
    @NonNull public final TextView tvVersion;

    private FragmentMyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        llHistory = rootView.findViewById(R.id.ll_history);
        llBookmark = rootView.findViewById(R.id.ll_bookmark);
        llSource = rootView.findViewById(R.id.ll_source);
        llData = rootView.findViewById(R.id.ll_data);
        llClearCache = rootView.findViewById(R.id.ll_clear_cache);
        llSetting = rootView.findViewById(R.id.ll_setting);
        llUpdate = rootView.findViewById(R.id.ll_update);
        llImportBook = rootView.findViewById(R.id.ll_import_book);
        llTxtTocRule = rootView.findViewById(R.id.ll_txt_toc_rule);
        llHelp = rootView.findViewById(R.id.ll_help);
        llDisclaimer = rootView.findViewById(R.id.ll_disclaimer);
        tvVersion = rootView.findViewById(R.id.tv_version);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // The passed view must be the layout's LinearLayout root; any other view type throws
        // ClassCastException here.
        return new FragmentMyBinding((LinearLayout) rootView);
    }
}
