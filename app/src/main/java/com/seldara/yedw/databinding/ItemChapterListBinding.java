/*
 * Binds a chapter list row that exposes a single TextView, tvChapterName, inside a LinearLayout
 * root. Inflation flows from the one-argument inflate to the three-argument one and then to bind.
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

/** View binding of item_chapter_list (hand-written). */
public final class ItemChapterListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvChapterName;

    /**
     * The lookup is unchecked, so a layout without tv_chapter_name leaves the field null.
     */
    private ItemChapterListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the returned view is the row itself, which bind
        // needs.
        View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
        // attachToParent true requires a non-null parent, or this throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemChapterListBinding bind(@NonNull View view) {
        return new ItemChapterListBinding((LinearLayout) view);
    }
}
