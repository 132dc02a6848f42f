/*
 * Runs when a dialog opened from the read style dialog is dismissed, and tells that style dialog
 * to refresh its line spacing colors so they match any values changed while the child dialog was
 * open.
 */
package app.readconfig.listeners;

import android.content.DialogInterface;

import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;

final public class ReadStyleDismissListener implements DialogInterface.OnDismissListener {
    public final ReadStyleDialog dialog;

    public ReadStyleDismissListener(ReadStyleDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ReadStyleDialog styleDialog = this.dialog;
        styleDialog.updateLineSpacingColors();
    }
}
