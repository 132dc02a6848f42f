/*
 * Stores a new bottom padding in the read config, then posts true on the "upConfig" LiveEventBus
 * channel; the value is written before the post.
 */
package app.readconfig.listeners

import com.seldara.yedw.help.ReadBookConfig
import com.jeremyliao.liveeventbus.LiveEventBus

internal object PaddingBottomChange : (Int) -> Unit {
    override fun invoke(it: Int) {
        ReadBookConfig.paddingBottom = it
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
