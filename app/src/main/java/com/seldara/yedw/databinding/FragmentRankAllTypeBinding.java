/*
 * Wraps an already inflated rank screen with a LinearLayout root. It resolves four tab TextViews
 * and a ViewPager2 once, so callers use fields instead of repeated lookups. There is no inflate
 * method, so the caller must create the layout before calling bind.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.yystv.www.R;

/** View binding of res/layout/fragment_rank_all_type.xml (written by hand). */
public final class FragmentRankAllTypeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvHot;
    @NonNull public final TextView tvOver;
    @NonNull public final TextView tvReputation;
    @NonNull public final TextView tvNew;
    @NonNull public final ViewPager2 viewPager;

    /**
     * Lookups are unchecked: an id absent from the layout leaves its field null here instead of
     * failing.
     */
    private FragmentRankAllTypeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvHot = rootView.findViewById(R.id.tv_hot);
        this.tvOver = rootView.findViewById(R.id.tv_over);
        this.tvReputation = rootView.findViewById(R.id.tv_reputation);
        this.tvNew = rootView.findViewById(R.id.tv_new);
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankAllTypeBinding bind(@NonNull View root) {
        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new FragmentRankAllTypeBinding((LinearLayout) root);
    }
}
