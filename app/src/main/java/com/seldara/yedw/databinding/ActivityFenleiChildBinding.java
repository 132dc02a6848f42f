/*
 * Binds activity_fenlei_child: a back view, four text views tvHot, tvNew, tvReputation and tvOver,
 * and the rfRvBooks list. inflate builds the tree without a parent, and bind wraps its
 * LinearLayout root; the constructor looks the six views up once.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerView;
import com.yystv.www.R;

/** View binding of res/layout/activity_fenlei_child.xml (written by hand). */
public final class ActivityFenleiChildBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView ivBack;
    @NonNull public final TextView tvHot;
    @NonNull public final TextView tvNew;
    @NonNull public final TextView tvReputation;
    @NonNull public final TextView tvOver;
    @NonNull public final RefreshRecyclerView rfRvBooks;

    private ActivityFenleiChildBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.tvHot = rootView.findViewById(R.id.tv_hot);
        this.tvNew = rootView.findViewById(R.id.tv_new);
        this.tvReputation = rootView.findViewById(R.id.tv_reputation);
        this.tvOver = rootView.findViewById(R.id.tv_over);
        // rf_rv_books has to be a RefreshRecyclerView from the app's widget package, or the
        // assignment throws ClassCastException.
        this.rfRvBooks = rootView.findViewById(R.id.rf_rv_books);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFenleiChildBinding bind(@NonNull View root) {
        // The cast requires the root to be a LinearLayout.
        return new ActivityFenleiChildBinding((LinearLayout) root);
    }

    @NonNull
    public static ActivityFenleiChildBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout_ attributes yield no LayoutParams until it
        // is added to a parent.
        return bind(inflater.inflate(R.layout.activity_fenlei_child, null, false));
    }
}
