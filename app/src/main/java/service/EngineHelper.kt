package service

import android.content.Context
import android.content.Intent
import com.seldara.yedw.App
import com.seldara.yedw.service.ReadAloudService

/** The read-aloud engine's service: stops it, or restarts it so a newly chosen engine is used. */
object EngineHelper {
    @JvmField
    val serviceClass: Class<*> = ReadAloudService::class.java

    @JvmStatic
    fun stopService(context: Context) {
        context.stopService(Intent(context, serviceClass))
    }

    /** After the engine setting changed: a running service is started again with it. */
    @JvmStatic
    fun refresh() {
        if (ReadAloudService.isRun) {
            val context = App.instance
            stopService(context)
            context.startService(Intent(context, serviceClass))
        }
    }
}
