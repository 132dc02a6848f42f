package app.ad.task

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GifDownloadCallbackTest {

    // The slot pollers wait for "finish" and the file path in the slot's map
    @Test
    fun downloadedGifMarksItsSlotFinished() {
        val slot = hashMapOf(1 to "false", 2 to "", 3 to "")
        GifDownloadCallback(slot, "g1").onDownloaded(File("/x"))
        GifDownloadCallback(null, "g2").onDownloaded(File("/y"))
        GifDownloadCallback(slot, "g3").onFailed(Exception("down"))
        assertEquals(mapOf(1 to "false", 2 to "finish", 3 to "/x/g1.gif"), slot)
    }
}
