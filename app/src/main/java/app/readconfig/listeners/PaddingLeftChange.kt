/*
 * Stores a new left padding in the read config, then posts true on the "upConfig" LiveEventBus
 * channel.
 */
package app.readconfig.listeners

import com.seldara.yedw.help.ReadBookConfig
import com.jeremyliao.liveeventbus.LiveEventBus

internal object PaddingLeftChange : (Int) -> Unit {
    override fun invoke(it: Int) {
        ReadBookConfig.paddingLeft = it
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
