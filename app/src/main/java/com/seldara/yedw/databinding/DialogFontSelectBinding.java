/*
 * Binds the font-selection layout's list and folder label under a LinearLayout root. inflate
 * creates the view tree, and bind resolves both children, throwing if either id is missing.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_font_select (hand-written). */
public final class DialogFontSelectBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Not final and not a constructor argument: bind sets it right after construction. An instance
     * made through the public constructor directly leaves it null until someone assigns it.
     */
    public android.widget.TextView tvFolder;

    public DialogFontSelectBinding(@NonNull android.widget.LinearLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogFontSelectBinding bind(@NonNull View view) {
        // The list is resolved first, so when both ids are missing the exception names
        // recycler_view.
        DialogFontSelectBinding b = new DialogFontSelectBinding((android.widget.LinearLayout) view, find(view, R.id.recycler_view));
        b.tvFolder = find(view, R.id.tv_folder);
        return b;
    }

    @NonNull public static DialogFontSelectBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogFontSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    /**
     * The two shorter overloads pass attach false, so parent may be null there. Passing true here
     * with a null parent fails at addView.
     */
    @NonNull public static DialogFontSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_font_select, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
