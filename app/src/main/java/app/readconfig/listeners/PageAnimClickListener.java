/*
 * Applies the page-turn animation chosen from a single-choice list in the reading settings dialog.
 * The tapped item and the full list come through Ref holders; when the tapped item is not yet
 * checked, only rows with its name stay checked and the adapter redraws. The open book's own
 * animation is then cleared, an analytics event is sent, the global setting is written for the
 * chosen index, the read activity's style is reapplied if there is one, and the read controller
 * refreshes. Tapping the checked item changes nothing.
 */
package app.readconfig.listeners;

import android.view.View;

import com.seldara.yedw.App;
import com.seldara.yedw.data.bean.RQBean;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog;
import com.drake.brv.BindingAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;
import reader.ReadAloudController;

public final class PageAnimClickListener implements View.OnClickListener {

    public final ObjectRef item;
    public final BindingAdapter adapter;
    public final ObjectRef listData;
    public final ReadSettingDialog dialog;

    public PageAnimClickListener(ReadSettingDialog dialog, BindingAdapter setupAdapter,
                                 ObjectRef item,
                                 ObjectRef listData) {
        this.item = item;
        this.listData = listData;
        this.adapter = setupAdapter;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {


        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(listData, "$listdata1");
        Intrinsics.checkNotNullParameter(adapter, "$this_setup");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The early exit keeps a repeat tap from resending the event or refreshing the page.
        if (!((RQBean) item.element).isCheck()) {
            int size = ((List) listData.element).size();
            // The last matching row wins; with no match the index stays 0 and the first case is
            // taken.
            int index = 0;
            for (int i = 0; i < size; i++) {
                RQBean rQBean = (RQBean) ((List) listData.element).get(i);
                if (Intrinsics.areEqual(rQBean.getName(), ((RQBean) item.element).getName())) {
                    rQBean.setCheck(true);
                    index = i;
                } else {
                    ((RQBean) ((List) listData.element).get(i)).setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();
            ReadAloudController instance = ReadAloudController.INSTANCE;

            // Cleared before the switch, so even an index outside 0 to 4 clears the book's value
            // while the global setting stays as it was.
            Book book = ReadAloudController.book;
            if (book != null) {
                book.setPageAnim((Integer) null);
            }

            // Index 0 is "no animation"; the others map to cover, slide, simulation and scroll.
            switch (index) {
                // Stored values are shifted against the index: 0 stores 4, 1 stores 0, 2 stores 1,
                // 3 stores 2, 4 stores 3. Example: the third row gives index 2, sends
                // PAGEDOWN_MODE_SLIDE and stores 1.
                case 0:
                    App app = App.instance;
                    // App.instance must be set here; checkNotNull throws otherwise, as in each
                    // case below.
                    Intrinsics.checkNotNull(app);
                    MobclickAgent.onEvent(app, "PAGEDOWN_MODE_NOTHING");
                    ReadBookConfig.INSTANCE.setPageAnim(4);

                    break;
                case 1:
                    app = App.instance;
                    Intrinsics.checkNotNull(app);
                    MobclickAgent.onEvent(app, "PAGEDOWN_MODE_COVER");
                    ReadBookConfig.INSTANCE.setPageAnim(0);

                    break;

                case 2:
                    app = App.instance;
                    Intrinsics.checkNotNull(app);
                    MobclickAgent.onEvent(app, "PAGEDOWN_MODE_SLIDE");
                    ReadBookConfig.INSTANCE.setPageAnim(1);

                    break;

                case 3:
                    app = App.instance;
                    Intrinsics.checkNotNull(app);
                    MobclickAgent.onEvent(app, "PAGEDOWN_MODE_SIMULATION");
                    ReadBookConfig.INSTANCE.setPageAnim(2);

                    break;

                case 4:
                    app = App.instance;
                    Intrinsics.checkNotNull(app);
                    MobclickAgent.onEvent(app, "PAGEDOWN_MODE_ROLLING");
                    ReadBookConfig.INSTANCE.setPageAnim(3);

                    break;




            }


            // Style is reapplied before refresh(false, null), so the refresh runs with the
            // activity already updated; with no activity only the refresh runs.
            ReadBookActivity readBookActivity = dialog.getReadBookActivity();

            if (readBookActivity != null) {  readBookActivity.applyStyle();  }

            instance.refresh(false, null);
        }
    }
}
