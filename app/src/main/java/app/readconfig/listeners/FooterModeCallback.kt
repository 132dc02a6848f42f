package app.readconfig.listeners

import android.content.DialogInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.databinding.DialogTipConfigBinding
import prefs.SharedPrefs

/** The tip dialog's footer choice: keeps the mode whose label was picked and refreshes the reader. */
class FooterModeCallback(private val modes: LinkedHashMap<Int, String>, private val binding: DialogTipConfigBinding) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(d: DialogInterface, index: Int) {
        SharedPrefs.putInt(binding.root.context, modes.keys.elementAt(index), "footerMode")
        LiveEventBus.get<Boolean>("upConfig").post(true)
    }
}
