/*
 * Supplies carousel pages of CustomBookBean items, each inflated from the item_sex layout under
 * the banner's parent view. Binding casts the holder and data to their concrete types and requests
 * the bean's image through ToastUtils.loadImage. The view holder looks up the views of that layout
 * by id when it is created.
 */
package com.seldara.yedw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import types.checker.ToastUtils;

import com.seldara.yedw.data.bean.CustomBookBean;
import com.seldara.yedw.widget.NiceImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.yystv.www.R;

/**
 * 精品榜单
 */

public class SexAdapter extends BannerAdapter {

    protected SexAdapter() {
        super(null);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's own context and attachToRoot false, so the carousel itself
        // decides when to add the page.
        return new SexViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sex, parent, false));
    }

    @Override
    public void onBindView(Object holderx, Object datax, int position, int size) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderx;
        CustomBookBean bean = (CustomBookBean) datax;
        SexViewHolder holder1 = (SexViewHolder) holder;
        ToastUtils.loadImage(null, bean.getImg());
        throw null;
    }

    public void setOnClick(SexClickListener clickListener) {
    }

    /**
     * A holder is created only by onCreateHolder, once per inflated item_sex view, so each lookup
     * by id runs against that layout.
     */
    public final class SexViewHolder extends RecyclerView.ViewHolder {
        public SexViewHolder(View itemView) {
            super(itemView);

            TextView titleView = itemView.findViewById(R.id.tv_good_title);
            TextView tuijianView = itemView.findViewById(R.id.tv_tuijian);
            TextView liyouView = itemView.findViewById(R.id.tv_liyou);
            NiceImageView coverView = itemView.findViewById(R.id.iv_good_cover);
            TextView authorView = itemView.findViewById(R.id.tv_good_author);
            TextView descView = itemView.findViewById(R.id.tv_good_desc);
            LinearLayout rootLayout = itemView.findViewById(R.id.ll_parent);
        }
    }

    /**
     * Declares no methods, and setOnClick takes it as its parameter type.
     */
    public interface SexClickListener {

    }
}
