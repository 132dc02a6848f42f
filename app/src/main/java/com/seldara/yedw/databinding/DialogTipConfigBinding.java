/*
 * Binds the dialog_tip_config layout: a LinearLayout root with a RadioGroup of title modes and
 * three text rows. bind requires every view: the radio group goes through the constructor, and the
 * three text views are found and assigned afterwards. Each lookup throws if its id is absent. The
 * inflate overloads default parent to null and attach to false, inflate without attaching, add the
 * view to the parent when attach is set, and call bind.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_tip_config (hand-written). */
public final class DialogTipConfigBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.RadioGroup rgTitleMode;
    /**
     * These three fields are filled by bind after construction, so they stay null on an instance
     * built directly with the constructor.
     */
    public android.widget.TextView tvHeaderLeft;
    public android.widget.TextView tvFooterMode;
    public android.widget.TextView tvTipColor;

    public DialogTipConfigBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.RadioGroup rgTitleMode) {
        this.root = root;
        this.rgTitleMode = rgTitleMode;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogTipConfigBinding bind(@NonNull View view) {
        DialogTipConfigBinding b = new DialogTipConfigBinding((android.widget.LinearLayout) view, find(view, R.id.rg_title_mode));
        b.tvHeaderLeft = find(view, R.id.tv_header_left);
        b.tvFooterMode = find(view, R.id.tv_footer_mode);
        b.tvTipColor = find(view, R.id.tv_tip_color);
        return b;
    }

    @NonNull public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false keeps the returned view the LinearLayout that bind
        // casts.
        View root = inflater.inflate(R.layout.dialog_tip_config, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
