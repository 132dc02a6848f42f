package configui

import com.seldara.yedw.ui.config.ThemeConfigFragment

/** Applies the new night background. */
class BackgroundNightCallback(val fragment: ThemeConfigFragment) : () -> Unit {
    override fun invoke() = fragment.upTheme(true)
}
