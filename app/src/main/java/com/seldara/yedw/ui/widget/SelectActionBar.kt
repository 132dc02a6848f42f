package com.seldara.yedw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.seldara.yedw.databinding.ViewSelectActionBarBinding

/**
 * The bar under a list in select mode: its main action goes to [callBack] (app.ui.action.ClickDispatcher 19)
 * and [callback] (app.adinfo.ui.ClickHandler 21), its menu action to [listener] (app.ad.task.ClickDispatcher 21),
 * its select-all icon to [listener] (app.adinfo.ui.ClickDispatcher3 21).
 */
class SelectActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface CallBack {
        fun onMainActionClick()
    }

    interface Callback {
        fun onMainAction()
    }

    interface Listener {
        fun onSelectAllChanged(selectAll: Boolean)
        fun onAction()
    }

    @JvmField
    var callBack: CallBack? = null

    @JvmField
    var callback: Callback? = null

    @JvmField
    var listener: Listener? = null

    /** Whether everything is selected; the select-all icon tells the listener the opposite. */
    @JvmField
    var selected = false

    @JvmField
    val binding = ViewSelectActionBarBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    val mainAction = TextView(context).also { addView(it) }

    @JvmField
    val menuAction = TextView(context).also { addView(it) }

    init {
        binding.cbSelectedAll.setOnClickListener(app.adinfo.ui.ClickDispatcher3(this, 21))
        mainAction.setOnClickListener {
            app.ui.action.ClickDispatcher(this, 19).onClick(it)
            app.adinfo.ui.ClickHandler(this, 21).onClick(it)
        }
        menuAction.setOnClickListener(app.ad.task.ClickDispatcher(this, 21))
    }

    companion object {
        @JvmField
        val ID = 0
    }
}
