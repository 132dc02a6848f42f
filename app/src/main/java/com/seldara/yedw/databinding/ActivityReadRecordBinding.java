/*
 * Binds activity_read_record: a back view, a clear view and two RecyclerViews, recyclerView and
 * recyclerViewOther. inflate passes the root to bind, and the private constructor looks up the
 * four views once.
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

/** View binding of activity_read_record (hand-written). */
public final class ActivityReadRecordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final TextView tvClear;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewOther;

    /**
     * Both lists are looked up by their own ids, so code must keep recyclerView and
     * recyclerViewOther apart; an id absent from the layout leaves its field null.
     */
    private ActivityReadRecordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvClear = rootView.findViewById(R.id.tv_clear);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerViewOther = rootView.findViewById(R.id.recycler_view_other);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams, and the root itself is returned for binding.
        View root = inflater.inflate(R.layout.activity_read_record, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityReadRecordBinding bind(@NonNull View view) {
        // The cast requires the root to be a LinearLayout.
        return new ActivityReadRecordBinding((LinearLayout) view);
    }
}
