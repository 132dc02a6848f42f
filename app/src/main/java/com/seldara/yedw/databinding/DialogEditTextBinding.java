/*
 * Wraps the single edit field of the text-entry dialog layout together with its FrameLayout root.
 * Every inflate overload ends in bind, which resolves the field and throws if it is absent, so a
 * returned binding always has editView set.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_edit_text (hand-written). */
public final class DialogEditTextBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final android.widget.EditText editView;

    public DialogEditTextBinding(@NonNull android.widget.FrameLayout root, @NonNull android.widget.EditText editView) {
        this.root = root;
        this.editView = editView;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    /**
     * The return type is inferred from the caller's target, so a view of the wrong class surfaces
     * as ClassCastException where the value is assigned. A missing id raises NullPointerException
     * that names the resource.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogEditTextBinding bind(@NonNull View view) {
        return new DialogEditTextBinding((android.widget.FrameLayout) view, find(view, R.id.edit_view));
    }

    @NonNull public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    /**
     * Inflates without attaching so the layout's own root comes back. When attach is true, parent
     * must be non-null, because addView is called on it directly.
     */
    @NonNull public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
