/*
 * Supplies slides to a carousel from a list of BannerBean items, choosing for each item between an
 * image slide and an ad slide. getItemViewType reads the item type of the bean at the real data
 * index, onCreateHolder inflates the matching layout for that type, and onBindView fills it. Image
 * slides load a picture with Glide, and ad slides host the bean's own prebuilt View.
 */
package com.seldara.yedw.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldara.yedw.data.bean.BannerBean;
import com.seldara.yedw.ui.holder.AdViewHolder;
import com.seldara.yedw.ui.holder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.yystv.www.R;

/**
 * 轮播图
 */
public class ImageAdapter extends BannerAdapter {

    /**
     * Starts with no data list passed to the base adapter.
     */
    protected ImageAdapter() {
        super(null);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the image layout, and every other value gets the ad layout.
        if (viewType == 0) {
            ImageHolder holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            return holder;
        } else {
            AdViewHolder holder = new AdViewHolder(BannerUtils.getView(parent, R.layout.banner_ad));
            return holder;
        }
    }

    @Override
    public void onBindView(Object holderx, Object datax, int position, int size) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderx;
        BannerBean data = (BannerBean) datax;
        if (holder.getItemViewType() == 0) {
            ImageHolder holder1 = (ImageHolder) holder;
            // The remote cover wins, and the local cover is used only when getCover returns null.
            Glide.with(holder.itemView)
                    .load(data.getCover() == null ? data.getLocalCover() : data.getCover())
                    .into(holder1.imageView);
        } else {
            AdViewHolder holder1 = (AdViewHolder) holder;
            // A View can have only one parent, so the ad view is moved into this slide's cleared
            // container. Rebinding a slide that already holds it leaves it in place.
            if (data.getView().getParent() != holder1.adContainer) {
                holder1.adContainer.removeAllViews();
                if (data.getView().getParent() != null) {
                    ((ViewGroup) data.getView().getParent()).removeView(data.getView());
                }
                holder1.adContainer.addView(data.getView());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The banner position is mapped to a data index with getRealPosition before the bean is
        // looked up, so the type always comes from a real list entry.
        return ((BannerBean) getData(getRealPosition(position))).getItemType();
    }
}
