/*
 * Binds the reading screen, activity_book_read, whose root is a FrameLayout holding a page view, a
 * chapter-name text view, a search menu and a read menu. bind requires each of the four views:
 * find throws with the id's resource name when one is absent, so a broken layout fails at bind
 * rather than at first use. The constructor is public and only stores views, so a binding can also
 * be built from views obtained elsewhere.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of activity_book_read (hand-written). */
public final class ActivityBookReadBinding implements ViewBinding {
    /**
     * Public here, and also returned by getRoot.
     */
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final com.seldara.yedw.ui.book.read.page.ReadView readView;
    @NonNull public final android.widget.TextView tvChapterName;
    @NonNull public final com.seldara.yedw.ui.book.read.SearchMenu searchMenu;
    @NonNull public final com.seldara.yedw.ui.book.read.ReadMenu readMenu;

    public ActivityBookReadBinding(@NonNull android.widget.FrameLayout root, @NonNull com.seldara.yedw.ui.book.read.page.ReadView readView, @NonNull android.widget.TextView tvChapterName, @NonNull com.seldara.yedw.ui.book.read.SearchMenu searchMenu, @NonNull com.seldara.yedw.ui.book.read.ReadMenu readMenu) {
        this.root = root;
        this.readView = readView;
        this.tvChapterName = tvChapterName;
        this.searchMenu = searchMenu;
        this.readMenu = readMenu;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    /**
     * T is inferred from the constructor parameter each result is passed to, so a view of the
     * wrong class throws ClassCastException during bind.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        // getResourceName turns the id into its package:type/entry name for the message.
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static ActivityBookReadBinding bind(@NonNull View view) {
        return new ActivityBookReadBinding((android.widget.FrameLayout) view, find(view, R.id.read_view), find(view, R.id.tv_chapter_name), find(view, R.id.search_menu), find(view, R.id.read_menu));
    }

    @NonNull public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    /**
     * Same as the three-argument form with attach false: parent, if any, only supplies the root's
     * LayoutParams.
     */
    @NonNull public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_book_read, parent, false);
        // A true attach needs a non-null parent; the root, not the parent, goes on to bind.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
