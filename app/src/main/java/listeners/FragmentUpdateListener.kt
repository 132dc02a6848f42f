package listeners

import com.seldara.yedw.base.BaseFragment
import helpers.AlphaAnimator

/** The fragment fade: sets the fragment view's alpha, mirrored unless toggleState. */
class FragmentUpdateListener(private val target: Any, private val kind: Int) : AlphaAnimator.UpdateListener {
    override fun onUpdate(value: Float) {
        val fragment = target as BaseFragment
        var alpha = value
        if (!fragment.toggleState) alpha = fragment.startAlpha + fragment.endAlpha - alpha
        fragment.view?.alpha = alpha
    }
}
