package com.seldara.yedw.ui.about

import android.content.Intent
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.ReadRecord
import com.seldara.yedw.ui.book.read.ReadBookActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import types.checker.ToastUtils
import kotlin.coroutines.Continuation

/** Opens the reader on the shelf book of the record, or says it is not on the shelf. */
class ReadRecordCoroutine(private val activity: ReadRecordActivity, private val record: ReadRecord, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val book = withContext(Dispatchers.IO) { appDb.bookDao.findByName(record.bookName) }
        if (book == null) ToastUtils.show(activity, "书架中没有《${record.bookName}》")
        else activity.startActivity(Intent(activity, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl))
    }
}
