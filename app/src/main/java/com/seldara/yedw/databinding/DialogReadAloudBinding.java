/*
 * Gathers the views of the read-aloud dialog layout: the chapter label, the speech-rate seek bar
 * and the play, stop, chapter, speed, engine and follow-system controls. Eight children go through
 * the constructor. The next-chapter and speed-forbidden labels are set by bind afterwards, so only
 * instances made by bind have them filled. inflate creates the layout detached and routes through
 * bind, which throws on any missing id.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yystv.www.R;

/** View binding of dialog_read_aloud (hand-written). */
public final class DialogReadAloudBinding implements ViewBinding {
    @NonNull public final android.widget.LinearLayout root;
    @NonNull public final android.widget.TextView tvChapter;
    @NonNull public final com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekTtsSpeechRate;
    @NonNull public final android.widget.TextView tvPlay;
    @NonNull public final android.widget.TextView tvStop;
    @NonNull public final android.widget.TextView tvLastChapter;
    @NonNull public final android.widget.TextView tvTtsSpeedAdd;
    @NonNull public final android.widget.TextView tvEngine;
    @NonNull public final android.widget.TextView tvFollowSys;
    /**
     * Mutable and outside the constructor, these two are filled by bind after the object exists.
     * Code that calls the public constructor itself must set them or they stay null.
     */
    public android.widget.TextView tvNextChapter;
    public android.widget.TextView tvSpeedForbidden;

    public DialogReadAloudBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView tvChapter, @NonNull com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar seekTtsSpeechRate, @NonNull android.widget.TextView tvPlay, @NonNull android.widget.TextView tvStop, @NonNull android.widget.TextView tvLastChapter, @NonNull android.widget.TextView tvTtsSpeedAdd, @NonNull android.widget.TextView tvEngine, @NonNull android.widget.TextView tvFollowSys) {
        this.root = root;
        this.tvChapter = tvChapter;
        this.seekTtsSpeechRate = seekTtsSpeechRate;
        this.tvPlay = tvPlay;
        this.tvStop = tvStop;
        this.tvLastChapter = tvLastChapter;
        this.tvTtsSpeedAdd = tvTtsSpeedAdd;
        this.tvEngine = tvEngine;
        this.tvFollowSys = tvFollowSys;
    }

    @NonNull @Override public android.widget.LinearLayout getRoot() { return root; }

    private static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return v;
    }

    @NonNull public static DialogReadAloudBinding bind(@NonNull View view) {
        // All eight constructor lookups run before the two later ones, so a missing
        // tv_next_chapter is reported only when every earlier id is present.
        DialogReadAloudBinding b = new DialogReadAloudBinding((android.widget.LinearLayout) view, find(view, R.id.tv_chapter), find(view, R.id.seek_tts_speech_rate), find(view, R.id.tv_play), find(view, R.id.tv_stop), find(view, R.id.tv_last_chapter), find(view, R.id.tv_tts_speed_add), find(view, R.id.tv_engine), find(view, R.id.tv_follow_sys));
        b.tvNextChapter = find(view, R.id.tv_next_chapter);
        // This is the last lookup; its failure still throws out of bind, so the partly filled
        // binding is never returned.
        b.tvSpeedForbidden = find(view, R.id.tv_speed_forbidden);
        return b;
    }

    @NonNull public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) { return inflate(inflater, parent, false); }
    /**
     * With attach true, parent must be non-null, because it is used directly for addView.
     */
    @NonNull public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_read_aloud, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
}
