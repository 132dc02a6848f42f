/*
 * Dialog key listener that consumes back-key events unless they are auto-repeats from a held key.
 */
package app.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.seldara.yedw.base.BaseActivity;

public final class ActivityBackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume the first back key press.
        int theme = BaseActivity.DEFAULT_THEME;
        // The down and up events of one press both have repeat count 0, so neither reaches the
        // dialog's own key handling.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
