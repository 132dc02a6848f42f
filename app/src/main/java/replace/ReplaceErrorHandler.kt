package replace

import android.app.Activity
import com.seldara.yedw.ui.replace.edit.ReplaceEditActivity

/** The rule is saved: the editor closes with RESULT_OK. */
class ReplaceErrorHandler(val activity: ReplaceEditActivity) {
    fun onSaved() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
