/*
 * Wraps an item whose entire layout is one CheckedTextView, so root and tvName refer to the same
 * view object. The one- and two-argument inflate overloads fill in a null parent or false and call
 * the three-argument form. That form inflates unattached, adds the view to the parent if asked,
 * and then binds it.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of item_http_tts (hand-written). */
public final class ItemHttpTtsBinding implements ViewBinding {
    @NonNull public final android.widget.CheckedTextView root;
    /**
     * Same object as root; bind passes the one view for both parameters.
     */
    @NonNull public final android.widget.CheckedTextView tvName;

    public ItemHttpTtsBinding(@NonNull android.widget.CheckedTextView root, @NonNull android.widget.CheckedTextView tvName) {
        this.root = root;
        this.tvName = tvName;
    }

    @NonNull @Override public android.widget.CheckedTextView getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static ItemHttpTtsBinding bind(@NonNull View view) {
        // No child lookup is done; the cast throws ClassCastException unless the view itself is a
        // CheckedTextView.
        return new ItemHttpTtsBinding((android.widget.CheckedTextView) view, (android.widget.CheckedTextView) view);
    }

    @NonNull public static ItemHttpTtsBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ItemHttpTtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static ItemHttpTtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_http_tts, parent, false);
        // attach true needs a non-null parent, or addView throws NullPointerException.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
