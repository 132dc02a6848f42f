/*
 * Binds the dialog_toc_regex layout: a LinearLayout root with a confirm text, a cancel text and a
 * RecyclerView. bind finds tv_ok and recycler_view for the constructor, then finds tv_cancel and
 * sets it on the new object. find throws NullPointerException naming the resource when any of the
 * three ids is absent. Each inflate overload delegates to the three-argument one, which inflates
 * without attaching, adds the view to the parent only when attach is true, and binds the result.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_toc_regex (hand-written). */
public final class DialogTocRegexBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.TextView tvOk;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Left mutable and assigned in bind after construction, so it is null on an instance made
     * straight from the constructor.
     */
    public android.widget.TextView tvCancel;

    public DialogTocRegexBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView tvOk, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.root = root;
        this.tvOk = tvOk;
        this.recyclerView = recyclerView;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogTocRegexBinding bind(@NonNull View view) {
        DialogTocRegexBinding b = new DialogTocRegexBinding((android.widget.LinearLayout) view, find(view, R.id.tv_ok), find(view, R.id.recycler_view));
        b.tvCancel = find(view, R.id.tv_cancel);
        return b;
    }

    @NonNull public static DialogTocRegexBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogTocRegexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static DialogTocRegexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Passing false keeps the returned view the LinearLayout root that bind casts, not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_toc_regex, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
