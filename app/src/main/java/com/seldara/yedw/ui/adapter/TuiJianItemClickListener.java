/*
 * Handles a tap on one TuiJianAdapter row. At tap time it reads the holder's adapter position and
 * passes the matching book from adapter.books to onVideoClick.
 */
package com.seldara.yedw.ui.adapter;

import android.view.View;

/** Row tap of TuiJianAdapter: hands the row's book to the adapter's click listener. */
final class TuiJianItemClickListener implements View.OnClickListener {
    private final TuiJianAdapter adapter;
    private final TuiJianAdapter.TuiJianViewHolder holder;

    TuiJianItemClickListener(TuiJianAdapter adapter, TuiJianAdapter.TuiJianViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // Taps are ignored when no listener is set or when the position is -1, which means the row
        // has no adapter position.
        if (adapter.clickListener != null && position >= 0) {
            adapter.clickListener.onVideoClick(adapter.books.get(position));
        }
    }
}
