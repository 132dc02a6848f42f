package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between a list's items: [end] after each item, [bottom] under each. */
object SpacingUtils {
    @JvmStatic
    fun addSpacing(end: Int, bottom: Int, recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(0, 0, end, bottom)
            }
        })
    }
}
