/*
 * Binds the page-key dialog layout: two text fields and two clickable labels under a LinearLayout
 * root. The inflate overloads always inflate detached and hand the root to bind. bind looks up
 * each child by id and throws on the first one missing, so a returned binding has every field set.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_page_key (hand-written). */
public final class DialogPageKeyBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.EditText etPrev;
    @NonNull public final android.widget.EditText etNext;
    @NonNull public final android.widget.TextView tvReset;
    @NonNull public final android.widget.TextView tvOk;

    public DialogPageKeyBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.EditText etPrev, @NonNull android.widget.EditText etNext, @NonNull android.widget.TextView tvReset, @NonNull android.widget.TextView tvOk) {
        this.root = root;
        this.etPrev = etPrev;
        this.etNext = etNext;
        this.tvReset = tvReset;
        this.tvOk = tvOk;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    /**
     * T is inferred from the destination parameter, and findViewById does not check the class. A
     * mismatch therefore appears as ClassCastException where the value is passed on.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogPageKeyBinding bind(@NonNull View view) {
        return new DialogPageKeyBinding((android.widget.LinearLayout) view, find(view, R.id.et_prev), find(view, R.id.et_next), find(view, R.id.tv_reset), find(view, R.id.tv_ok));
    }

    @NonNull public static DialogPageKeyBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogPageKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    /**
     * Inflating with attachToRoot false keeps the returned view as the layout's own root, which
     * bind needs to cast to LinearLayout. addView then attaches it only when asked, and that
     * requires a non-null parent.
     */
    @NonNull public static DialogPageKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_page_key, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
