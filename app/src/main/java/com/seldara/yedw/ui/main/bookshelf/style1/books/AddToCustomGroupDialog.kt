/*
 * Reads every group on the IO dispatcher inside the fragment's coroutine scope, then shows a list
 * dialog of group names. Picking one sets that group's bit in the book's mask and writes the book
 * on the IO dispatcher.
 */
package com.seldara.yedw.ui.main.bookshelf.style1.books

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import types.checker.ToastUtils

/** Lists the custom groups; the one picked gets the book (a book may be in several groups: one bit each). */
object AddToCustomGroupDialog {

    @JvmStatic
    fun showListDialog(activity: FragmentActivity, book: Book, fragment: BooksFragment) {
        fragment.launch {
            val groups = withContext(Dispatchers.IO) { appDb.bookGroupDao.all }
            if (groups.isEmpty()) {
                ToastUtils.showToast(activity, "请先在分组管理中新建分组")
                return@launch
            }
            AlertDialog.Builder(activity)
                .setTitle("加入分组")
                .setItems(groups.map { it.groupName }.toTypedArray()) { _, which ->
                    book.group = book.group or groups[which].groupId
                    // The OR above keeps earlier groups: mask 1 with groupId 4 becomes 5. The
                    // toast shows without waiting for this write.
                    fragment.launch(Dispatchers.IO) { appDb.bookDao.update(book) }
                    ToastUtils.showToast(activity, "已加入分组")
                }
                .show()
        }
    }
}
