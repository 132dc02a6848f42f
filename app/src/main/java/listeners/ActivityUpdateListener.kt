package listeners

import android.view.WindowManager
import com.seldara.yedw.base.BaseActivity
import helpers.AlphaAnimator

/**
 * Fades the activity's window (the update branch of app.callback.ResultDispatcher2, which is not
 * yet in the build): the value runs mirrored unless isTransparent.
 */
class ActivityUpdateListener(private val target: Any, private val kind: Int) : AlphaAnimator.UpdateListener {
    override fun onUpdate(value: Float) {
        val activity = target as BaseActivity<*>
        var alpha = value
        if (!activity.isTransparent) alpha = activity.startAlpha + activity.endAlpha - alpha
        val attributes = activity.window.attributes
        attributes.alpha = alpha
        activity.window.attributes = attributes
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
