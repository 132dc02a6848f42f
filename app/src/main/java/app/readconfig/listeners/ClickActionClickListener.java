/*
 * Turns a tap on one option of a single-choice list in the reading settings dialog into a mapping
 * of eight screen tap zones. The tapped item and the list are reached through Ref holders at click
 * time, so the listener sees whatever those holders point at when it fires. If the tapped item is
 * not checked yet, every row whose name matches it is checked and the rest unchecked. An analytics
 * event is then sent, each zone key is written through ToastUtils.setClickAction, and the adapter
 * is redrawn; a tap on the checked item does nothing.
 */
package app.readconfig.listeners;

import android.view.View;

import com.seldara.yedw.App;
import com.seldara.yedw.data.bean.RQBean;
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog;
import com.drake.brv.BindingAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import types.checker.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;

public final class ClickActionClickListener implements View.OnClickListener {
    public final BindingAdapter adapter;
    public final ReadSettingDialog dialog;

    /**
     * Ref holder whose element is the RQBean of the tapped row.
     */
    public final ObjectRef item;
    /**
     * Ref holder whose element is the whole List of RQBean rows in the group; every row's check
     * flag is rewritten on each selection.
     */
    public final ObjectRef listData;



    public ClickActionClickListener(ReadSettingDialog dialog, BindingAdapter setupAdapter,
                                    ObjectRef item,
                                    ObjectRef listData) {


        this.item = item;
        this.listData = listData;
        this.dialog = dialog;
        this.adapter = setupAdapter;



    }


    @Override
    public final void onClick(View v) {
        ObjectRef item = this.item;
        ObjectRef item2 = this.listData;
        ReadSettingDialog settingDialog = this.dialog;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(item2, "$listdata2");
        Intrinsics.checkNotNullParameter(settingDialog, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$this_setup");
        // An item that is already checked exits at once, so re-tapping the current choice sends no
        // event and writes no keys.
        if (((RQBean) item.element).isCheck() == false) {
            int size = ((List) item2.element).size();
            // Holds the last matching row; it stays 0 when no name matches, which picks the first
            // mapping.
            int itemId = 0;
            for (int i = 0; i < size; i++) {
                RQBean rQBean = (RQBean) ((List) item2.element).get(i);
                // Rows match by name equality, so rows sharing a name are all checked and itemId
                // ends at the later one. Example: list [A, B], tap B, A is unchecked, B checked,
                // itemId is 1 and the second mapping runs.
                if (Intrinsics.areEqual(rQBean.getName(), ((RQBean) item.element).getName())) {
                    rQBean.setCheck(true);
                    itemId = i;
                } else {
                    ((RQBean) ((List) item2.element).get(i)).setCheck(false);
                }

            }
            // Row 0 puts "previous page" (1) on the left-hand zones, otherwise on the right-hand ones.
            if (itemId == 0) {
                // Row 0 writes action 1 to TopLeft, MiddleLeft, BottomLeft and TopCenter, and action 2 to
                // TopRight, MiddleRight, BottomRight and BottomCenter.
                App app = App.instance;
                // App.instance must be set at this point; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(app);
                MobclickAgent.onEvent(app, "CLICK_LEFT");
                ToastUtils.setClickAction(1, settingDialog, "clickActionTopLeft");
                ToastUtils.setClickAction(1, settingDialog, "clickActionMiddleLeft");
                ToastUtils.setClickAction(1, settingDialog, "clickActionBottomLeft");
                ToastUtils.setClickAction(1, settingDialog, "clickActionTopCenter");
                ToastUtils.setClickAction(2, settingDialog, "clickActionTopRight");
                ToastUtils.setClickAction(2, settingDialog, "clickActionMiddleRight");
                ToastUtils.setClickAction(2, settingDialog, "clickActionBottomRight");
                ToastUtils.setClickAction(2, settingDialog, "clickActionBottomCenter");
            } else {
                // Any index other than 0 gets the mirrored layout: action 2 on the three left
                // zones and TopCenter, action 1 on the three right zones and BottomCenter.
                App app2 = App.instance;
                Intrinsics.checkNotNull(app2);
                MobclickAgent.onEvent(app2, "CLICK_RIGHT");
                ToastUtils.setClickAction(2, settingDialog, "clickActionTopLeft");
                ToastUtils.setClickAction(2, settingDialog, "clickActionMiddleLeft");
                ToastUtils.setClickAction(2, settingDialog, "clickActionBottomLeft");
                ToastUtils.setClickAction(2, settingDialog, "clickActionTopCenter");
                ToastUtils.setClickAction(1, settingDialog, "clickActionTopRight");
                ToastUtils.setClickAction(1, settingDialog, "clickActionMiddleRight");
                ToastUtils.setClickAction(1, settingDialog, "clickActionBottomRight");
                ToastUtils.setClickAction(1, settingDialog, "clickActionBottomCenter");

            }
            // Redrawn only after the loop and all eight writes, so every row's check state shows
            // the new single selection at once.
            adapter.notifyDataSetChanged();
        }
    }
}
