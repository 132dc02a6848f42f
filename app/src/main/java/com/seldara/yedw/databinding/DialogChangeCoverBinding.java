/*
 * Binds the dialog_change_cover layout. The private constructor looks up a Toolbar and a
 * RecyclerView by id on the LinearLayout root, and the inflate overloads route through bind.
 * Lookups are unchecked, so a missing id leaves its field null.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of dialog_change_cover (hand-written). */
public final class DialogChangeCoverBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView recyclerView;

    private DialogChangeCoverBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolBar = rootView.findViewById(R.id.tool_bar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent gives only layout params. attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_change_cover, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogChangeCoverBinding bind(@NonNull View view) {
        // Throws ClassCastException if the view is not a LinearLayout.
        return new DialogChangeCoverBinding((LinearLayout) view);
    }
}
