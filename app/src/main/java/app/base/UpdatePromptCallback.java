/*
 * Confirm handler that opens the install-progress dialog for an update, but only when AdHelper's
 * elapsed value exceeds the force_diff setting. The new dialog is stored in the activity's
 * dialogHelper, gets a back-key listener and an UpdateDialogHandler, and is then shown. For an
 * update that is not forced, the saved time is then reset to 0.
 */
package app.base;

import com.seldara.yedw.App;
import com.seldara.yedw.base.BaseActivity;
import com.seldara.yedw.data.bean.UpdateBean;

import dialog.InstallProgressDialog;
import update.AdHelper;
import update.UpdateManager;

public final class UpdatePromptCallback implements UpdateManager.OnConfirmListener {
    public final BaseActivity activity;

    public final UpdateBean updateBean;

    public UpdatePromptCallback(BaseActivity baseActivity, UpdateBean updateBean) {
        this.activity = baseActivity;
        this.updateBean = updateBean;
    }

    @Override
    public final void onConfirm() {
        BaseActivity activity = this.activity;
        UpdateBean updateBean = this.updateBean;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        UpdateDialogHandler updateDialogHandler = new UpdateDialogHandler(activity);
        // Nothing is shown unless elapsed strictly exceeds force_diff, whose default is 1800000.
        // Elapsed 1800000 returns here, while 1800001 goes on.
        if (AdHelper.getElapsed(App.instance) <= App.instance.getSharedPreferences("system_config", 0).getLong("force_diff", 1800000)) {
            return;
        }
        // Overwrites any earlier dialog reference, and InstallButtonCallback later reads this
        // field.
        activity.dialogHelper = new InstallProgressDialog(activity, updateBean);
        InstallProgressDialog installProgressDialog = activity.dialogHelper;
        installProgressDialog.setOnKeyListener(new ActivityBackKeyListenerCopy());
        InstallProgressDialog installProgressDialog2 = activity.dialogHelper;
        kotlin.jvm.internal.Intrinsics.checkNotNull(installProgressDialog2);
        installProgressDialog2.callback = updateDialogHandler;
        InstallProgressDialog installProgressDialog3 = activity.dialogHelper;
        kotlin.jvm.internal.Intrinsics.checkNotNull(installProgressDialog3);
        installProgressDialog3.show();
        // Checked only after show, so a null updateBean throws while the dialog is already
        // visible.
        kotlin.jvm.internal.Intrinsics.checkNotNull(updateBean);
        if (updateBean.getForce()) {
            return;
        }
        AdHelper.saveTime(App.instance, 0);
    }
}
