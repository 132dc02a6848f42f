/*
 * Static entry point that passes item-spacing setup to SpacingUtils with the arguments unchanged.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingUtils

object RecyclerViewUtils {
    @JvmStatic
    fun setItemSpacing(end: Int, bottom: Int, recyclerView: RecyclerView) = SpacingUtils.addSpacing(end, bottom, recyclerView)
}
