/*
 * Binds the dialog_chapter_change_source layout, which holds a toolbar and result list plus a
 * ConstraintLayout section with its own chapter list and a hide image. The private constructor
 * looks each view up by id on the LinearLayout root, and inflate routes through bind. Lookups are
 * unchecked, so any id missing from the layout leaves its field null.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of dialog_chapter_change_source (hand-written). */
public final class DialogChapterChangeSourceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout clToc;
    public final RecyclerView tocRecyclerView;
    public final android.widget.ImageView ivHide;

    private DialogChapterChangeSourceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolBar = rootView.findViewById(R.id.tool_bar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        clToc = rootView.findViewById(R.id.cl_toc);
        // tocRecyclerView is a separate RecyclerView from recyclerView, looked up by its own
        // toc_recycler_view id.
        tocRecyclerView = rootView.findViewById(R.id.toc_recycler_view);
        ivHide = rootView.findViewById(R.id.iv_hide);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChapterChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChapterChangeSourceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; otherwise
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_chapter_change_source, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogChapterChangeSourceBinding bind(@NonNull View view) {
        // Throws ClassCastException if the view is not a LinearLayout.
        return new DialogChapterChangeSourceBinding((LinearLayout) view);
    }
}
