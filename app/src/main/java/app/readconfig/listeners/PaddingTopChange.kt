/*
 * Stores a new top padding in the read config, then posts true on the "upConfig" LiveEventBus
 * channel.
 */
package app.readconfig.listeners

import com.seldara.yedw.help.ReadBookConfig
import com.jeremyliao.liveeventbus.LiveEventBus

internal object PaddingTopChange : (Int) -> Unit {
    override fun invoke(it: Int) {
        ReadBookConfig.paddingTop = it
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
