package anim

import android.animation.ValueAnimator
import com.seldara.yedw.ui.widget.checkbox.SmoothCheckBox

/** The inner fill while the box is unchecked. */
class UncheckProgressListener(val checkBox: SmoothCheckBox) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        checkBox.floorScale = animation.animatedValue as Float
        checkBox.postInvalidate()
    }
}
