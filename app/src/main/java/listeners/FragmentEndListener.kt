package listeners

import com.seldara.yedw.base.BaseFragment
import helpers.AlphaAnimator

/** Flips toggleState when the fade ends (as app.callback.CallbackDispatcher.a, not yet in the build). */
class FragmentEndListener(private val target: Any, private val kind: Int) : AlphaAnimator.EndListener {
    override fun onEnd() {
        val fragment = target as BaseFragment
        fragment.toggleState = !fragment.toggleState
    }
}
