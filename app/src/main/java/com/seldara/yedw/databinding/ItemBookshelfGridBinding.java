/*
 * Creates and wraps one bookshelf grid cell: a cover, a name, a download label and a check mark
 * inside a LinearLayout root. Its single inflate method both builds the views and resolves them,
 * since there is no separate bind.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of res/layout/item_bookshelf_grid.xml (written by hand). */
public final class ItemBookshelfGridBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvDownload;
    @NonNull public final ImageView ivCheck;

    /**
     * Lookups are unchecked, so a missing id leaves its field null.
     */
    private ItemBookshelfGridBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivCover = rootView.findViewById(R.id.iv_cover);
        tvName = rootView.findViewById(R.id.tv_name);
        tvDownload = rootView.findViewById(R.id.tv_download);
        ivCheck = rootView.findViewById(R.id.iv_check);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating against the parent without attaching gives the cell layout params from that
        // parent while still returning the cell, which the cast requires to be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_bookshelf_grid, parent, false);
        // A null parent skips attaching, so attach true without a parent is silently ignored.
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ItemBookshelfGridBinding(root);
    }
}
