package com.seldara.yedw.ui.config

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrainageActivityTest {

    // J-ADCORE-56: the page's close mark finishes it (app.ad.task.ClickDispatcher kind 17)
    @Test
    fun closeMarkFinishes() {
        val activity = Robolectric.buildActivity(DrainageActivity::class.java).setup().get()
        activity.getBinding().ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
