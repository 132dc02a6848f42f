/*
 * Listens to ReadMenu's hide animation. When the animation starts, it detaches the background's
 * click listener. When it ends, it hides the menu and both bars, clears cnaShowMenu, then runs
 * hideCallback and dismissMenu.
 */
package app.read.listeners

import android.view.animation.Animation
import com.seldara.yedw.ui.book.read.ReadMenu
import com.seldara.yedw.utils.gone

class ReadMenuAnimListener(private val menu: ReadMenu) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        // With the listener removed, taps on the background do nothing while the menu animates
        // out.
        with(menu) { binding.vwBg.setOnClickListener(null) }
    }

    override fun onAnimationEnd(animation: Animation) {
        menu.gone()
        menu.binding.run {
            slTop.gone()
            slBottom.gone()
        }
        menu.cnaShowMenu = false
        menu.hideCallback?.invoke()
        menu.getCallBack2().dismissMenu()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
