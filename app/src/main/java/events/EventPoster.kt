package events

import com.jeremyliao.liveeventbus.LiveEventBus

/** Posts [value] on the event channel [key] (LiveEventBus); [sender] only names who posts. */
object EventPoster {
    @JvmStatic
    fun post(@Suppress("UNUSED_PARAMETER") sender: Any?, key: String, value: Any?) = LiveEventBus.get<Any?>(key).post(value)
}
