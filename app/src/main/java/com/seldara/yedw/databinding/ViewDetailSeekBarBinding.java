/*
 * Holds the title, minus and plus buttons, seek bar and value label of one seek-bar row, each
 * found by id under a LinearLayout root. inflate always inflates unattached, adds the root to the
 * parent only on request, then hands it to bind. bind resolves every child through find and fails
 * at once if one is absent.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of view_detail_seek_bar (hand-written). */
public final class ViewDetailSeekBarBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.TextView tvSeekTitle;
    @NonNull public final android.widget.TextView ivSeekReduce;
    @NonNull public final android.widget.SeekBar seekBar;
    @NonNull public final android.widget.TextView ivSeekPlus;
    @NonNull public final android.widget.TextView tvSeekValue;

    public ViewDetailSeekBarBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView tvSeekTitle, @NonNull android.widget.TextView ivSeekReduce, @NonNull android.widget.SeekBar seekBar, @NonNull android.widget.TextView ivSeekPlus, @NonNull android.widget.TextView tvSeekValue) {
        this.root = root;
        this.tvSeekTitle = tvSeekTitle;
        this.ivSeekReduce = ivSeekReduce;
        this.seekBar = seekBar;
        this.ivSeekPlus = ivSeekPlus;
        this.tvSeekValue = tvSeekValue;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static ViewDetailSeekBarBinding bind(@NonNull View view) {
        return new ViewDetailSeekBarBinding((android.widget.LinearLayout) view, find(view, R.id.tv_seek_title), find(view, R.id.iv_seek_reduce), find(view, R.id.seek_bar), find(view, R.id.iv_seek_plus), find(view, R.id.tv_seek_value));
    }

    @NonNull public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    @NonNull public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false so the parent's LayoutParams are still generated for the root
        // before any addView.
        View root = inflater.inflate(R.layout.view_detail_seek_bar, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
