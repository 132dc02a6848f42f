package com.seldara.yedw.ui.book

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Runs a database block off the main thread. */
fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

/** Lets the main looper and the background work run until cond holds. */
fun waitUntil(cond: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}

/** Lays the list out and clicks its row i. */
fun androidx.recyclerview.widget.RecyclerView.clickRow(i: Int): Boolean {
    measure(0, 0)
    layout(0, 0, 1080, 1920)
    return getChildAt(i).performClick()
}

fun android.view.View.tap(id: Int) = findViewById<android.view.View>(id)!!.performClick()
