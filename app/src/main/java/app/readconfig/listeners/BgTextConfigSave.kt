package app.readconfig.listeners

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.config.BgTextConfigDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Takes the entered text as a style (the JSON the export writes) and puts it in place of the style in use. */
internal class BgTextConfigSave(
    private val text: String,
    private val dialog: BgTextConfigDialog,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = Gson().fromJson(text, ReadBookConfig.Config::class.java)!!
        ReadBookConfig.configList[ReadBookConfig.styleSelect] = config
        ReadBookConfig.save()
        withContext(Dispatchers.Main) {
            LiveEventBus.get<Boolean>("upConfig").post(true)
            dialog.dismissAllowingStateLoss()
        }
    }
}
