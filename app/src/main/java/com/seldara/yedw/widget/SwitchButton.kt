package com.seldara.yedw.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/** An on/off switch; a listener may take the new state alone. */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Switch(context, attrs) {

    fun interface OnSwitchChangedListener {
        fun onSwitchChanged(enabled: Boolean)
    }

    fun setOnCheckedChangeListener(listener: OnSwitchChangedListener) {
        setOnCheckedChangeListener { _, isChecked -> listener.onSwitchChanged(isChecked) }
    }
}
