/*
 * Shows recommended books as cards with a cover image and a title, taking its data from a
 * CustomBookBean list passed in by the caller. Each bind loads the cover through
 * ToastUtils.loadImage, sets the title, picks a tag badge by position and attaches a fresh
 * TuiJianItemClickListener built from this adapter and the holder. setOnClick stores a
 * TuiJianClickListener, whose onVideoClick takes a book.
 */
package com.seldara.yedw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import types.checker.ToastUtils;

import com.seldara.yedw.data.bean.CustomBookBean;
import com.seldara.yedw.widget.NiceImageView;
import com.yystv.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */
public class TuiJianAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's list is assigned, not copied, and getItemCount reads its current size.
     */
    public List<CustomBookBean> books;
    public TuiJianClickListener clickListener;

    /**
     * Accepts a FragmentActivity but keeps it as a plain Context for inflation, image loading and
     * drawable lookups.
     */
    public TuiJianAdapter(FragmentActivity context, ArrayList<CustomBookBean> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TuiJianViewHolder holder1 = (TuiJianViewHolder) holder;

        // The default cover serves as both the loading placeholder and the error image. centerCrop
        // scales the image to fill the cover view and crops the overflow.
        ToastUtils.loadImage(context, books.get(holder1.getAdapterPosition()).getImg())
                .placeholder(R.drawable.image_cover_default)
                .error(R.drawable.image_cover_default)
                .centerCrop()
                .into(holder1.coverView);
        holder1.titleView.setText(books.get(holder1.getAdapterPosition()).getTitle());

        // Only the first row gets the ic_hot_new badge, and every other row gets ic_hot_rightyuan.
        // Both branches set a drawable, so a recycled row never keeps the badge of the row it
        // showed before.
        if (position == 0) {
            holder1.tagIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_hot_new));
        } else {
            holder1.tagIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_hot_rightyuan));
        }

        // Set on every bind, replacing any listener the recycled row carried from an earlier
        // position.
        holder1.rootLayout.setOnClickListener(new TuiJianItemClickListener(this, holder1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tuijian_find, parent, false);
        return new TuiJianViewHolder(view);
    }

    public void setOnClick(TuiJianClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final class TuiJianViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public NiceImageView coverView;
        public ConstraintLayout rootLayout;
        public ImageView tagIcon;

        public TuiJianViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_like_title);
            tagIcon = itemView.findViewById(R.id.iv_tj);
            coverView = itemView.findViewById(R.id.iv_like_cover);
            rootLayout = itemView.findViewById(R.id.ll_rank_item);
        }
    }

    public interface TuiJianClickListener {
        void onVideoClick(CustomBookBean book);
    }
}
