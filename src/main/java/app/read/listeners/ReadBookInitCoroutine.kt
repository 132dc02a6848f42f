package app.read.listeners

import app.read.aloud.ReadAloudController
import com.seldara.yedw.ui.book.read.ReadBookViewModel

/**
 * Delegates all loading to ReadAloudController.loadData.
 */
fun ReadBookViewModel.readBookInit() {
    ReadAloudController.loadData()
}
