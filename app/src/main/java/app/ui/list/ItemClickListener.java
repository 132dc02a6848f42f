/*
 * Serves as one click listener for two kinds of list row, picked by mode. Mode 0 looks up the log
 * entry at the clicked row of an AppLogDialog adapter. If the entry's third element holds a
 * Throwable, it shows the stack trace in a TextDialog. Any other mode makes the clicked row the
 * reading background style, redraws the list, reports a BACKGROUND_SELECT analytics event and
 * applies the style.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import types.checker.ToastUtils;

import com.seldara.yedw.App;
import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.ui.about.AppLogDialog;
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog;
import com.seldara.yedw.ui.widget.dialog.TextDialog;
import com.drake.brv.BindingAdapter;
import com.umeng.analytics.MobclickAgent;

import kotlin.ExceptionsKt;
import kotlin.Triple;

public final class ItemClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;
  public final RecyclerView.ViewHolder holder;
  public final Object extra;

  public ItemClickListener(Object target, RecyclerView.ViewHolder holder, Object extra, int mode) {
    this.mode = mode;
    this.target = target;
    this.holder = holder;
    this.extra = extra;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0: {
        // target, holder and extra must have the types this mode expects, or these casts throw
        // ClassCastException.
        AppLogDialog.LogAdapter adapter = (AppLogDialog.LogAdapter) target;
        ItemViewHolder holder = (ItemViewHolder) this.holder;
        AppLogDialog appLogDialog = (AppLogDialog) extra;

        int layoutPosition = holder.getLayoutPosition();
        Triple item = (Triple) adapter.getItem(layoutPosition);
        Throwable third;
        // A row with no entry, or an entry with no throwable, does nothing.
        if (item != null && (third = (Throwable) item.getThird()) != null) {
          TextDialog dialog = new TextDialog(ExceptionsKt.stackTraceToString(third), 0, 14);
          ToastUtils.showDialog(appLogDialog, dialog);
        }
        break;
      }
      default: {
        ReadSettingDialog dialog = (ReadSettingDialog) target;
        BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) holder;
        BindingAdapter bindingAdapter = (BindingAdapter) extra;

        // The row's layout position is the style index, so tapping the third row sets styleIndex
        // to 2.
        dialog.styleIndex = bindingViewHolder.getLayoutPosition();
        bindingAdapter.notifyDataSetChanged();
        MobclickAgent.onEvent(App.instance, "BACKGROUND_SELECT", String.valueOf(dialog.styleIndex));
        dialog.changeStyle(dialog.styleIndex);
        break;
      }
    }
  }
}
