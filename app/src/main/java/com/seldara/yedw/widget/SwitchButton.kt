package com.seldara.yedw.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** An on/off switch; a listener may take the new state alone. */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    fun interface OnSwitchChangedListener {
        fun onSwitchChanged(enabled: Boolean)
    }

    fun setOnCheckedChangeListener(listener: OnSwitchChangedListener) {
        setOnCheckedChangeListener { _, isChecked -> listener.onSwitchChanged(isChecked) }
    }
}
