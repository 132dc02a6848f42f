/*
 * Hands ItemTouchHelper's drag events to a Listener, allowing only vertical drags and no swipes.
 * Each move during a drag goes to onItemMove with adapter positions. Once the dragged row settles,
 * the listener gets onClearView and then onItemSelectionCleared.
 */
package com.seldara.yedw.ui.widget.recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Drag-to-reorder: moves go to the listener, and it hears when a drag ends. */
class ItemTouchCallback(private val listener: Listener) : ItemTouchHelper.Callback() {

    interface Listener {
        fun onItemMove(srcPosition: Int, targetPosition: Int)
        fun onClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
        fun onItemSelectionCleared()
    }

    /**
     * Zero swipe flags disable swiping, which is why onSwiped can stay empty.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        listener.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // Returning true tells ItemTouchHelper the move happened and it keeps tracking the row at
        // its new place; the listener has to move the item itself.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The base call resets the view's drag translation before the listener reacts.
        super.clearView(recyclerView, viewHolder)
        listener.onClearView(recyclerView, viewHolder)
        listener.onItemSelectionCleared()
    }
}
