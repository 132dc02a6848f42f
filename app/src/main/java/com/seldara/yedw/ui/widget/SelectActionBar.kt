package com.seldara.yedw.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The bar under a list in select mode: its main action goes to [callBack] (app.ui.action.ClickDispatcher 19),
 * its menu action to [listener] (app.ad.task.ClickDispatcher 21).
 */
class SelectActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface CallBack {
        fun onMainActionClick()
    }

    fun interface OnMenuActionListener {
        fun onAction()
    }

    @JvmField
    var callBack: CallBack? = null

    @JvmField
    var listener: OnMenuActionListener? = null

    @JvmField
    val mainAction = TextView(context).also { addView(it) }

    @JvmField
    val menuAction = TextView(context).also { addView(it) }

    init {
        mainAction.setOnClickListener(app.ui.action.ClickDispatcher(this, 19))
        menuAction.setOnClickListener(app.ad.task.ClickDispatcher(this, 21))
    }
}
