/*
 * Confirm handler that enables the install button of the activity's current install-progress
 * dialog and sets the button's label.
 */
package app.base;

import android.widget.TextView;

import com.seldara.yedw.base.BaseActivity;

import dialog.InstallProgressDialog;
import update.UpdateManager;

public final class InstallButtonCallback implements UpdateManager.OnConfirmListener {
    public final BaseActivity activity;

    public InstallButtonCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onConfirm() {
        BaseActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        InstallProgressDialog installProgressDialog = activity.dialogHelper;
        // Throws NullPointerException if the activity has no dialogHelper yet, while a missing
        // button is simply skipped below.
        kotlin.jvm.internal.Intrinsics.checkNotNull(installProgressDialog);
        TextView textView = installProgressDialog.installButton;
        if (textView != null) {
            textView.setText("安装");
            installProgressDialog.installButton.setEnabled(true);
        }
    }
}
