package animcallbacks

import com.seldara.yedw.base.BaseActivity
import helpers.AlphaAnimator

/** Flips isTransparent when the fade ends (as app.adinfo.ui.CallbackAdapter2.a, not yet in the build). */
class ActivityEndListener(private val target: Any, private val kind: Int) : AlphaAnimator.EndListener {
    override fun onEnd() {
        val activity = target as BaseActivity<*>
        activity.isTransparent = !activity.isTransparent
    }
}
