package com.seldara.yedw.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Banner ad slide: the inflated banner_ad view is the container the ad view goes in. */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup adContainer;

    public AdViewHolder(View view) {
        super(view);
        adContainer = (ViewGroup) view;
    }
}
