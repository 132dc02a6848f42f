/*
 * Handles a tap on one option of a single-choice list in the reading settings dialog, with the
 * tapped item and the list reached through Ref holders. If the tapped item is not checked yet, it
 * becomes the only checked name, the adapter redraws, and its index is passed as a string to
 * AnalyticsHelper.setScreenOrientation. The dialog then reloads its switch states, and a
 * ReadBookActivity host refreshes the book. A tap on the already checked item is ignored.
 */
package app.readconfig.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.seldara.yedw.data.bean.RQBean;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog;
import com.drake.brv.BindingAdapter;

import java.util.List;

import config.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;

public final class ItemSelectClickListener implements View.OnClickListener {


    public final BindingAdapter adapter;
    public final ReadSettingDialog dialog;
    public final ObjectRef item;
    public final ObjectRef listData;



    public ItemSelectClickListener(ReadSettingDialog dialog, BindingAdapter setupAdapter,
                                   ObjectRef item,
                                   ObjectRef listData) {


        this.listData = listData;
        this.item = item;
        this.dialog = dialog;
        this.adapter = setupAdapter;

    }

    @Override
    public final void onClick(View v) {
        ObjectRef listData3 = listData;
        // Stays 0 when no row name matches, so the first option's index is then passed on.
        int index = 0;
        ObjectRef selectedItem = item;

        ReadSettingDialog settingDialog = dialog;
        Intrinsics.checkNotNullParameter(selectedItem, "$item");
        Intrinsics.checkNotNullParameter(listData3, "$listdata3");
        Intrinsics.checkNotNullParameter(this.adapter, "$this_setup");
        Intrinsics.checkNotNullParameter(settingDialog, "this$0");
        if (!((RQBean) selectedItem.element).isCheck()) {
            int size = ((List) listData3.element).size();
            for (int i = 0; i < size; i++) {
                RQBean item1 = (RQBean) ((List) listData3.element).get(i);
                // Matching is by name, so with rows [X, Y, Z] and Z tapped, X and Y are unchecked
                // and index becomes 2.
                if (Intrinsics.areEqual(item1.getName(), ((RQBean) selectedItem.element).getName())) {
                    item1.setCheck(true);
                    index = i;
                } else {
                    ((RQBean) ((List) listData3.element).get(i)).setCheck(false);
                }
            }
            this.adapter.notifyDataSetChanged();
            AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
            // The index goes in as text: the third row gives "2".
            AnalyticsHelper.setScreenOrientation(String.valueOf(index));
            // Runs only after the new index has been passed on.
            settingDialog.loadSwitchStates();

            FragmentActivity activity = settingDialog.getActivity();
            FullBaseReadBookActivity readBookActivity;
            // Only a ReadBookActivity host is refreshed; any other activity, or none, skips the
            // refresh.
            if (activity instanceof ReadBookActivity) {
                readBookActivity = (ReadBookActivity) activity;
            } else {
                readBookActivity = null;
            }



            if (readBookActivity != null) {
                readBookActivity.refreshReadBook();
            }


        }
    }
}
