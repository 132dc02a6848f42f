package app.search

import android.app.Activity
import android.app.Dialog
import com.seldara.yedw.databinding.DialogSearchBinding

/** A field to type a search in; OK hands the text to the callback. */
class SearchDialog(activity: Activity) : Dialog(activity) {
    interface Callback {
        fun onInput(text: String)
    }

    @JvmField val binding = DialogSearchBinding.inflate(layoutInflater)
    @JvmField var callback: Callback? = null

    init {
        setContentView(binding.root)
    }

    fun setOnSelectListener(listener: Callback) {
        callback = listener
    }
}
