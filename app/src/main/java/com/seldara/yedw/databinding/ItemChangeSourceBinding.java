/*
 * Binds one change-source row, a LinearLayout holding the tvOrigin and tvLast text views. The
 * one-argument inflate delegates to the three-argument one, which delegates to bind, so every path
 * shares the constructor's lookups.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of item_change_source (hand-written). */
public final class ItemChangeSourceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvOrigin;
    public final TextView tvLast;

    /**
     * Lookups are unchecked; an id missing from the layout leaves its field null.
     */
    private ItemChangeSourceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvOrigin = rootView.findViewById(R.id.tv_origin);
        tvLast = rootView.findViewById(R.id.tv_last);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so that bind receives the row root; an attaching inflate
        // would return the parent instead.
        View root = inflater.inflate(R.layout.item_change_source, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemChangeSourceBinding bind(@NonNull View view) {
        return new ItemChangeSourceBinding((LinearLayout) view);
    }
}
