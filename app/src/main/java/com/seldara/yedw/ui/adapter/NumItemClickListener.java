package com.seldara.yedw.ui.adapter;

import android.view.View;

/** Row tap of NumAdapter: hands the row's number to the adapter's click listener. */
final class NumItemClickListener implements View.OnClickListener {
    private final NumAdapter adapter;
    private final NumAdapter.NumViewHolder holder;

    NumItemClickListener(NumAdapter adapter, NumAdapter.NumViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (adapter.clickListener != null && position >= 0) {
            adapter.clickListener.onNumberSelected(adapter.numbers.get(position));
        }
    }
}
