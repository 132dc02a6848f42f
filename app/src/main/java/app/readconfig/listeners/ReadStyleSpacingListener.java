/*
 * Sets spacing in the shared ReadBookConfig from a fixed preset chosen by kind. It then updates
 * the read style dialog's matching color state and redraws the reading activity when one is
 * attached. Kind 0 sets paragraph spacing to 16. Any other kind sets line spacing extra 18, left
 * and right padding 30, and top and bottom padding 6, leaving paragraph spacing unchanged.
 */
package app.readconfig.listeners;

import android.view.View;

import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;

public final class ReadStyleSpacingListener implements View.OnClickListener {
    public final int kind;
    public final ReadStyleDialog dialog;

    public ReadStyleSpacingListener(ReadStyleDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReadStyleDialog dialog = this.dialog;
                ReadBookConfig config = ReadBookConfig.INSTANCE;
                config.setParagraphSpacing(16);
                dialog.updateParagraphSpacingColors();
                FullBaseReadBookActivity activity = dialog.getReadActivity();
                if (activity != null) {
                    activity.refreshContent();
                    return;
                }
                return;
            default:
                ReadStyleDialog dialog2 = this.dialog;
                ReadBookConfig config2 = ReadBookConfig.INSTANCE;
                config2.setLineSpacingExtra(18);
                config2.setPaddingLeft(30);
                config2.setPaddingRight(30);
                config2.setPaddingTop(6);
                config2.setPaddingBottom(6);
                // Only the line spacing colors are refreshed here because this branch never
                // touches paragraph spacing.
                dialog2.updateLineSpacingColors();
                FullBaseReadBookActivity activity2 = dialog2.getReadActivity();
                if (activity2 != null) {
                    activity2.refreshContent();
                    return;
                }
                return;
        }
    }

}
