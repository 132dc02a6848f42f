package bookedit

import android.app.Activity
import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity

/** The book is saved: the edit screen closes with RESULT_OK. */
class EditResultCallback(val activity: BookInfoEditActivity) {
    fun onSaved() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
