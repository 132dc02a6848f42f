/*
 * Exposes the views of activity_bookmark_detail as fields: back, title and chapter-name text
 * views, editBookText and the editContent EditText, and the ivDelete, ivSave and goRead text
 * views. Every inflate call ends in bind, which wraps the root LinearLayout, and the constructor
 * looks up all eight views once.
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

/** View binding of activity_bookmark_detail (hand-written). */
public final class ActivityBookmarkDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final TextView tvTitle;
    public final TextView tvChapterName;
    public final TextView editBookText;
    public final EditText editContent;
    public final TextView ivDelete;
    public final TextView ivSave;
    public final TextView goRead;

    /**
     * Lookups are unchecked: an id not in the layout leaves its field null, and a view whose class
     * differs from the field's type throws ClassCastException.
     */
    private ActivityBookmarkDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
        editBookText = rootView.findViewById(R.id.edit_book_text);
        editContent = rootView.findViewById(R.id.edit_content);
        ivDelete = rootView.findViewById(R.id.iv_delete);
        ivSave = rootView.findViewById(R.id.iv_save);
        goRead = rootView.findViewById(R.id.go_read);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookmarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookmarkDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies the root's LayoutParams; the root itself is returned
        // and bound.
        View root = inflater.inflate(R.layout.activity_bookmark_detail, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityBookmarkDetailBinding bind(@NonNull View view) {
        // The cast requires the root to be a LinearLayout.
        return new ActivityBookmarkDetailBinding((LinearLayout) view);
    }
}
