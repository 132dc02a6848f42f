/*
 * Binds an existing LinearLayout root and keeps the one message TextView under it, found by id
 * when the binding is created. bind casts the root, so any other view class fails with
 * ClassCastException.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of res/layout/view_no_net.xml (written by hand). */
public final class ViewNoNetBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvNoNet;

    private ViewNoNetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvNoNet = rootView.findViewById(R.id.tv_no_net);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoNetBinding bind(@NonNull View root) {
        return new ViewNoNetBinding((LinearLayout) root);
    }
}
