/*
 * Dialog key listener that swallows back-key events, letting only held-key repeats through to the
 * dialog.
 */
package app.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.seldara.yedw.base.BaseActivity;

public final class ActivityBackKeyListenerAlt implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume the first back key press.
        int theme = BaseActivity.DEFAULT_THEME;
        // A single press sends a down and an up event, each with repeat count 0, so both are
        // consumed here.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
