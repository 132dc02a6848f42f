/*
 * Gives typed access to one bookmark row whose root is a SwipeMenuLayout holding a content area, a
 * check mark, text fields and a delete panel. Both inflate overloads end in bind, and bind can
 * also wrap a row view the caller already holds. The constructor resolves each child once.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.seldara.yedw.widget.SwipeMenuLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of item_bookmark_manage (hand-written). */
public final class ItemBookmarkManageBinding implements ViewBinding {
    private final SwipeMenuLayout rootView;
    public final LinearLayout llContent;
    public final ImageView ivCheck;
    public final TextView tvChapterName;
    public final TextView tvAuthor;
    public final TextView tvBookText;
    public final TextView tvContent;
    public final FrameLayout flDelete;

    /**
     * Lookups are unchecked, so an id missing from the row layout leaves its field null.
     */
    private ItemBookmarkManageBinding(SwipeMenuLayout rootView) {
        this.rootView = rootView;
        llContent = rootView.findViewById(R.id.ll_content);
        ivCheck = rootView.findViewById(R.id.iv_check);
        tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
        tvAuthor = rootView.findViewById(R.id.tv_author);
        tvBookText = rootView.findViewById(R.id.tv_book_text);
        tvContent = rootView.findViewById(R.id.tv_content);
        flDelete = rootView.findViewById(R.id.fl_delete);
    }

    @NonNull
    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookmarkManageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmarkManageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater builds matching layout params. Attaching is
        // done on the next line instead, because inflating with attachToRoot true would return the
        // parent, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.item_bookmark_manage, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemBookmarkManageBinding bind(@NonNull View view) {
        return new ItemBookmarkManageBinding((SwipeMenuLayout) view);
    }
}
