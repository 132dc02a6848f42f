/*
 * Binds one row of the book import list: an icon, a selection CheckBox, and name and tag labels
 * inside a LinearLayout root. Each inflate path ends in bind, which hands the root to the
 * constructor for a single round of lookups.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of item_import_book (hand-written). */
public final class ItemImportBookBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final CheckBox cbSelect;
    public final TextView tvName;
    public final TextView tvTag;

    /**
     * Lookups are unchecked, so an id absent from the layout leaves its field null rather than
     * failing here.
     */
    private ItemImportBookBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivIcon = rootView.findViewById(R.id.iv_icon);
        cbSelect = rootView.findViewById(R.id.cb_select);
        tvName = rootView.findViewById(R.id.tv_name);
        tvTag = rootView.findViewById(R.id.tv_tag);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImportBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row gets no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImportBookBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, so the inflater returns the row root that
        // bind casts.
        View root = inflater.inflate(R.layout.item_import_book, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemImportBookBinding bind(@NonNull View view) {
        return new ItemImportBookBinding((LinearLayout) view);
    }
}
