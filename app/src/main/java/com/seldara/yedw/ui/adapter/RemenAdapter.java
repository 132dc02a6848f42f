/*
 * Supplies rows for a RecyclerView from the item_remen layout. onCreateViewHolder inflates each
 * row without attaching it and wraps it in a RemenViewHolder, which looks up the title and number
 * text and the root LinearLayout by id. onBindViewHolder casts the holder back to RemenViewHolder
 * and picks a branch from position modulo 3. The first row of each run of three is handled apart
 * from the other two.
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

import com.yystv.www.R;

/**
 * 当下最热作品
 */

public class RemenAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a RemenViewHolder for every view type.
        RemenViewHolder holder1 = (RemenViewHolder) holder;
        // Positions 0, 3, 6 and so on take the first branch, and all others take the second. Both
        // convert 30dp to pixels.
        if (position % 3 == 0) {
            View itemView = holder1.itemView;
            MainUtils.dpToPx(null, 30);
            throw null;
        } else {
            View itemView = holder1.itemView;
            MainUtils.dpToPx(null, 30);
            throw null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot stays false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remen, parent, false);
        return new RemenViewHolder(view);
    }

    public void setOnClick(RemenClickListener clickListener) {
    }

    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to the
     * enclosing adapter.
     */
    public final class RemenViewHolder extends RecyclerView.ViewHolder {
        public RemenViewHolder(View itemView) {
            super(itemView);

            TextView titleView = itemView.findViewById(R.id.tv_title);
            TextView numView = itemView.findViewById(R.id.tv_num);
            LinearLayout rootLayout = itemView.findViewById(R.id.ll_rank_item);
        }
    }

    public interface RemenClickListener {

    }
}
