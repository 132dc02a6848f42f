/*
 * Binds the dialog_bottom_line layout, a FrameLayout holding four IndicatorSeekBar controls, with
 * checked lookups done in bind. Each bar is found by an id with an hpb prefix that differs from
 * its field name: for example, leftRight comes from hpb_left_right. A renamed id must therefore be
 * changed in bind, since it cannot be matched by field name. All fields are final and come through
 * the constructor, and the inflate overloads converge on the three-argument form.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_bottom_line (hand-written). */
public final class DialogBottomLineBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout root;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar leftRight;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar line;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar paragraph;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar topBottom;

    public DialogBottomLineBinding(@NonNull android.widget.FrameLayout root, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar leftRight, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar line, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar paragraph, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar topBottom) {
        this.root = root;
        this.leftRight = leftRight;
        this.line = line;
        this.paragraph = paragraph;
        this.topBottom = topBottom;
    }

    @NonNull @Override public android.widget.FrameLayout getRoot() { return root; }

    /**
     * Throws NullPointerException naming the resource when the id is absent, so bind never
     * produces a binding with a null bar.
     */
    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogBottomLineBinding bind(@NonNull View view) {
        // Arguments map in constructor order: hpb_left_right, hpb_line, hpb_paragraph,
        // hpb_top_bottom. Because all four share a type, swapping two compiles but wires the wrong
        // bar to the field.
        return new DialogBottomLineBinding((android.widget.FrameLayout) view, find(view, R.id.hpb_left_right), find(view, R.id.hpb_line), find(view, R.id.hpb_paragraph), find(view, R.id.hpb_top_bottom));
    }

    @NonNull public static DialogBottomLineBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogBottomLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static DialogBottomLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_bottom_line, parent, false);
        // attach true with a null parent throws NullPointerException at addView.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
