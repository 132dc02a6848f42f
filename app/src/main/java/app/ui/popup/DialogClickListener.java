/*
 * One click handler serves two dialogs, chosen by kind. In the select branch, the chosen number is
 * saved under threadCount and the settings screen's thread count label is rebuilt. An analytics
 * event then records the count, and finally the select dialog is dismissed.
 */
package app.ui.popup;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.seldara.yedw.App;
import com.seldara.yedw.ui.config.SettingActivity;
import com.umeng.analytics.MobclickAgent;

import appconfig.AnalyticsHelper;
import dialogs.SelectDialog;
import selection.SelectAction;
import prefs.SharedPrefs;

/**
 * Kind 0 closes a ReplaceRulePopup. Other kinds treat target as a SelectDialog whose listener is a
 * SelectAction for the thread count.
 */
final public class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ReplaceRulePopup) target).dismiss();
                break;
            default:
                SelectDialog dialog = (SelectDialog) target;
                SelectDialog.OnSelectListener listener = dialog.listener;
                // With no listener attached, the click does nothing and the select dialog stays
                // open.
                if (listener != null) {
                    int selectedNum = dialog.selectedNum;
                    SelectAction pair = (SelectAction) listener;
                    // The SelectAction's owner and target are cast to the settings screen and the
                    // select dialog whose selection it handles.
                    SettingActivity activity = (SettingActivity) pair.owner;
                    Dialog options = (SelectDialog) pair.target;
                    App app = App.instance;
                    SharedPrefs.putInt(app, selectedNum, "threadCount");
                    TextView textView = activity.getBinding().tvThreadCount;
                    // The label and the analytics event take the count from
                    // AnalyticsHelper.getThreadCount, not directly from selectedNum.
                    textView.setText("当前线程数 " + AnalyticsHelper.getThreadCount());
                    App app2 = App.instance;
                    MobclickAgent.onEvent(app2, "CURRENT_THREADS_NUMBER", String.valueOf(AnalyticsHelper.getThreadCount()));
                    options.dismiss();
                }
                return;
        }


    }

}
