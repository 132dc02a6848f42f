package app.readconfig.listeners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.widget.EditText
import com.seldara.yedw.databinding.DialogPageKeyBinding
import prefs.SharedPrefs

/**
 * Page keys: the codes that turn back (pref "prevKeyCodes") and forward ("nextKeyCodes"), comma
 * separated. A key pressed while a field has focus is added to that field.
 */
class PageKeyDialog(context: Context) : Dialog(context) {

    val binding = DialogPageKeyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.etPrev.setText(SharedPrefs.getString(context, "prevKeyCodes", ""))
        binding.etNext.setText(SharedPrefs.getString(context, "nextKeyCodes", ""))
        binding.tvReset.setOnClickListener(app.adinfo.ui.ClickDispatcher5(binding, 10))
        binding.tvOk.setOnClickListener(MultiActionClickListener(context, binding, this, 0))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val field = currentFocus as? EditText
        if (keyCode == KeyEvent.KEYCODE_BACK || field == null) return super.onKeyDown(keyCode, event)
        val text = field.text.toString()
        if (keyCode.toString() !in text.split(",")) field.setText(if (text.isEmpty()) "$keyCode" else "$text,$keyCode")
        return true
    }
}
