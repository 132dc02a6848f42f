/*
 * Binds a reading-style tile whose FrameLayout root holds a style image, a marker view and a
 * label. bind resolves those children through find, which fails fast with the resource name of any
 * missing id. The root also fills flStyle and flContainer, and the style image also fills
 * imgStyle, so callers reach one view under either name. The shorter inflate overloads default
 * their arguments and call the three-argument form.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of item_read_style (hand-written). */
public final class ItemReadStyleBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final android.widget.FrameLayout flStyle;
    @NonNull public final android.widget.ImageView ivStyle;
    @NonNull public final android.view.View ivDui;
    @NonNull public final android.widget.TextView tvStyle;
    @NonNull public final android.widget.ImageView imgStyle;
    @NonNull public final android.widget.FrameLayout flContainer;

    /**
     * Takes five views but fills seven fields, copying two of them into the alias fields below.
     */
    public ItemReadStyleBinding(@NonNull android.widget.FrameLayout root, @NonNull android.widget.FrameLayout flStyle, @NonNull android.widget.ImageView ivStyle, @NonNull android.view.View ivDui, @NonNull android.widget.TextView tvStyle) {
        this.root = root;
        this.flStyle = flStyle;
        this.ivStyle = ivStyle;
        this.ivDui = ivDui;
        this.tvStyle = tvStyle;
        this.imgStyle = ivStyle;
        this.flContainer = flStyle;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    /**
     * Throws NullPointerException naming the missing id instead of returning null, so a layout
     * lacking a required child fails at bind time rather than at first use.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static ItemReadStyleBinding bind(@NonNull View view) {
        // The root is passed as both root and flStyle. Children are looked up in the order
        // iv_style, iv_dui, tv_style, and the first absent one aborts the bind.
        return new ItemReadStyleBinding((android.widget.FrameLayout) view, (android.widget.FrameLayout) view, find(view, R.id.iv_style), find(view, R.id.iv_dui), find(view, R.id.tv_style));
    }

    @NonNull public static ItemReadStyleBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ItemReadStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static ItemReadStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflates unattached so bind receives the tile root, with layout params from the parent
        // when given.
        View root = inflater.inflate(R.layout.item_read_style, parent, false);
        // attach true with a null parent throws NullPointerException.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
