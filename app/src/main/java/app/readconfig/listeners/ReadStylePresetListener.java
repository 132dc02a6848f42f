/*
 * Applies one of two fixed reading layouts to the shared ReadBookConfig, chosen by kind. It then
 * recolors the matching choices in the read style dialog and redraws the attached reading activity
 * if there is one. Kind 0 only sets paragraph spacing to 20. Any other kind sets line spacing
 * extra 20, paragraph spacing 12, left and right padding 30, and top and bottom padding 6, so both
 * the line and paragraph spacing colors are refreshed.
 */
package app.readconfig.listeners;

import android.view.View;

import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;

public final class ReadStylePresetListener implements View.OnClickListener {
    public final int kind;
    public final ReadStyleDialog dialog;

    public ReadStylePresetListener(ReadStyleDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReadStyleDialog dialog = this.dialog;
                ReadBookConfig config = ReadBookConfig.INSTANCE;
                config.setParagraphSpacing(20);
                dialog.updateParagraphSpacingColors();
                FullBaseReadBookActivity activity = dialog.getReadActivity();
                // A null activity means there is no reading screen to redraw; the new values stay
                // in the config either way.
                if (activity != null) {
                    activity.refreshContent();
                    return;
                }
                return;
            default:
                ReadStyleDialog dialog2 = this.dialog;
                ReadBookConfig config2 = ReadBookConfig.INSTANCE;
                config2.setLineSpacingExtra(20);
                config2.setParagraphSpacing(12);
                config2.setPaddingLeft(30);
                config2.setPaddingRight(30);
                config2.setPaddingTop(6);
                config2.setPaddingBottom(6);
                dialog2.updateLineSpacingColors();
                dialog2.updateParagraphSpacingColors();
                FullBaseReadBookActivity activity2 = dialog2.getReadActivity();
                if (activity2 != null) {
                    activity2.refreshContent();
                    return;
                }
                return;
        }
    }


}
