/*
 * Dialog key listener for fragments that consumes back-key events but lets held-key repeats
 * through.
 */
package app.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.seldara.yedw.base.BaseFragment;

public final class FragmentBackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume the first back key press.
        int theme = BaseFragment.DEFAULT_THEME;
        // Down and up of one press both carry repeat count 0, so the dialog never sees a plain
        // back press.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
