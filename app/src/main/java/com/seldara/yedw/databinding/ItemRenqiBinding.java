/*
 * Resolves the views of one item laid out in a ConstraintLayout root: an inner ConstraintLayout, a
 * LinearLayout, images and a name label. Only bind exists, so the caller inflates the layout and
 * this class performs the lookups once.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of res/layout/item_renqi.xml (written by hand). */
public final class ItemRenqiBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout clItem;
    @NonNull public final LinearLayout llItem;
    @NonNull public final ImageView ivIcon;
    @NonNull public final ImageView ivPic;
    @NonNull public final TextView tvName;

    /**
     * Lookups are unchecked; any id absent from the layout leaves its field null.
     */
    private ItemRenqiBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.clItem = rootView.findViewById(R.id.cl_item);
        this.llItem = rootView.findViewById(R.id.ll_item);
        this.ivIcon = rootView.findViewById(R.id.iv_icon);
        this.ivPic = rootView.findViewById(R.id.iv_icon);
        this.tvName = rootView.findViewById(R.id.tv_name);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRenqiBinding bind(@NonNull View root) {
        // Throws ClassCastException if the given view is not a ConstraintLayout.
        return new ItemRenqiBinding((ConstraintLayout) root);
    }
}
