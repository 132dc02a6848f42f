package app.readconfig.listeners

import android.content.DialogInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.databinding.DialogTipConfigBinding
import com.seldara.yedw.ui.book.read.config.TipConfigDialog
import prefs.SharedPrefs

/** The tip dialog's slot choice: keeps the picked tip (an index of FooterModes.getTipList) and refreshes the reader. */
class TipCallback(private val dialog: TipConfigDialog, private val binding: DialogTipConfigBinding) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(d: DialogInterface, index: Int) {
        SharedPrefs.putInt(binding.root.context, index, "tipHeaderLeft")
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
