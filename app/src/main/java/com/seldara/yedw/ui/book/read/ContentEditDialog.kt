package com.seldara.yedw.ui.book.read

import android.view.View
import app.adinfo.ui.ViewClickHandler
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogContentEditBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import reader.ReadAloudController

/** Edits the text of the chapter being read; Save puts it on the page. */
class ContentEditDialog : BaseDialogFragment(R.layout.dialog_content_edit) {

    val binding by viewBinding(DialogContentEditBinding::bind)

    override fun initView(view: View) {
        binding.contentView.setText(ReadAloudController.speech)
        binding.tvSave.setOnClickListener(ViewClickHandler(this, 8))
    }

    /** Replaces the chapter text with the edited one, redraws the page and closes. */
    fun save() {
        ReadAloudController.speech = binding.contentView.text.toString()
        ReadAloudController.callBack?.upContent(false)
        dismissAllowingStateLoss()
    }
}
