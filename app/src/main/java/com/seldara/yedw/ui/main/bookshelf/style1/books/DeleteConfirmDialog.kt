/*
 * Builds the prompt from the "selectSize" argument, showing 0 when the arguments or the key are
 * missing. Cancel only dismisses. Confirm posts true on the bus before dismissing, so the removal
 * itself falls to that channel's observers.
 */
package com.seldara.yedw.ui.main.bookshelf.style1.books

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogDeleteConfirmBinding
import com.yystv.www.R

/** Asks before the selected books ("selectSize" of them) leave the shelf; confirming posts MAIN_REMOVE_ALL. */
class DeleteConfirmDialog : BaseDialogFragment(R.layout.dialog_delete_confirm) {

    override fun initView(view: View) {
        val binding = DialogDeleteConfirmBinding.bind(view)
        binding.tvMessage.text = "确定从书架移除选中的${arguments?.getInt("selectSize") ?: 0}本书吗？"
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            LiveEventBus.get<Boolean>("MAIN_REMOVE_ALL").post(true)
            dismiss()
        }
    }
}
