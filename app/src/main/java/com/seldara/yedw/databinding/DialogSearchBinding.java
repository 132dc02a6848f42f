/*
 * Wraps the dialog_search layout, whose root is a LinearLayout, and exposes its input field and
 * two text actions as fields. Callers either inflate the layout through one of the two inflate
 * overloads or wrap a view they already hold with bind. Both routes end in the private
 * constructor, which looks up each child by id once.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of dialog_search (hand-written). */
public final class DialogSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText inputField;
    public final TextView tvCancel;
    public final TextView tvOk;

    /**
     * Each child is looked up with findViewById and stored as returned, so a field is null when
     * the layout has no view with that id.
     */
    private DialogSearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        inputField = rootView.findViewById(R.id.input_field);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvOk = rootView.findViewById(R.id.tv_ok);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent; that root is what bind casts to LinearLayout. The view is then added to
        // the parent by hand when asked.
        View root = inflater.inflate(R.layout.dialog_search, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogSearchBinding bind(@NonNull View view) {
        return new DialogSearchBinding((LinearLayout) view);
    }
}
