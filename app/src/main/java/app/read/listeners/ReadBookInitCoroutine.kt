/*
 * Lets ReadBookViewModel start ReadAloudController.loadData() and does no other work of its own.
 */
package app.read.listeners

import reader.ReadAloudController
import com.seldara.yedw.ui.book.read.ReadBookViewModel

fun ReadBookViewModel.readBookInit() {
    ReadAloudController.loadData()
}
