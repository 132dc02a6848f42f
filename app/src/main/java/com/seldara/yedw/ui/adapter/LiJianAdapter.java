/*
 * Supplies rows for a RecyclerView from the item_lijian layout. onCreateViewHolder inflates each
 * row without attaching it and wraps it in a LiJianViewHolder, which looks up the title and author
 * text, the NiceImageView cover and the root LinearLayout by id. onBindViewHolder casts the holder
 * back to LiJianViewHolder and branches on position, handling row 0 apart from every later row.
 * Both paths start from the holder's itemView.
 */
package com.seldara.yedw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import main.MainUtils;

import com.seldara.yedw.widget.NiceImageView;
import com.yystv.www.R;

/**
 * 猜你喜欢
 */
public class LiJianAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a LiJianViewHolder for every view
        // type.
        LiJianViewHolder holder1 = (LiJianViewHolder) holder;
        // The first row is bound separately from the rest. Both branches convert 15dp to pixels.
        if (position == 0) {
            View itemView = holder1.itemView;
            MainUtils.dpToPx(null, 15);
            throw null;
        } else {
            View itemView = holder1.itemView;
            MainUtils.dpToPx(null, 15);
            throw null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot stays false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lijian, parent, false);
        return new LiJianViewHolder(view);
    }

    public void setOnClick(LiJianClickListener clickListener) {
    }

    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to the
     * enclosing adapter.
     */
    public final class LiJianViewHolder extends RecyclerView.ViewHolder {
        public LiJianViewHolder(View itemView) {
            super(itemView);

            TextView titleView = itemView.findViewById(R.id.tv_title);
            TextView authorView = itemView.findViewById(R.id.tv_author);
            NiceImageView coverView = itemView.findViewById(R.id.iv_like_cover);
            LinearLayout rootLayout = itemView.findViewById(R.id.ll_rank_item);
        }
    }

    public interface LiJianClickListener {

    }
}
