package cacheactions

import com.jeremyliao.liveeventbus.LiveEventBus
import dialogs.ConfirmDialog

/** Confirmed "stop caching": the shelf stops caching its selected books. */
class EmptyClickListener : ConfirmDialog.Listener {
    override fun onConfirm() {
        LiveEventBus.get<Boolean>("MAIN_DOWNLOAD_ALL").post(false)
    }
}
