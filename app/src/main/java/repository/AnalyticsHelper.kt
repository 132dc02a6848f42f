package repository

import com.seldara.yedw.App

/** App settings the featured tabs read. */
object AnalyticsHelper {
    /** The featured tab style: 1 is the alternate style ("app"/"tab_style", 0 by default). */
    @JvmStatic
    fun getTabStyle(): Int = App.instance.getSharedPreferences("app", 0).getInt("tab_style", 0)
}
