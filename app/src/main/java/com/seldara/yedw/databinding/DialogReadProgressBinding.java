/*
 * Binds the reading-progress dialog layout: a mask view, a page seek bar and previous and next
 * labels under a LinearLayout root. inflate builds it detached and calls bind. bind looks up each
 * child and throws on the first missing id, so no field of a bound instance is null.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_read_progress (hand-written). */
public final class DialogReadProgressBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    /**
     * Typed as View, so the layout may use any view class for fl_mask_light.
     */
    @NonNull public final android.view.View flMaskLight;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekReadPage;
    @NonNull public final android.widget.TextView tvPre;
    @NonNull public final android.widget.TextView tvNext;

    public DialogReadProgressBinding(@NonNull android.widget.LinearLayout root, @NonNull android.view.View flMaskLight, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekReadPage, @NonNull android.widget.TextView tvPre, @NonNull android.widget.TextView tvNext) {
        this.root = root;
        this.flMaskLight = flMaskLight;
        this.seekReadPage = seekReadPage;
        this.tvPre = tvPre;
        this.tvNext = tvNext;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    /**
     * A missing id becomes NullPointerException with the resource name. A view of the wrong class
     * fails with ClassCastException at the call site.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogReadProgressBinding bind(@NonNull View view) {
        return new DialogReadProgressBinding((android.widget.LinearLayout) view, find(view, R.id.fl_mask_light), find(view, R.id.seek_read_page), find(view, R.id.tv_pre), find(view, R.id.tv_next));
    }

    @NonNull public static DialogReadProgressBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogReadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    /**
     * Inflates with attachToRoot false so the returned root is the layout's own LinearLayout.
     * attach true requires a non-null parent.
     */
    @NonNull public static DialogReadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_read_progress, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
