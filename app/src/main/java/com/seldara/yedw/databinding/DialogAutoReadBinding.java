/*
 * Binds the dialog_auto_read layout, checking each lookup: bind resolves six child views through
 * find and passes them with the LinearLayout root to the constructor, then sets tvSub afterwards.
 * find throws NullPointerException naming the missing resource, so any binding made by bind has
 * every field filled. All inflate overloads end in the three-argument form, which inflates against
 * the parent for layout params, attaches on request and binds.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_auto_read (hand-written). */
public final class DialogAutoReadBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar speedProgress;
    @NonNull public final android.widget.SeekBar speedSeekBar;
    @NonNull public final android.widget.TextView tvSpeed;
    @NonNull public final android.widget.TextView tvReset;
    @NonNull public final android.widget.TextView tvAdd;
    @NonNull public final android.widget.TextView tvStop;
    /**
     * tvSub is neither final nor a constructor argument. It is null on an instance built directly
     * through the constructor and is set only by bind or by a caller.
     */
    public android.widget.TextView tvSub;

    public DialogAutoReadBinding(@NonNull android.widget.LinearLayout root, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar speedProgress, @NonNull android.widget.SeekBar speedSeekBar, @NonNull android.widget.TextView tvSpeed, @NonNull android.widget.TextView tvReset, @NonNull android.widget.TextView tvAdd, @NonNull android.widget.TextView tvStop) {
        this.root = root;
        this.speedProgress = speedProgress;
        this.speedSeekBar = speedSeekBar;
        this.tvSpeed = tvSpeed;
        this.tvReset = tvReset;
        this.tvAdd = tvAdd;
        this.tvStop = tvStop;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogAutoReadBinding bind(@NonNull View view) {
        // Arguments are evaluated left to right, so the lookups happen in the listed order and the
        // first missing id stops the binding before the rest are tried.
        DialogAutoReadBinding b = new DialogAutoReadBinding((android.widget.LinearLayout) view, find(view, R.id.speed_progress), find(view, R.id.speed_seek_bar), find(view, R.id.tv_speed), find(view, R.id.tv_reset), find(view, R.id.tv_add), find(view, R.id.tv_stop));
        b.tvSub = find(view, R.id.tv_sub);
        return b;
    }

    @NonNull public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_auto_read, parent, false);
        // attach true needs a non-null parent, otherwise addView throws NullPointerException.
        if (attach) parent.addView(root);
        return bind(root);
    }
}
