/*
 * Holds direct references to the message, cancel and confirm views of the delete-confirmation
 * layout. The views are looked up once from a root that is already inflated, so callers avoid
 * repeated findViewById calls.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of res/layout/dialog_delete_confirm.xml (written by hand). */
public final class DialogDeleteConfirmBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvMessage;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvConfirm;

    /**
     * Each lookup is a plain findViewById on the root, so an id that is absent from the layout
     * leaves that field null instead of throwing.
     */
    private DialogDeleteConfirmBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvMessage = rootView.findViewById(R.id.tv_message);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteConfirmBinding bind(@NonNull View rootView) {
        // The cast requires the given root to be a LinearLayout; any other view throws
        // ClassCastException before any lookup runs.
        return new DialogDeleteConfirmBinding((LinearLayout) rootView);
    }
}
