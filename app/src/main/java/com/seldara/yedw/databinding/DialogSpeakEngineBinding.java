/*
 * Binds the dialog_speak_engine layout: a LinearLayout root holding a RecyclerView, four text
 * actions and a system engines container. bind looks up every child through find, which throws as
 * soon as an id is absent. It passes five of the views to the constructor and then sets
 * llSystemEngines on the new object. Every inflate overload funnels into the three-argument form,
 * which inflates without attaching and then calls bind.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_speak_engine (hand-written). */
public final class DialogSpeakEngineBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final android.widget.TextView tvImport;
    @NonNull public final android.widget.TextView tvCancel;
    @NonNull public final android.widget.TextView tvBookSource;
    @NonNull public final android.widget.TextView tvOk;
    /**
     * Not final and not a constructor argument. bind assigns it right after construction, so an
     * instance made directly through the public constructor leaves it null until a caller sets it.
     */
    public android.widget.LinearLayout llSystemEngines;

    public DialogSpeakEngineBinding(@NonNull android.widget.LinearLayout root, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView tvImport, @NonNull android.widget.TextView tvCancel, @NonNull android.widget.TextView tvBookSource, @NonNull android.widget.TextView tvOk) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.tvImport = tvImport;
        this.tvCancel = tvCancel;
        this.tvBookSource = tvBookSource;
        this.tvOk = tvOk;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    /**
     * T is inferred from the field or parameter receiving the result, so a view of the wrong type
     * fails with ClassCastException at that assignment. A missing id raises NullPointerException
     * carrying the resource name, so a layout mismatch shows up at bind time rather than at first
     * use.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogSpeakEngineBinding bind(@NonNull View view) {
        DialogSpeakEngineBinding b = new DialogSpeakEngineBinding((android.widget.LinearLayout) view, find(view, R.id.recycler_view), find(view, R.id.tv_import), find(view, R.id.tv_cancel), find(view, R.id.tv_book_source), find(view, R.id.tv_ok));
        b.llSystemEngines = find(view, R.id.ll_system_engines);
        return b;
    }

    @NonNull public static DialogSpeakEngineBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogSpeakEngineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static DialogSpeakEngineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attach is honoured by addView instead of by the inflater, so root stays the layout's own
        // LinearLayout, which bind casts.
        View root = inflater.inflate(R.layout.dialog_speak_engine, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
