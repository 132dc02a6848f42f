/*
 * Binds a cover item: an ImageView and a source label inside a LinearLayout root. Both inflate
 * overloads end in bind, and bind alone can wrap a cover view that is already inflated, resolving
 * both children once in the constructor.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of item_cover (hand-written). */
public final class ItemCoverBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivCover;
    public final TextView tvSource;

    /**
     * Lookups are unchecked; a missing id leaves its field null.
     */
    private ItemCoverBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivCover = rootView.findViewById(R.id.iv_cover);
        tvSource = rootView.findViewById(R.id.tv_source);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value the cover root, with layout params taken
        // from the parent when one is given.
        View root = inflater.inflate(R.layout.item_cover, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCoverBinding bind(@NonNull View view) {
        // Throws ClassCastException unless the view is a LinearLayout.
        return new ItemCoverBinding((LinearLayout) view);
    }
}
