/*
 * Binds the activity_book_info screen: text views for the book's name, author, origin and intro,
 * the back view, and eight further text views from tvToc to tvChangeSource. inflate turns the
 * layout into a view tree and passes it to bind. The private constructor fills all thirteen fields
 * from that tree once.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of activity_book_info (hand-written). */
public final class ActivityBookInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final TextView tvName;
    public final TextView tvAuthor;
    public final TextView tvOrigin;
    public final TextView tvIntro;
    public final TextView tvToc;
    public final TextView tvShelf;
    public final TextView tvRead;
    public final TextView tvRefresh;
    public final TextView tvShare;
    public final TextView tvListen;
    public final TextView tvEdit;
    public final TextView tvChangeSource;

    /**
     * Each field is found under the root by id; the results are not checked, so a layout without
     * one of these ids leaves that field null.
     */
    private ActivityBookInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvName = rootView.findViewById(R.id.tv_name);
        tvAuthor = rootView.findViewById(R.id.tv_author);
        tvOrigin = rootView.findViewById(R.id.tv_origin);
        tvIntro = rootView.findViewById(R.id.tv_intro);
        tvToc = rootView.findViewById(R.id.tv_toc);
        tvShelf = rootView.findViewById(R.id.tv_shelf);
        tvRead = rootView.findViewById(R.id.tv_read);
        tvRefresh = rootView.findViewById(R.id.tv_refresh);
        tvShare = rootView.findViewById(R.id.tv_share);
        tvListen = rootView.findViewById(R.id.tv_listen);
        tvEdit = rootView.findViewById(R.id.tv_edit);
        tvChangeSource = rootView.findViewById(R.id.tv_change_source);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from its XML layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies LayoutParams for the root; attaching happens on
        // the next line, so bind receives the root and not the parent.
        View root = inflater.inflate(R.layout.activity_book_info, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityBookInfoBinding bind(@NonNull View view) {
        // Throws ClassCastException unless view is a LinearLayout.
        return new ActivityBookInfoBinding((LinearLayout) view);
    }
}
