/*
 * Fills the name and URL fields from the engine whose id matches argument "id". If no stored
 * engine matches, it starts from a new HttpTTS with that id. OK builds a fresh HttpTTS from the
 * fields and passes its JSON to importSource, which replaces any engine with the same id. The
 * parent SpeakEngineDialog's list then reloads.
 */
package com.seldara.yedw.ui.book.read.config

import android.view.View
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.data.entities.HttpTTS
import com.seldara.yedw.databinding.DialogHttpTtsEditBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R

/** Edits the name and URL of the online speech engine whose id is argument "id"; OK saves it. */
class HttpTtsEditDialog : BaseDialogFragment(R.layout.dialog_http_tts_edit) {

    val binding by viewBinding(DialogHttpTtsEditBinding::bind)
    private val viewModel by viewModels<SpeakEngineViewModel>()

    override fun initView(view: View) {
        // getLong returns 0 when "id" is missing from the arguments.
        val id = requireArguments().getLong("id")
        val tts = viewModel.httpTtsList.firstOrNull { it.id == id } ?: HttpTTS(id)
        binding.etName.setText(tts.name)
        binding.etUrl.setText(tts.url)
        binding.tvOk.setOnClickListener {
            viewModel.importSource(Gson().toJson(HttpTTS(id, binding.etName.text.toString(), binding.etUrl.text.toString())))
            (parentFragment as? SpeakEngineDialog)?.adapter?.refresh()
            dismiss()
        }
    }
}
