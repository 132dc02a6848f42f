/*
 * Binds a search-result row: chapter-name and content labels inside a LinearLayout root. Both
 * inflate overloads end in bind, which passes the root to the constructor for a single round of
 * lookups.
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

/** View binding of item_search_content (hand-written). */
public final class ItemSearchContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvChapterName;
    public final TextView tvContent;

    /**
     * Lookups are unchecked, so a missing id leaves its field null.
     */
    private ItemSearchContentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
        tvContent = rootView.findViewById(R.id.tv_content);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent only for layout params makes the inflater return the row itself,
        // which bind then casts.
        View root = inflater.inflate(R.layout.item_search_content, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSearchContentBinding bind(@NonNull View view) {
        return new ItemSearchContentBinding((LinearLayout) view);
    }
}
