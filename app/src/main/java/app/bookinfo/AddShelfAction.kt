/*
 * Handles adding the book to the shelf: logs an analytics event, refreshes the shelf state, flags
 * the intent and returns it as an OK result.
 */
package app.bookinfo

import android.app.Activity
import com.seldara.yedw.App
import com.seldara.yedw.ui.book.info.BookInfoActivity
import com.umeng.analytics.MobclickAgent
import types.checker.ToastUtils

class AddShelfAction(private val activity: BookInfoActivity): ()-> Unit {
    override fun invoke() {
        MobclickAgent.onEvent(App.instance!!, "ADD_BOOKSHELF_DETAIL")
        activity.refreshShelfState()
        // The changeShelf flag travels back to the caller through the setResult call below.
        activity.intent.putExtra("changeShelf", true)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        ToastUtils.show(activity, "已放入书架")
    }
}
