/*
 * Feeds a carousel of CustomBookBean items, each shown in the shared image slide layout. Binding
 * casts the holder and data to their concrete types, obtains a Glide request manager for the
 * slide's view, and passes a path built from the bean's title to EmptyClickListener.resolvePath.
 */
package com.seldara.yedw.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldara.yedw.data.bean.CustomBookBean;
import com.seldara.yedw.ui.holder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.yystv.www.R;

import helper.EmptyClickListener;

/**
 * 自定义轮播图
 */

public class ImageCustomAdapter extends BannerAdapter {

    protected ImageCustomAdapter() {
        super(null);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same banner_image layout.
        ImageHolder holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        return holder;
    }

    @Override
    public void onBindView(Object holderx, Object datax, int position, int size) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderx;
        CustomBookBean bean = (CustomBookBean) datax;
        ImageHolder holder1 = (ImageHolder) holder;
        Glide.with(holder.itemView);
        // The path has the form img/<title>.webp, so a title of Tide gives img/Tide.webp.
        EmptyClickListener.resolvePath(null, "img/" + bean.getTitle() + ".webp");
        throw null;
    }
}
