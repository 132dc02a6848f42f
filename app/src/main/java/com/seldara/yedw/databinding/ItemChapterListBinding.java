package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of item_chapter_list (hand-written). */
public final class ItemChapterListBinding implements ViewBinding {
    @NonNull public final android.widget.TextView root;
    @NonNull public final android.widget.TextView tvChapterName;

    public ItemChapterListBinding(@NonNull android.widget.TextView root, @NonNull android.widget.TextView tvChapterName) {
        this.root = root;
        this.tvChapterName = tvChapterName;
    }

    @NonNull @Override public android.widget.TextView getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static ItemChapterListBinding bind(@NonNull View view) {
        return new ItemChapterListBinding((android.widget.TextView) view, (android.widget.TextView) view);
    }

    @NonNull public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
