package anim

import android.animation.ValueAnimator
import com.seldara.yedw.ui.widget.checkbox.SmoothCheckBox

/** The inner fill while the box is checked. */
class CheckProgressListener(val checkBox: SmoothCheckBox) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        checkBox.floorScale = 1f - animation.animatedValue as Float
        checkBox.postInvalidate()
    }
}
