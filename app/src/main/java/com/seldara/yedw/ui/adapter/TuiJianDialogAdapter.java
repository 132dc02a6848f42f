/*
 * Lists recommended books inside a dialog, one row per CustomBookBean with a cover and a title.
 * Binding loads the cover only while the activity is not finishing, always sets the title, and
 * attaches a fresh TuiJianDialogItemClickListener built from this adapter and the holder.
 * setOnClick stores the TuiJianDialogClickListener, whose onVideoClick takes a book.
 */
package com.seldara.yedw.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import types.checker.ToastUtils;

import com.seldara.yedw.data.bean.CustomBookBean;
import com.seldara.yedw.widget.NiceImageView;
import com.yystv.www.R;

import java.util.List;

/**
 * 推荐Dialog
 */

public class TuiJianDialogAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * The list passed in is kept as it is, and getItemCount reads its current size.
     */
    public List<CustomBookBean> books;
    public TuiJianDialogClickListener clickListener;

    public TuiJianDialogAdapter(Activity activity, List<CustomBookBean> books) {
        this.activity = activity;
        this.books = books;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TuiJianDialogViewHolder holder1 = (TuiJianDialogViewHolder) holder;

        // The image load is skipped once the activity is finishing. In that case a recycled cover
        // view keeps whatever image it showed before, while the title is still updated.
        if (!activity.isFinishing()) {
            ToastUtils.loadImage(activity, books.get(holder1.getAdapterPosition()).getImg())
                    .placeholder(R.drawable.image_cover_default)
                    .error(R.drawable.image_cover_default)
                    .centerCrop()
                    .into(holder1.coverView);
        }
        holder1.titleView.setText(books.get(holder1.getAdapterPosition()).getTitle());

        // Set on every bind, so each recycled row carries a listener tied to its current holder.
        holder1.rootLayout.setOnClickListener(new TuiJianDialogItemClickListener(this, holder1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the activity and attachToRoot false, so the RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tuijian_dialog, parent, false);
        return new TuiJianDialogViewHolder(view);
    }

    public void setOnClick(TuiJianDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final class TuiJianDialogViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public NiceImageView coverView;
        public LinearLayout rootLayout;

        public TuiJianDialogViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_like_title);
            coverView = itemView.findViewById(R.id.iv_like_cover);
            rootLayout = itemView.findViewById(R.id.ll_rank_item);
        }
    }

    public interface TuiJianDialogClickListener {
        void onVideoClick(CustomBookBean book);
    }
}
