/*
 * Inflates one bookshelf list row and exposes its cover, name, download label and check mark as
 * fields, keeping the LinearLayout root for getRoot. Creation and lookup happen together in
 * inflate; there is no bind for an existing view.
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

/** View binding of res/layout/item_bookshelf_list.xml (written by hand). */
public final class ItemBookshelfListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvDownload;
    @NonNull public final ImageView ivCheck;

    /**
     * Children are found by unchecked findViewById, so a missing id leaves the field null.
     */
    private ItemBookshelfListBinding(@NonNull LinearLayout rootView) {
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
    public static ItemBookshelfListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing the parent with attachToRoot false yields the row itself, carrying layout params
        // from that parent.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_bookshelf_list, parent, false);
        // Attaching needs both the flag and a non-null parent; otherwise the row is returned
        // unattached.
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ItemBookshelfListBinding(root);
    }
}
