/*
 * Handles a tap on one TuiJianDialogAdapter row. It reads the holder's adapter position when the
 * tap happens and passes adapter.books at that index to onVideoClick.
 */
package com.seldara.yedw.ui.adapter;

import android.view.View;

/** Row tap of TuiJianDialogAdapter: hands the row's book to the adapter's click listener. */
final class TuiJianDialogItemClickListener implements View.OnClickListener {
    private final TuiJianDialogAdapter adapter;
    private final TuiJianDialogAdapter.TuiJianDialogViewHolder holder;

    TuiJianDialogItemClickListener(TuiJianDialogAdapter adapter, TuiJianDialogAdapter.TuiJianDialogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // The position is -1 while the row is being removed or not yet laid out. Such taps, and
        // taps with no listener set, are ignored.
        if (adapter.clickListener != null && position >= 0) {
            adapter.clickListener.onVideoClick(adapter.books.get(position));
        }
    }
}
