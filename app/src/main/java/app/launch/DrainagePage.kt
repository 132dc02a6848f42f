package app.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.seldara.yedw.data.bean.ConfigBean
import com.seldara.yedw.ui.config.DrainageActivity

/**
 * The drainage page of the start: opened over the main screen while the config this start fetched has
 * drainageOpen on, at most drainageTimes times for one drainageVersion (a new version counts again).
 */
object DrainagePage {
    @JvmStatic
    fun openIfDue(activity: Activity, config: ConfigBean?) {
        if (config == null || !config.isDrainageOpen) return
        val prefs = activity.getSharedPreferences("app", Context.MODE_PRIVATE)
        val shown = if (prefs.getInt("drainage_version", -1) == config.drainageVersion) prefs.getInt("drainage_shown", 0) else 0
        if (shown >= config.drainageTimes) return
        prefs.edit().putInt("drainage_version", config.drainageVersion).putInt("drainage_shown", shown + 1).apply()
        activity.startActivity(Intent(activity, DrainageActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
