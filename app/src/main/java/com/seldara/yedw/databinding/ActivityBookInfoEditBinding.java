/*
 * Binds the activity_book_info_edit form: four EditText views (etName, etAuthor, etCoverUrl,
 * etIntro) and three text views. Callers reach the views through these fields after inflate or
 * bind; nothing here reads or writes their text.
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

/** View binding of activity_book_info_edit (hand-written). */
public final class ActivityBookInfoEditBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final EditText etName;
    public final EditText etAuthor;
    public final EditText etCoverUrl;
    public final EditText etIntro;
    public final TextView tvChangeCover;
    public final TextView tvSave;

    /**
     * The fields are typed by assignment, so if any et_ id belongs to a view that is not an
     * EditText, the cast throws ClassCastException here.
     */
    private ActivityBookInfoEditBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        etName = rootView.findViewById(R.id.et_name);
        etAuthor = rootView.findViewById(R.id.et_author);
        etCoverUrl = rootView.findViewById(R.id.et_cover_url);
        etIntro = rootView.findViewById(R.id.et_intro);
        tvChangeCover = rootView.findViewById(R.id.tv_change_cover);
        tvSave = rootView.findViewById(R.id.tv_save);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookInfoEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the root's LayoutParams; attachToRoot is false, so the inflated
        // root itself is what reaches bind.
        View root = inflater.inflate(R.layout.activity_book_info_edit, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityBookInfoEditBinding bind(@NonNull View view) {
        // The layout root must be a LinearLayout for this cast to succeed.
        return new ActivityBookInfoEditBinding((LinearLayout) view);
    }
}
