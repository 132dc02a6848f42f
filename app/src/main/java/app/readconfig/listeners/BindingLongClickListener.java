/*
 * Handles a long press on a style row of the reading settings dialog. It takes the row's layout
 * position, closes the dialog, switches the style to that position and, if the dialog still has
 * its read activity, reapplies the reading configuration there. Returning true consumes the long
 * press, so the row's click listener does not also fire.
 */
package app.readconfig.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog;
import com.drake.brv.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BindingLongClickListener implements View.OnLongClickListener {


    public final ReadSettingDialog dialog;
    public final BindingAdapter.BindingViewHolder holder;

    @Override
    public final boolean onLongClick(View v) {
        ReadSettingDialog settingDialog = dialog;
        RecyclerView.ViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(settingDialog, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$this_onBind");
        // The layout position is used directly as the style index, so the third row selects style
        // 2.
        int adapterPosition = viewHolder.getLayoutPosition();
        // Dismissal allows state loss, so it does not throw if the host has already saved its
        // state; the style change and config apply still run afterwards.
        settingDialog.dismissAllowingStateLoss();
        settingDialog.changeStyle(adapterPosition);
        FullBaseReadBookActivity readBookActivity = settingDialog.getReadBookActivity();
        // With no read activity the style still changes but nothing is reapplied.
        if (readBookActivity != null) {
            readBookActivity.applyReadConfig();
        }
        return true;
    }

    public BindingLongClickListener(ReadSettingDialog dialog, BindingAdapter.BindingViewHolder holder) {
        this.dialog = dialog;
        this.holder = holder;

    }

}
