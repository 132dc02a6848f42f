package com.seldara.yedw.data.bean;

import android.view.View;

/** One banner slide: an image (remote cover, else local cover) for item type 0, else an ad view. */
public class BannerBean {
    private final String cover;
    private final Object localCover;
    private final View view;
    private final int itemType;

    public BannerBean(String cover, Object localCover, View view, int itemType) {
        this.cover = cover;
        this.localCover = localCover;
        this.view = view;
        this.itemType = itemType;
    }

    public String getCover() { return cover; }

    public Object getLocalCover() { return localCover; }

    public View getView() { return view; }

    public int getItemType() { return itemType; }
}
