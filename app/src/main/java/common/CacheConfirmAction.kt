package common

import com.jeremyliao.liveeventbus.LiveEventBus
import dialogs.ConfirmDialog

/** Confirmed "cache": the shelf caches its selected books. */
class CacheConfirmAction : ConfirmDialog.Listener {
    override fun onConfirm() {
        LiveEventBus.get<Boolean>("MAIN_DOWNLOAD_ALL").post(true)
    }
}
