package app.search

import android.app.Activity
import android.app.Dialog
import com.seldara.yedw.databinding.DialogSearchBinding

/** A field to type a search in; OK hands the text to the callback, cancel closes. */
class SearchDialog(activity: Activity) : Dialog(activity) {
    interface Callback {
        fun onInput(text: String)
    }

    @JvmField val binding = DialogSearchBinding.inflate(layoutInflater)
    @JvmField var callback: Callback? = null

    init {
        setContentView(binding.root)
        // any kind the dispatchers do not list: their text-input dialog branches
        binding.tvCancel.setOnClickListener(app.ui.action.ActionClickListener(this, -1))
        binding.tvOk.setOnClickListener(app.adinfo.ui.ClickDispatcher(this, -1))
    }

    fun setOnSelectListener(listener: Callback) {
        callback = listener
    }
}
