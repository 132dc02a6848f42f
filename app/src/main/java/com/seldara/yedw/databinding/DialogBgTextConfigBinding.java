/*
 * Binds the dialog_bg_text_config layout, which has a name label, background and text colour
 * inputs, and action labels. It uses checked lookups: find throws NullPointerException naming any
 * missing id, so bind never returns a binding with an empty field. The six required children go
 * through the constructor, while the restore and delete labels are set on the new instance after
 * it is built. The inflate overloads converge on the three-argument version, which inflates,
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

/** View binding of dialog_bg_text_config (hand-written). */
public final class DialogBgTextConfigBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.TextView tvName;
    @NonNull public final android.widget.EditText etBgColor;
    @NonNull public final android.widget.EditText etTextColor;
    @NonNull public final android.widget.TextView tvEditText;
    @NonNull public final android.widget.TextView tvBackup;
    @NonNull public final android.widget.TextView tvOk;
    /**
     * tvRestore and tvDelete are mutable and outside the constructor, so they stay null unless the
     * instance came from bind or the caller sets them.
     */
    public android.widget.TextView tvRestore;
    public android.widget.TextView tvDelete;

    public DialogBgTextConfigBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView tvName, @NonNull android.widget.EditText etBgColor, @NonNull android.widget.EditText etTextColor, @NonNull android.widget.TextView tvEditText, @NonNull android.widget.TextView tvBackup, @NonNull android.widget.TextView tvOk) {
        this.root = root;
        this.tvName = tvName;
        this.etBgColor = etBgColor;
        this.etTextColor = etTextColor;
        this.tvEditText = tvEditText;
        this.tvBackup = tvBackup;
        this.tvOk = tvOk;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogBgTextConfigBinding bind(@NonNull View view) {
        // The root cast is the first argument, so a view that is not a LinearLayout fails with
        // ClassCastException before any child lookup runs.
        DialogBgTextConfigBinding b = new DialogBgTextConfigBinding((android.widget.LinearLayout) view, find(view, R.id.tv_name), find(view, R.id.et_bg_color), find(view, R.id.et_text_color), find(view, R.id.tv_edit_text), find(view, R.id.tv_backup), find(view, R.id.tv_ok));
        b.tvRestore = find(view, R.id.tv_restore);
        b.tvDelete = find(view, R.id.tv_delete);
        return b;
    }

    @NonNull public static DialogBgTextConfigBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogBgTextConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static DialogBgTextConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_bg_text_config, parent, false);
        // Inflation passes false so the parent supplies only layout params, and attaching happens
        // here. A null parent with attach true throws.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
