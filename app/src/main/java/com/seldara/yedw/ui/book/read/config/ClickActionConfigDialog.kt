package com.seldara.yedw.ui.book.read.config

import android.view.View
import android.widget.TextView
import app.adinfo.ui.ViewClickHandler
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogClickActionConfigBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import d1.AdLogger
import types.checker.ToastUtils

/**
 * The page's eight tap zones; each shows its action (pref "clickAction<Zone>", default 2: 0 menu, 1 previous
 * page, 2 next page). Tapping a zone opens the chooser for it; the middle closes the dialog.
 */
class ClickActionConfigDialog : BaseDialogFragment(R.layout.dialog_click_action_config) {

    val binding by viewBinding(DialogClickActionConfigBinding::bind)
    private val actions = listOf("菜单", "上一页", "下一页")

    override fun initView(view: View) {
        binding.run {
            tvTopLeft.tag = "clickActionTopLeft"
            tvTopCenter.tag = "clickActionTopCenter"
            tvTopRight.tag = "clickActionTopRight"
            tvMiddleLeft.tag = "clickActionMiddleLeft"
            tvMiddleRight.tag = "clickActionMiddleRight"
            tvBottomLeft.tag = "clickActionBottomLeft"
            tvBottomCenter.tag = "clickActionBottomCenter"
            tvBottomRight.tag = "clickActionBottomRight"
            zones().forEach { it.setOnClickListener(ViewClickHandler(this@ClickActionConfigDialog, 12)) }
            ivClose.setOnClickListener(app.ui.events.ClickDispatcher(this@ClickActionConfigDialog, 8))
        }
        upZoneViews()
    }

    private fun zones(): List<TextView> = binding.run {
        listOf(tvTopLeft, tvTopCenter, tvTopRight, tvMiddleLeft, tvMiddleRight, tvBottomLeft, tvBottomCenter, tvBottomRight)
    }

    /** Shows each zone's stored action. */
    fun upZoneViews() {
        zones().forEach { it.text = actions.getOrElse(ToastUtils.getPrefInt(2, this, it.tag as String)) { actions[0] } }
    }

    /** Opens the action chooser; [callback] gets the index picked. */
    fun selectAction(callback: (Int) -> Unit) {
        AdLogger.selector(requireContext(), actions) { _, index -> callback(index) }
    }
}
