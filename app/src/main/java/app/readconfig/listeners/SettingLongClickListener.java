/*
 * Handles a long press on a style row held by an ItemViewHolder. The row's layout position becomes
 * the new style, the settings dialog is dismissed first, and the dialog's read activity, if any,
 * reapplies its configuration. Returning true consumes the press.
 */
package app.readconfig.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SettingLongClickListener implements View.OnLongClickListener {
    public final ReadSettingDialog dialog;
    public final ItemViewHolder holder;


    public SettingLongClickListener(ReadSettingDialog dialog, ItemViewHolder holder) {
        this.dialog = dialog;
        this.holder = holder;
    }


    @Override
    public final boolean onLongClick(View v) {
        ReadSettingDialog settingDialog = dialog;
        RecyclerView.ViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(settingDialog, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The layout position is the style index, so the second row selects style 1.
        int adapterPosition = viewHolder.getLayoutPosition();
        // Dismissal allows state loss, so it does not throw after the host has saved its state.
        settingDialog.dismissAllowingStateLoss();
        settingDialog.changeStyle(adapterPosition);
        FullBaseReadBookActivity readBookActivity = settingDialog.getReadBookActivity();
        // With no read activity the style still changes but nothing is reapplied.
        if (readBookActivity != null) {
            readBookActivity.applyReadConfig();
        }
        return true;
    }


}
