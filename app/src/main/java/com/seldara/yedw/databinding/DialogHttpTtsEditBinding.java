/*
 * Gives typed access to the name and URL fields and the OK view of the HTTP TTS edit dialog
 * layout. The inflate overloads build the view tree without attaching it, optionally add it to a
 * parent, and then pass the root to bind. bind resolves every child or throws.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_http_tts_edit (hand-written). */
public final class DialogHttpTtsEditBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.EditText etName;
    @NonNull public final android.widget.EditText etUrl;
    @NonNull public final android.widget.TextView tvOk;

    public DialogHttpTtsEditBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.EditText etName, @NonNull android.widget.EditText etUrl, @NonNull android.widget.TextView tvOk) {
        this.root = root;
        this.etName = etName;
        this.etUrl = etUrl;
        this.tvOk = tvOk;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    /**
     * A missing id throws NullPointerException carrying the resource name; for example, an absent
     * et_url aborts bind, so a partly filled binding is never returned.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogHttpTtsEditBinding bind(@NonNull View view) {
        // Arguments are evaluated left to right, so the first missing id among et_name, et_url and
        // tv_ok is the one reported.
        return new DialogHttpTtsEditBinding((android.widget.LinearLayout) view, find(view, R.id.et_name), find(view, R.id.et_url), find(view, R.id.tv_ok));
    }

    @NonNull public static DialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    /**
     * attach true needs a non-null parent.
     */
    @NonNull public static DialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_http_tts_edit, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
