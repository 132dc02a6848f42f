/*
 * Reacts to choices from the bookshelf "more" popup by switching the shelf fragment into a tool
 * layout or toggling its recommendation panel. onImportByLocal and onMoreManage follow one path:
 * require a non-recommended book, turn on edit mode, swap the header views for the tool bar, then
 * post on the "main_show" bus. onListMode flips a stored flag, matches the panel's visibility to
 * it and logs an analytics event.
 */
package app.bookshelf

import app.ui.popup.BookShelfMorePopup
import com.seldara.yedw.App
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.show
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import types.checker.ToastUtils

class BookshelfToolHandler(
    private val fragment: BooksFragment
) : BookShelfMorePopup.BookShelfMoreListener {

    override fun onImportByLocal() {
        // When bookAdapter is null the check is skipped, and the tool layout is still shown,
        // without edit mode.
        fragment.bookAdapter?.let { adapter ->
            if (adapter.items.none { !it.recommend }) {
                ToastUtils.showToast(fragment.requireActivity(), "请先添加书籍到书架")
                // let is inline, so this return leaves onImportByLocal itself. No view changes if
                // every item is a recommendation or the list is empty.
                return
            }
            (fragment.bookAdapter)!!.setEditMode(true)
        }
        fragment.binding.llBookTool.show()
        fragment.binding.llTop.hide()
        fragment.binding.llTuijian.hide()
        fragment.binding.tvAddTitle.hide()
        fragment.binding.ivAdd.isEnabled = false
        LiveEventBus.get<Pair<Boolean, Boolean>>("main_show").post(Pair(true,true))
    }

    override fun onListMode() {
        // Toggles the stored flag. The default is true, so the first call turns recommendations
        // off.
        ToastUtils.putBoolean(fragment, "enableRecommend",
            ToastUtils.getBoolean(fragment, "enableRecommend", true).not()
        )
        // Reads back the value just written, so the panel follows the new state.
        if (ToastUtils.getBoolean(fragment, "enableRecommend", true)) {
            fragment.binding.llTuijian.show()
            MobclickAgent.onEvent(App.instance!!, "BOOK_SHELF_OPEN_TUIJIAN")
        } else {
            fragment.binding.llTuijian.hide()
            MobclickAgent.onEvent(App.instance!!, "BOOK_SHELF_CLOSE_TUIJIAN")
        }
    }

    override fun onMoreManage() {
        fragment.bookAdapter?.let { adapter ->
            if (adapter.items.none { !it.recommend }) {
                ToastUtils.showToast(fragment.requireActivity(), "请先添加书籍到书架")
                // Same non-local return as in onImportByLocal, so the layout stays untouched.
                return
            }
            (fragment.bookAdapter)!!.setEditMode(true)
        }
        fragment.binding.llBookTool.show()
        fragment.binding.llTop.hide()
        fragment.binding.llTuijian.hide()
        fragment.binding.tvAddTitle.hide()
        fragment.binding.ivAdd.isEnabled = false
        // The second flag is the only difference from onImportByLocal, which posts true.
        LiveEventBus.get<Pair<Boolean, Boolean>>("main_show").post(Pair(true,false))
    }
}
