/*
 * Binds the dialog_bookmark layout. The private constructor looks up the title, book text, content
 * input, footer and action labels by id on a LinearLayout root, and both inflate overloads route
 * through bind. Lookups are unchecked, so an id absent from the layout leaves its field null
 * rather than failing.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of dialog_bookmark (hand-written). */
public final class DialogBookmarkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView editBookText;
    public final EditText editContent;
    public final TextView tvFooterLeft;
    public final TextView btnCancel;
    public final TextView tvSave;

    private DialogBookmarkBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        editBookText = rootView.findViewById(R.id.edit_book_text);
        editContent = rootView.findViewById(R.id.edit_content);
        tvFooterLeft = rootView.findViewById(R.id.tv_footer_left);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
        tvSave = rootView.findViewById(R.id.tv_save);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_bookmark, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogBookmarkBinding bind(@NonNull View view) {
        // Throws ClassCastException if the view is not a LinearLayout.
        return new DialogBookmarkBinding((LinearLayout) view);
    }
}
