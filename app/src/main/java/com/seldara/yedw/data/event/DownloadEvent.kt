package com.seldara.yedw.data.event

import com.seldara.yedw.data.entities.Book

/**
 * A cache job's state for [book], posted on "cache_status": [STARTED], [FINISHED], [STOPPED] or [FAILED].
 */
class DownloadEvent(val status: Int, val book: Book) {
    companion object {
        const val STARTED = 1
        const val FINISHED = 3
        const val STOPPED = 5
        const val FAILED = 6
    }
}
