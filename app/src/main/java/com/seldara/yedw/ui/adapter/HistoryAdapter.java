/*
 * Supplies rows for a RecyclerView. onCreateViewHolder inflates the item_history_my layout without
 * attaching it and wraps it in a HistoryViewHolder, whose constructor looks up the row's title
 * text, NiceImageView cover and root LinearLayout by id. onBindViewHolder casts the holder it
 * receives back to HistoryViewHolder, so the adapter works only with holders it created itself.
 */
package com.seldara.yedw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.widget.NiceImageView;
import com.yystv.www.R;

/**
 * 历史记录
 */
public class HistoryAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a HistoryViewHolder for every view
        // type.
        HistoryViewHolder holder1 = (HistoryViewHolder) holder;
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. With true,
        // inflate would return the parent instead of the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_my, parent, false);
        return new HistoryViewHolder(view);
    }

    public void setOnClick(HistoryClickListener clickListener) {
    }

    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to the
     * adapter that created it.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(View itemView) {
            super(itemView);

            TextView titleView = itemView.findViewById(R.id.tv_like_title);
            NiceImageView coverView = itemView.findViewById(R.id.iv_like_cover);
            LinearLayout rootLayout = itemView.findViewById(R.id.ll_rank_item);
        }
    }

    public interface HistoryClickListener {

    }
}
