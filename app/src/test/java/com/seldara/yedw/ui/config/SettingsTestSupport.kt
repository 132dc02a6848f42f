package com.seldara.yedw.ui.config

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Waits for work on real threads (database, network) to come back to the main thread. */
fun waitFor(what: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (what()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

/** The app's database is one for the whole run: a test that counts rows starts from empty tables. */
fun freshDb() = offMain { com.seldara.yedw.data.appDb.clearAllTables() }
