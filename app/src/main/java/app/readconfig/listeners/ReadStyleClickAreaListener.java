/*
 * Handles two click targets in the read style dialog, chosen by kind. Kind 0 logs an analytics
 * event and writes a click-area preset through putPrefInt. It writes action 1 to the three left
 * areas and the top center, and action 2 to the three right areas and the bottom center. It then
 * refreshes the dialog's background colors. Any other kind opens a ReadBottomLineDialog whose
 * changes and dismissal report back to the same style dialog.
 */
package app.readconfig.listeners;

import android.view.View;

import com.seldara.yedw.App;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.umeng.analytics.MobclickAgent;

import app.ui.popup.ReadBottomLineDialog;
import types.checker.ToastUtils;

public final class ReadStyleClickAreaListener implements View.OnClickListener {
    public final int kind;
    public final ReadStyleDialog dialog;

    public ReadStyleClickAreaListener(ReadStyleDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReadStyleDialog styleDialog = this.dialog;
                App app = App.instance;
                MobclickAgent.onEvent(app, "CLICK_LEFT");
                int action = 1;
                ToastUtils.putPrefInt(action, styleDialog, "clickActionTopLeft");
                ToastUtils.putPrefInt(action, styleDialog, "clickActionMiddleLeft");
                ToastUtils.putPrefInt(action, styleDialog, "clickActionBottomLeft");
                ToastUtils.putPrefInt(action, styleDialog, "clickActionTopCenter");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionTopRight");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionMiddleRight");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionBottomRight");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionBottomCenter");
                styleDialog.updateBgColors();
                return;
            default:
                ReadStyleDialog owner = this.dialog;
                ReadBottomLineDialog dialog = new ReadBottomLineDialog(owner.requireActivity());
                // The change listener is set before show because the dialog's seek listeners call
                // listener.onSettingChanged on every move; on dismissal the style dialog repaints
                // its line spacing colors.
                dialog.listener = new ReadStyleLineChangeListener(owner);
                dialog.setOnDismissListener(new ReadStyleDismissListener(owner));
                dialog.show();
                return;
        }
    }

}
