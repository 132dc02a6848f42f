/*
 * Binds the activity_toc layout with checked lookups: bind resolves every child id through find,
 * which throws at once when one is missing, so a binding returned by bind has no null view fields.
 * The title and fragment container go through the constructor and are final. The remaining views
 * are assigned to mutable fields after construction, so they stay null on an instance made
 * directly with the constructor. Every inflate overload reaches the three-argument form, which
 * inflates, optionally attaches, then binds.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of activity_toc (hand-written). */
public final class ActivityTocBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final android.widget.TextView tvTitle;
    @NonNull public final android.widget.FrameLayout fragmentContainer;
    public android.widget.RelativeLayout llTop;
    public android.widget.ImageView ivOrder;
    public android.widget.LinearLayout llSearchBook;
    public android.widget.EditText searchInput;
    public android.widget.TextView tvToLast;
    public android.widget.TextView ivSearch;
    public android.widget.TextView ivClose;
    public android.widget.TextView ivClear;
    public android.widget.TextView ivBack;
    public android.widget.TextView tvToTop;
    public android.widget.TextView tvToCurrent;

    public ActivityTocBinding(@NonNull android.widget.FrameLayout root, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.FrameLayout fragmentContainer) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    /**
     * T is inferred from the assignment target, so a view of another class surfaces as
     * ClassCastException at the caller. An absent id raises NullPointerException carrying the full
     * resource name from getResourceName.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static ActivityTocBinding bind(@NonNull View view) {
        // The constructor arguments are evaluated first, so a missing tv_title or
        // fragment_container fails before any later field is looked up.
        ActivityTocBinding b = new ActivityTocBinding((android.widget.FrameLayout) view, find(view, R.id.tv_title), find(view, R.id.fragment_container));
        b.llTop = find(view, R.id.ll_top);
        b.ivOrder = find(view, R.id.iv_order);
        b.llSearchBook = find(view, R.id.ll_search_book);
        b.searchInput = find(view, R.id.search_input);
        b.tvToLast = find(view, R.id.tv_to_last);
        b.ivSearch = find(view, R.id.iv_search);
        b.ivClose = find(view, R.id.iv_close);
        b.ivClear = find(view, R.id.iv_clear);
        b.ivBack = find(view, R.id.iv_back);
        b.tvToTop = find(view, R.id.tv_to_top);
        b.tvToCurrent = find(view, R.id.tv_to_current);
        return b;
    }

    @NonNull public static ActivityTocBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ActivityTocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static ActivityTocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Here the parent only supplies layout params. Passing attach true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_toc, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
