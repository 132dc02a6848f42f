/*
 * Inflates a popup layout with a FrameLayout root and exposes its RecyclerView, resolving both in
 * the single inflate method.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of pop_num_new (hand-written). */
public final class PopNumNewBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final RecyclerView recyclerView;

    public PopNumNewBinding(@NonNull android.widget.FrameLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    @NonNull public static PopNumNewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent-derived layout params and no attachment; whoever
        // shows the popup must place it.
        View root = inflater.inflate(R.layout.pop_num_new, null, false);
        // The recycler is found by an unchecked lookup, so a missing id passes null into the
        // constructor.
        return new PopNumNewBinding((android.widget.FrameLayout) root, root.findViewById(R.id.recycler_view));
    }
}
