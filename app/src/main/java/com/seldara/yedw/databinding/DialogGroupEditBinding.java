/*
 * Caches the cover image, name field and delete, cancel and OK views of the group-edit dialog
 * layout, all looked up from a LinearLayout root handed to bind. There is no inflate here, so the
 * caller must supply a view that is already inflated.
 */
package com.seldara.yedw.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of res/layout/dialog_group_edit.xml (written by hand). */
public final class DialogGroupEditBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView ivCover;
    @NonNull public final EditText etGroupName;
    @NonNull public final TextView tvDelete;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvOk;

    /**
     * Lookups go straight through findViewById, so any id missing from the layout leaves its field
     * null, with no exception raised.
     */
    private DialogGroupEditBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivCover = rootView.findViewById(R.id.iv_cover);
        etGroupName = rootView.findViewById(R.id.et_group_name);
        tvDelete = rootView.findViewById(R.id.tv_delete);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvOk = rootView.findViewById(R.id.tv_ok);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGroupEditBinding bind(@NonNull View rootView) {
        return new DialogGroupEditBinding((LinearLayout) rootView);
    }
}
