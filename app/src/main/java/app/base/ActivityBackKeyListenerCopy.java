/*
 * Dialog key listener that consumes back-key events except the repeats sent while the key is held.
 */
package app.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.seldara.yedw.base.BaseActivity;

public final class ActivityBackKeyListenerCopy implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume the first back key press.
        int theme = BaseActivity.DEFAULT_THEME;
        // Returning true stops the dialog's default handling, and that happens for both the down
        // and up event of one press.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
