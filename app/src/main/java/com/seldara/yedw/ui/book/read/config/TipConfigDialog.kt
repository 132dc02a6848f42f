/*
 * Builds the tip settings dialog: once the view exists, it checks the title-mode radio button that
 * matches the stored ReadBookConfig.titleMode. It then attaches handlers to the radio group and to
 * the header, footer and colour rows, and all wiring waits for initView because the binding is
 * only available then.
 */
package com.seldara.yedw.ui.book.read.config

import android.view.View
import androidx.core.view.get
import app.readconfig.listeners.TitleModeCheckListener
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogTipConfigBinding
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import kotlin.reflect.KProperty

/** The chapter-title display: left, centred or hidden (ReadBookConfig.titleMode). */
class TipConfigDialog : BaseDialogFragment(R.layout.dialog_tip_config) {

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(TipConfigDialog::binding)
    }

    val binding by viewBinding(DialogTipConfigBinding::bind)

    override fun initView(view: View) {
        binding.run {
            // The stored mode is clamped to 0..2 before it indexes the group's children, so a
            // stored 5 checks the third button instead of asking for a child that does not exist.
            rgTitleMode.check(rgTitleMode[ReadBookConfig.titleMode.coerceIn(0, 2)].id)
            rgTitleMode.setOnCheckedChangeListener(TitleModeCheckListener(this))
            tvHeaderLeft.setOnClickListener(app.ui.click2.ItemClickHandler(1, this@TipConfigDialog, this))
            tvFooterMode.setOnClickListener(app.ui.click2.ListClickHandler(6, this@TipConfigDialog, this))
            tvTipColor.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this@TipConfigDialog, 12))
        }
    }
}
