/*
 * Binds the fragment_chapter_list layout, a FrameLayout root holding a single RecyclerView. bind
 * casts the root and requires recycler_view through find, which throws NullPointerException naming
 * the resource when the id is absent. The one- and two-argument inflate overloads pass null and
 * false as defaults to the three-argument one. That overload inflates without attaching, adds the
 * view to the parent if attach is true, and then binds it.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of fragment_chapter_list (hand-written). */
public final class FragmentChapterListBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentChapterListBinding(@NonNull android.widget.FrameLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    /**
     * T is inferred from the constructor parameter, so a view of the wrong type fails with
     * ClassCastException instead of being stored.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static FragmentChapterListBinding bind(@NonNull View view) {
        return new FragmentChapterListBinding((android.widget.FrameLayout) view, find(view, R.id.recycler_view));
    }

    @NonNull public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false makes the inflater return the FrameLayout itself,
        // which is what bind needs to cast.
        View root = inflater.inflate(R.layout.fragment_chapter_list, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
