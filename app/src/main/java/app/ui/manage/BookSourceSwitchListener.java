/*
 * Handles a book-source row's on/off switch. It finds the row's BookSource through the adapter and
 * sets its enabled flag. It then logs an analytics event named for the new state and writes the
 * item through the adapter's bookSourceDao.
 */
package app.ui.manage;

import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.App;
import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.data.entities.BookSource;
import com.seldara.yedw.ui.book.source.manage.BookSourceAdapter;
import com.seldara.yedw.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

public final class BookSourceSwitchListener implements SwitchButton.OnSwitchChangedListener {
    public final BookSourceAdapter adapter;

    public final ItemViewHolder holder;

    public BookSourceSwitchListener(BookSourceAdapter bookSourceAdapter, ItemViewHolder itemViewHolder) {
        this.adapter = bookSourceAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onSwitchChanged(boolean enabled) {
        BookSourceAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        // The layout position is read at toggle time, so the item matches where the row sits now.
        BookSource item = (BookSource) adapter.getItem(holder.getLayoutPosition());
        // A null item skips the flag, the event and the database write.
        if (item != null) {
            item.setEnabled(enabled);
            if (enabled) {
                App app = App.instance;
                // checkNotNull throws NullPointerException if App.instance is null, before the
                // event or the update runs.
                kotlin.jvm.internal.Intrinsics.checkNotNull(app);
                MobclickAgent.onEvent(app, "OPEN_SHUYUAN");
            } else {
                App app = App.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(app);
                MobclickAgent.onEvent(app, "CLOSE_SHUYUAN");
            }
            // The same object whose flag was just changed is the one persisted.
            adapter.bookSourceDao.update(item);
        }
    }
}
