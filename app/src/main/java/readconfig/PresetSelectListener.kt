/*
 * Dialog item-pick handler that puts the chosen preset into the selected style slot, saves it and
 * tells listeners.
 */
package readconfig

import android.content.DialogInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.config.BgTextConfigDialog

/** The preset picked: it becomes the current style, saved and applied. */
class PresetSelectListener(val configs: List<ReadBookConfig.Config>, val dialog: BgTextConfigDialog) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(d: DialogInterface, index: Int) {
        // The slot at styleSelect is overwritten. The index must be within configs, or this
        // throws.
        ReadBookConfig.configList[ReadBookConfig.styleSelect] = configs[index]
        ReadBookConfig.save()
        // This is posted only after save, so the "upConfig" observers run once the style is
        // stored.
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
