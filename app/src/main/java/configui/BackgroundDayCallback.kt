package configui

import com.seldara.yedw.ui.config.ThemeConfigFragment

/** Applies the new day background. */
class BackgroundDayCallback(val fragment: ThemeConfigFragment) : () -> Unit {
    override fun invoke() = fragment.upTheme(false)
}
