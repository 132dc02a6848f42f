/*
 * Handles a tap on one option of a single-choice list in the reading settings dialog, reached
 * through Ref holders. If the tapped item is not checked yet, only rows with its name stay checked
 * and the adapter redraws. The row index is then saved as a string under "keep_light" through
 * ToastUtils.putConfig, true is posted on the LiveEventBus channel of the same name, and the
 * dialog reloads its switch states. A tap on the checked item does nothing.
 */
package app.readconfig.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.data.bean.RQBean;
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog;
import com.drake.brv.BindingAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import types.checker.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;

public final class KeepLightClickListener implements View.OnClickListener {
    public final ObjectRef item;
    public final ObjectRef listData;
    public final BindingAdapter adapter;
    public final ReadSettingDialog dialog;

    public KeepLightClickListener(ReadSettingDialog dialog, BindingAdapter setupAdapter,
                                  ObjectRef item,
                                  ObjectRef listData) {
        this.item = item;
        this.listData = listData;
        this.adapter = setupAdapter;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View it) {
        ObjectRef selectedItem = item;
        ObjectRef listData4 = listData;
        RecyclerView.Adapter setupAdapter = adapter;
        ReadSettingDialog settingDialog = dialog;
        Intrinsics.checkNotNullParameter(selectedItem, "$item");
        Intrinsics.checkNotNullParameter(listData4, "$listdata4");
        Intrinsics.checkNotNullParameter(setupAdapter, "$this_setup");
        Intrinsics.checkNotNullParameter(settingDialog, "this$0");
        // The early exit keeps a repeat tap from saving again or posting a second event.
        if (!((RQBean) selectedItem.element).isCheck()) {
            int size = ((List) listData4.element).size();
            // Stays 0 when no row matches by name; otherwise holds the last matching row.
            int index = 0;
            for (int i = 0; i < size; i++) {
                RQBean rQBean = (RQBean) ((List) listData4.element).get(i);
                if (Intrinsics.areEqual(rQBean.getName(), ((RQBean) selectedItem.element).getName())) {
                    rQBean.setCheck(true);
                    index = i;
                } else {
                    ((RQBean) ((List) listData4.element).get(i)).setCheck(false);
                }
            }
            setupAdapter.notifyDataSetChanged();
            // Concatenating with an empty string turns the index into text, so the second row
            // saves "1".
            ToastUtils.putConfig(settingDialog, "keep_light", "" + index);
            // Posted after the write, so the value is already saved when the event goes out.
            LiveEventBus.get("keep_light").post(true);
            settingDialog.loadSwitchStates();
        }
    }

}
