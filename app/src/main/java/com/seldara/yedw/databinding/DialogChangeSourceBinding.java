/*
 * Binds the dialog_change_source layout, resolving a Toolbar and a RecyclerView by id on a
 * LinearLayout root inside the private constructor, and both inflate overloads reach that
 * constructor through bind. No lookup is checked, so an id absent from the layout leaves its field
 * null.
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

/** View binding of dialog_change_source (hand-written). */
public final class DialogChangeSourceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView recyclerView;

    private DialogChangeSourceBinding(LinearLayout rootView) {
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
    public static DialogChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeSourceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here, and attaching is a separate step. A null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_change_source, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogChangeSourceBinding bind(@NonNull View view) {
        // A view that is not a LinearLayout makes this cast throw ClassCastException.
        return new DialogChangeSourceBinding((LinearLayout) view);
    }
}
