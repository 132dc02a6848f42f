/*
 * Selected by kind, this handles the right-hand click-area preset and a paragraph spacing
 * shortcut. Kind 0 logs an analytics event and writes action 2 to the three left areas and the top
 * center, and action 1 to the three right areas and the bottom center. That is the reverse of the
 * left preset, and the dialog's background colors are refreshed afterwards. Any other kind sets
 * the shared ReadBookConfig paragraph spacing to 12 and recolors the dialog's paragraph spacing
 * choices. When the dialog has a reading activity, that activity's content is redrawn.
 */
package app.readconfig.listeners;

import android.view.View;

import com.seldara.yedw.App;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.umeng.analytics.MobclickAgent;

import types.checker.ToastUtils;

public final class ReadStyleClickAreaRightListener implements View.OnClickListener {
    public final int kind;
    public final ReadStyleDialog dialog;

    public ReadStyleClickAreaRightListener(ReadStyleDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReadStyleDialog styleDialog = this.dialog;
                App app = App.instance;
                MobclickAgent.onEvent(app, "CLICK_RIGHT");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionTopLeft");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionMiddleLeft");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionBottomLeft");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionTopCenter");
                int action = 1;
                ToastUtils.putPrefInt(action, styleDialog, "clickActionTopRight");
                ToastUtils.putPrefInt(action, styleDialog, "clickActionMiddleRight");
                ToastUtils.putPrefInt(action, styleDialog, "clickActionBottomRight");
                ToastUtils.putPrefInt(action, styleDialog, "clickActionBottomCenter");
                styleDialog.updateBgColors();
                return;
            default:
                ReadStyleDialog owner = this.dialog;
                ReadBookConfig config = ReadBookConfig.INSTANCE;
                config.setParagraphSpacing(12);
                owner.updateParagraphSpacingColors();
                FullBaseReadBookActivity activity = owner.getReadActivity();
                // getReadActivity can return null, and then only the redraw is skipped; the config
                // value has already been changed.
                if (activity != null) {
                    activity.refreshContent();
                    return;
                }
                return;
        }
    }


}
