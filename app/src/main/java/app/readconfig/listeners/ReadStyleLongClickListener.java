/*
 * Long-pressing a style row in the read style dialog closes the dialog and selects the style at
 * the pressed row's layout position. If a reading activity is attached, it then opens that
 * activity's style editor. The press is always reported as consumed.
 */
package app.readconfig.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;

public final class ReadStyleLongClickListener implements View.OnLongClickListener {
    public final ReadStyleDialog dialog;
    public final ItemViewHolder holder;

    public ReadStyleLongClickListener(ItemViewHolder holder, ReadStyleDialog dialog) {
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        ReadStyleDialog styleDialog = dialog;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // The position is read when the press happens, so it reflects the row's current place in
        // the list rather than its place when it was bound.
        int num = viewHolder.getLayoutPosition();
        styleDialog.dismissAllowingStateLoss();
        styleDialog.onStyleSelected(num);
        FullBaseReadBookActivity activity = styleDialog.getReadActivity();
        if (activity != null) {
            activity.openStyleEditor();
        }
        return true;
    }
}
