/*
 * Tints the icon of each top-level menu item with the menu icon colour.
 */
package helpers

import android.content.Context
import android.view.Menu
import androidx.core.content.ContextCompat
import com.yystv.www.R

/** Tints a toolbar menu's icons. */
object MenuUtils {
    fun applyTint(menu: Menu, context: Context) {
        val color = ContextCompat.getColor(context, R.color.menu_icon_base)
        for (i in 0 until menu.size()) {
            // mutate() keeps the tint off other users of the same drawable. Items without an icon
            // are skipped, and submenu items are not reached.
            menu.getItem(i).icon?.mutate()?.setTint(color)
        }
    }
}
