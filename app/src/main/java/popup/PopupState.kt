package popup

import android.content.Context
import android.widget.PopupWindow

/** A popup that remembers whether it was tapped; update() re-lays it out (PopupWindow.update). */
class PopupState(context: Context) : PopupWindow(context) {
    @JvmField
    var clicked = false
}
