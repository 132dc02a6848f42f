/*
 * Small View helpers for background colour, the keyboard, visibility, finding the host activity
 * and observing fragment events. show and hide are aliases of visible and gone, and visibleIf
 * picks between them, so a hidden view never takes layout space.
 */
package com.seldara.yedw.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus

fun View.applyBackgroundColor(color: Int) {
    setBackgroundColor(color)
}

/**
 * If the service is not an InputMethodManager, nothing happens.
 */
fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.visibleIf(show: Boolean) {
    if (show) visible() else gone()
}

/** The activity that shows this view. */
val View.activity: AppCompatActivity?
    get() {
        var ctx = context
        // Unwraps ContextWrapper layers until an AppCompatActivity turns up; a context that is
        // neither gives null.
        while (ctx is ContextWrapper) {
            if (ctx is AppCompatActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

/** Observes a LiveEventBus key for as long as the fragment's view lives. */
inline fun <reified T : Any> Fragment.observeEvent(key: String, noinline observer: (T) -> Unit) {
    // Bound to viewLifecycleOwner, so call it only after the view is created; observing stops when
    // the view is destroyed.
    LiveEventBus.get(key, T::class.java).observe(viewLifecycleOwner) { observer(it) }
}
