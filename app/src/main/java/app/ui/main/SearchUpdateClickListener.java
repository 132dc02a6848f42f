/*
 * Handles two click actions chosen by mode: 0 logs a search event and opens the search screen. Any
 * other value logs an update event, sets two flags on the application instance and starts an
 * upgrade check. Both branches need App.instance to be non-null, or checkNotNull throws.
 */
package app.ui.main;

import android.view.View;

import com.seldara.yedw.App;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment;
import com.seldara.yedw.ui.main.my.MyFragment;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SearchUpdateClickListener implements View.OnClickListener {
    /**
     * 控制模式
     */
    public final int mode;

    public SearchUpdateClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View it) {
        if (mode == 0) {
            KProperty<Object>[] kPropertyArr = JingXuanFragment.delegatedProperties;
            App app = App.instance;
            Intrinsics.checkNotNull(app);
            MobclickAgent.onEvent(app, "BOOK_JINGXUAN_SEARCH");
            int requestCode = SearchActivity.REQUEST_CODE;
            App app1 = App.instance;
            Intrinsics.checkNotNull(app1);
            // Starts the search screen from the application context with an empty query and FALSE
            // as the third argument.
            SearchActivity.Companion.start(app1, "", Boolean.FALSE);
        } else {
            KProperty<Object>[] kPropertyArr = MyFragment.delegatedProperties;
            App app = App.instance;
            Intrinsics.checkNotNull(app);
            MobclickAgent.onEvent(app, "MY_UPDATE_CLICK");
            App app1 = App.instance;
            Intrinsics.checkNotNull(app1);
            // Both flags are set before the upgrade check starts.
            app1.initialized = true;
            App app2 = App.instance;
            Intrinsics.checkNotNull(app2);
            app2.crashReported = true;
            Beta.checkAppUpgrade();
        }
    }
}
