package listener

import android.view.animation.Animation
import com.seldara.yedw.ui.book.read.ReadMenu

/** When the menu has slid in: it counts as shown, and a tap on its background hides it. */
class MenuTopInListener(private val menu: ReadMenu) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        menu.cnaShowMenu = true
        menu.binding.vwBg.setOnClickListener { menu.hide() }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
