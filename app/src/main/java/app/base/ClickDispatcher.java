/*
 * Routes a view click to either a list adapter or a banner adapter, depending on which constructor
 * built the dispatcher. The list constructor sets type 0 and keeps an ItemCallback as payload. The
 * banner constructor sets type 1, and clicks of that type do nothing here.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.base.BaseListAdapter;
import com.youth.banner.adapter.BannerAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 for list items, and any other value falls to the empty
     * default.
     */
    public final int type;

    public final RecyclerView.Adapter target;

    public final int position;

    public final Object payload;

    public ClickDispatcher(BaseListAdapter target, int position, ItemCallback payload) {
        this.type = 0;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    public ClickDispatcher(BannerAdapter target, Object payload, int position) {
        this.type = 1;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BaseListAdapter adapter = (BaseListAdapter) this.target;
                int position = this.position;
                ItemCallback callback = (ItemCallback) this.payload;
                BaseListAdapter.OnItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.onItemClick(position);
                }
                // This runs even when no item listener is set, and a null payload throws
                // NullPointerException here.
                callback.onBind();
                return;
            default:
                // A banner item's click is the banner library's own (private) lambda, which calls the
                // adapter's OnBannerListener itself; that branch is not repeated here.
        }
    }
}
