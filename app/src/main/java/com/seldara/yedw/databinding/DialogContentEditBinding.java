/*
 * Binds the dialog_content_edit layout, a LinearLayout with a save label and an EditText for
 * content. Both are looked up in bind through find, which throws NullPointerException naming the
 * missing id. Both fields are final constructor arguments, so a binding from bind has them set.
 * The inflate overloads converge on the three-argument form, which inflates against the parent,
 * attaches on request and binds.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_content_edit (hand-written). */
public final class DialogContentEditBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.TextView tvSave;
    @NonNull public final android.widget.EditText contentView;

    public DialogContentEditBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView tvSave, @NonNull android.widget.EditText contentView) {
        this.root = root;
        this.tvSave = tvSave;
        this.contentView = contentView;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogContentEditBinding bind(@NonNull View view) {
        // The root cast runs first, so a view that is not a LinearLayout fails with
        // ClassCastException before either lookup.
        return new DialogContentEditBinding((android.widget.LinearLayout) view, find(view, R.id.tv_save), find(view, R.id.content_view));
    }

    @NonNull public static DialogContentEditBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogContentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static DialogContentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_content_edit, parent, false);
        // Passing attach true with a null parent throws NullPointerException here.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
