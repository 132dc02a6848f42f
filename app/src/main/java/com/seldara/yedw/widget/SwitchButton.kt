/*
 * Extends the platform Switch with overloads that adapt simpler listener shapes to the
 * CompoundButton listener.
 */
package com.seldara.yedw.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.Switch

/** An on/off switch; its listener may be a CompoundButton listener, a one-argument lambda or an OnSwitchChangedListener. */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Switch(context, attrs) {

    interface OnSwitchChangedListener {
        fun onSwitchChanged(checked: Boolean)
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        // Only one listener is kept: every overload ends up in this single platform slot, so each
        // call replaces the listener set before.
        super.setOnCheckedChangeListener { _: CompoundButton, checked: Boolean -> listener(checked) }
    }

    fun setOnCheckedChangeListener(listener: OnSwitchChangedListener) {
        // Delegates to the lambda overload, so every form shares one wrapping path.
        setOnCheckedChangeListener { checked: Boolean -> listener.onSwitchChanged(checked) }
    }

    fun setOnSwitchChangedListener(listener: OnSwitchChangedListener) = setOnCheckedChangeListener(listener)
}
