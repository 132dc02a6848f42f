package spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gaps between list items. */
object SpacingHelper {
    /** [horizontal] px after each item but the last and [vertical] px below each. */
    @JvmStatic
    fun addSpacing(horizontal: Int, vertical: Int, recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
                outRect.set(0, 0, if (last) 0 else horizontal, vertical)
            }
        })
    }
}
