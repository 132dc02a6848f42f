/*
 * Holds the views of the activity_audio_play layout so callers need no lookups of their own. Both
 * inflate overloads funnel into bind, which wraps the root LinearLayout. The constructor then
 * fills the six view fields by id, and all six are TextViews.
 */
package com.seldara.yedw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of activity_audio_play (hand-written). */
public final class ActivityAudioPlayBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivBack;
    public final TextView tvTitle;
    public final TextView ivPlay;
    public final TextView tvSpeed;
    public final TextView tvToc;
    public final TextView tvInfo;

    /**
     * Each lookup runs once here and is cast to the field's type at assignment, so a view of
     * another class under the same id throws ClassCastException while binding.
     */
    private ActivityAudioPlayBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivPlay = rootView.findViewById(R.id.iv_play);
        tvSpeed = rootView.findViewById(R.id.tv_speed);
        tvToc = rootView.findViewById(R.id.tv_toc);
        tvInfo = rootView.findViewById(R.id.tv_info);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the returned view is the layout
        // root and the parent only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityAudioPlayBinding bind(@NonNull View view) {
        // Throws ClassCastException unless view is a LinearLayout.
        return new ActivityAudioPlayBinding((LinearLayout) view);
    }
}
