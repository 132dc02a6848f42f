package service

import android.content.Context
import android.content.Intent
import com.seldara.yedw.App
import com.seldara.yedw.service.ReadAloudService
import reader.ReadAloudController

/** The read-aloud engine's service: stops it, or restarts it so a newly chosen engine is used. */
object EngineHelper {
    @JvmField
    val serviceClass: Class<*> = ReadAloudService::class.java

    @JvmStatic
    fun stopService(context: Context) {
        context.stopService(Intent(context, serviceClass))
        // Stopped, not paused: the next play starts speaking again.
        ReadAloudController.aloud = false
    }

    /** After the engine setting changed: a running service is started again with it. */
    @JvmStatic
    fun refresh() {
        if (ReadAloudService.isRun) {
            val context = App.instance
            context.stopService(Intent(context, serviceClass))
            context.startService(Intent(context, serviceClass))
        }
    }
}
