/*
 * Set the fields, then call start. Each start creates a new ValueAnimator that runs from fromValue
 * to toValue over duration ms. It passes each frame's value to updateListener and calls
 * endListener once the animation ends.
 */
package helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/** Animates a float from fromValue to toValue, telling updateListener each frame and endListener at the end. */
class AlphaAnimator {
    interface UpdateListener {
        fun onUpdate(value: Float)
    }

    interface EndListener {
        fun onEnd()
    }

    var fromValue = 0f
    var toValue = 1f
    /**
     * With the default of 0 the animation jumps straight to toValue.
     */
    var duration = 0L
    var updateListener: UpdateListener? = null
    var endListener: EndListener? = null

    fun start() {
        ValueAnimator.ofFloat(fromValue, toValue).apply {
            duration = this@AlphaAnimator.duration
            // The listener fields are read on every frame, so a listener set or cleared after
            // start still takes effect, and a null listener is skipped.
            addUpdateListener { updateListener?.onUpdate(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endListener?.onEnd()
                }
            })
            start()
        }
    }
}
