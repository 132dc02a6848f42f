/*
 * On each animation frame, sets the check box's scaleVal to the animator's Float value and posts a
 * redraw, which works from any thread.
 */
package anim

import android.animation.ValueAnimator
import com.seldara.yedw.ui.widget.checkbox.SmoothCheckBox

/** The box's scale while it is (un)checked. */
class CheckScaleListener(val checkBox: SmoothCheckBox) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        checkBox.scaleVal = animation.animatedValue as Float
        checkBox.postInvalidate()
    }
}
