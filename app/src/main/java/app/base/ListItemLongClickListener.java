/*
 * Long-click listener for list items that never consumes the event.
 */
package app.base;

import android.view.View;

import com.seldara.yedw.base.BaseListAdapter;

public final class ListItemLongClickListener implements View.OnLongClickListener {
    public final BaseListAdapter adapter;

    public ListItemLongClickListener(BaseListAdapter baseAdapter, int position) {
        this.adapter = baseAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.getClass();
        // Returning false leaves the long click unconsumed, so Android still delivers the ordinary
        // click on release.
        return false;
    }
}
