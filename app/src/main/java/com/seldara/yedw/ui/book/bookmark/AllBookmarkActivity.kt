/*
 * Shows bookmarks in a vertical list whose items come either from initBookmarkData for one book or
 * from the database's flow of all bookmarks, depending on whether the "name" extra is present. The
 * activity acts as the adapter's listener. A row click opens BookmarkDetailActivity with the
 * bookmark and its position. A row-menu click records the bookmark in deleting before running
 * deleteBookmarkCoroutine, and removeAt then checks that the row at a position still holds that
 * bookmark. Check mode shows or hides the bottom bar through updateCheckMode.
 */
package com.seldara.yedw.ui.book.bookmark

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.bookmarks.deleteBookmarkCoroutine
import app.ui.bookmarks.initBookmarkData
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Bookmark
import com.seldara.yedw.databinding.ActivityAllBookmarkBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.seldara.yedw.utils.visibleIf
import com.seldara.yedw.widget.SwipeMenuLayout
import kotlinx.coroutines.launch

/** All bookmarks, or one book's when the extras "name" and "author" are given. */
class AllBookmarkActivity : BaseActivity<ActivityAllBookmarkBinding>(),
    BookmarkAdapter.BookmarkAdapterListener {
    companion object {
        @JvmField val FLAG = 0
        @JvmField val INIT_FLAG = 0
        @JvmField val CLASS_INIT = 0
    }

    private val viewBinding by viewBinding(ActivityAllBookmarkBinding::inflate)
    val viewModel by viewModels<AllBookmarkViewModel>()
    /**
     * Created on first use, with this activity as both the context and the listener.
     */
    val adapter by lazy { BookmarkAdapter(this, this) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    fun bookmarkAdapter() = adapter

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.ivSelectAll.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this, 4))
        viewBinding.tvEdit.setOnClickListener(app.ui.click3.ClickHandler(this, 3))
        viewBinding.tvCancel.setOnClickListener(app.ui.action.ActionClickListener(this, 1))
        viewBinding.tvDelete.setOnClickListener(app.adinfo.ui.ClickDispatcher(this, 5))
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 3))
        // The "name" extra is read once, and null selects all-bookmarks mode.
        val name = intent.getStringExtra("name")
        launch {
            if (name != null) {
                // A missing "author" becomes "", so the extras name "X" with no author lead to
                // initBookmarkData("X", "").
                initBookmarkData(name, intent.getStringExtra("author") ?: "") { adapter.setItems(it) }
            } else {
                // collect suspends until the flow completes, and every list it emits replaces the
                // adapter's items.
                appDb.bookmarkDao.flowAll().collect { adapter.setItems(it) }
            }
        }
    }

    /**
     * llBottom is visible only while check mode is on.
     */
    fun updateCheckMode(enable: Boolean) = viewBinding.llBottom.visibleIf(enable)

    fun setCheckMode(enable: Boolean) = updateCheckMode(enable)

    /** The bookmark the row menu is deleting. */
    private var deleting: Bookmark? = null

    /** Drops the deleted bookmark's row; the list follows the database, so that row may have left already. */
    fun removeAt(position: Int) {
        // getOrNull yields null for an out-of-range position. The item is compared by equals, so
        // if the flow has already replaced the list and position 3 now holds another bookmark,
        // nothing is removed.
        if (adapter.items.getOrNull(position) != deleting) return
        adapter.items.removeAt(position)
        // Notifying only this position lets the list animate one removal instead of rebinding
        // every row.
        adapter.notifyItemRemoved(position)
    }

    override fun onItemClick(position: Int, bookmark: Bookmark) {
        // The whole bookmark travels as the "key" extra, with the position it was clicked at as
        // "editPos".
        startActivity(
            Intent(this, BookmarkDetailActivity::class.java)
                .putExtra("key", bookmark).putExtra("editPos", position)
        )
    }

    override fun onCheckModeChanged(enable: Boolean) = updateCheckMode(enable)

    override fun onItemMenuClick(view: SwipeMenuLayout, bookmark: Bookmark, position: Int) {
        // deleting is set before the coroutine starts, so it is in place when removeAt compares
        // rows.
        deleting = bookmark
        launch { deleteBookmarkCoroutine(this@AllBookmarkActivity, position, bookmark) }
    }

    /** Shows whether every bookmark is checked on the select-all icon. */
    fun setSelectAllState(selectAll: Boolean) =
        viewBinding.ivSelectAll.setImageResource(if (selectAll) com.yystv.www.R.drawable.ic_quanxuan else com.yystv.www.R.drawable.ic_weixuan)
}
