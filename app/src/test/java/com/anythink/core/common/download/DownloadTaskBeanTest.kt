/*
 * Checks the text form of a download task. toString must show the URL in quotes and the status as
 * a bare number. An untouched failed-scene list must print as an empty quoted string. The commas
 * around status=2 pin it as a whole field rather than the start of a longer number.
 */
package com.anythink.core.common.download

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadTaskBeanTest {
    // the log line carries the task's state; the failed-scene list starts empty
    @Test
    fun logLineCarriesTheTaskState() {
        val bean = DownloadTaskBean()
        bean.setUrl("http://download.example/a.apk")
        bean.setStatus(2)
        val line = bean.toString()
        assertTrue(line, line.contains("url='http://download.example/a.apk'"))
        assertTrue(line, line.contains(", status=2,"))
        assertTrue(line, line.contains("downloadFailedSceneList='',"))
    }
}
