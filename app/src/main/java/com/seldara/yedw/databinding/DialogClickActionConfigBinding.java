/*
 * Binds the dialog_click_action_config layout: a GridLayout root with nine TextViews looked up by
 * id, eight named by position and one close label. bind resolves each through find, which throws
 * NullPointerException naming any missing id, and passes them with the root in constructor order.
 * Every field is final, so a binding from bind has all nine set. The inflate overloads reach the
 * three-argument form, which inflates, attaches on request and binds.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_click_action_config (hand-written). */
public final class DialogClickActionConfigBinding implements ViewBinding {
    @NonNull public final android.widget.GridLayout root;
    @NonNull public final android.widget.TextView tvTopLeft;
    @NonNull public final android.widget.TextView tvTopCenter;
    @NonNull public final android.widget.TextView tvTopRight;
    @NonNull public final android.widget.TextView tvMiddleLeft;
    @NonNull public final android.widget.TextView ivClose;
    @NonNull public final android.widget.TextView tvMiddleRight;
    @NonNull public final android.widget.TextView tvBottomLeft;
    @NonNull public final android.widget.TextView tvBottomCenter;
    @NonNull public final android.widget.TextView tvBottomRight;

    /**
     * Parameters run through the top row, then the middle row with ivClose in the fifth slot
     * between tvMiddleLeft and tvMiddleRight, then the bottom row. All nine after the root are
     * TextViews, so a swapped argument compiles silently.
     */
    public DialogClickActionConfigBinding(@NonNull android.widget.GridLayout root, @NonNull android.widget.TextView tvTopLeft, @NonNull android.widget.TextView tvTopCenter, @NonNull android.widget.TextView tvTopRight, @NonNull android.widget.TextView tvMiddleLeft, @NonNull android.widget.TextView ivClose, @NonNull android.widget.TextView tvMiddleRight, @NonNull android.widget.TextView tvBottomLeft, @NonNull android.widget.TextView tvBottomCenter, @NonNull android.widget.TextView tvBottomRight) {
        this.root = root;
        this.tvTopLeft = tvTopLeft;
        this.tvTopCenter = tvTopCenter;
        this.tvTopRight = tvTopRight;
        this.tvMiddleLeft = tvMiddleLeft;
        this.ivClose = ivClose;
        this.tvMiddleRight = tvMiddleRight;
        this.tvBottomLeft = tvBottomLeft;
        this.tvBottomCenter = tvBottomCenter;
        this.tvBottomRight = tvBottomRight;
    }

    @NonNull @Override public android.widget.GridLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogClickActionConfigBinding bind(@NonNull View view) {
        // Ids are passed in the same order as the constructor parameters. Adding a cell means
        // changing the field, the constructor and this call together.
        return new DialogClickActionConfigBinding((android.widget.GridLayout) view, find(view, R.id.tv_top_left), find(view, R.id.tv_top_center), find(view, R.id.tv_top_right), find(view, R.id.tv_middle_left), find(view, R.id.iv_close), find(view, R.id.tv_middle_right), find(view, R.id.tv_bottom_left), find(view, R.id.tv_bottom_center), find(view, R.id.tv_bottom_right));
    }

    @NonNull public static DialogClickActionConfigBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogClickActionConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static DialogClickActionConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_click_action_config, parent, false);
        // attach true requires a non-null parent; otherwise the parent only supplies layout params
        // to inflate.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
