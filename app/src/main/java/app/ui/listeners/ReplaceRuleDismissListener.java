/*
 * When the popup window it listens to closes, this calls setupHelper on the ReplaceRuleActivity,
 * reaching it through its BaseActivity type.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import com.seldara.yedw.base.BaseActivity;
import com.seldara.yedw.ui.replace.ReplaceRuleActivity;

public final class ReplaceRuleDismissListener implements PopupWindow.OnDismissListener {
    public final ReplaceRuleActivity activity;

    public ReplaceRuleDismissListener(ReplaceRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        BaseActivity baseActivity = activity;
        baseActivity.setupHelper();
    }
}
