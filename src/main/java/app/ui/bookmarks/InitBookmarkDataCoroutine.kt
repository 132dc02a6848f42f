package app.ui.bookmarks

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.Bookmark
import nf.i0_2

suspend fun initBookmarkData(name: String, author: String, onSuccess: (list: List<Bookmark>) -> Unit) {
    i0_2.p(appDb.bookmarkDao.flowByBook(name, author))
        .collect {
            onSuccess(it)
        }
}
