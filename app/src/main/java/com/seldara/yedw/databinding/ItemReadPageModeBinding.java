/*
 * Wraps a page-mode item whose entire layout is a single TextView, so root and tvPageMode are the
 * same view object. The shorter inflate overloads default the parent to null and attach to false,
 * then call the three-argument form, which inflates unattached, optionally adds the view to the
 * parent and binds it.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of item_read_page_mode (hand-written). */
public final class ItemReadPageModeBinding implements ViewBinding {
    @NonNull public final android.widget.TextView root;
    @NonNull public final android.widget.TextView tvPageMode;

    public ItemReadPageModeBinding(@NonNull android.widget.TextView root, @NonNull android.widget.TextView tvPageMode) {
        this.root = root;
        // Holds the same TextView as root, because bind passes the one view for both parameters.
        this.tvPageMode = tvPageMode;
    }

    @NonNull @Override public android.widget.TextView getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static ItemReadPageModeBinding bind(@NonNull View view) {
        // No child lookup happens; the cast throws ClassCastException unless the inflated root is
        // a TextView.
        return new ItemReadPageModeBinding((android.widget.TextView) view, (android.widget.TextView) view);
    }

    @NonNull public static ItemReadPageModeBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ItemReadPageModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static ItemReadPageModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false returns the item itself, with layout params from the
        // parent when one is given.
        View root = inflater.inflate(R.layout.item_read_page_mode, parent, false);
        // attach true requires a non-null parent, or addView throws NullPointerException.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
