/*
 * Handles a tap on one tile. It reads that tile's mode from the adapter at the holder's current
 * layout position and stores it as the page animation. It then redraws all tiles and restyles the
 * open reader.
 */
package v4

import android.view.View
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog

/** A page-animation tile of ReadSettingDialog.ModeAdapter: its mode becomes the page animation. */
class ModeClickListener(
    private val holder: ItemViewHolder,
    private val dialog: ReadSettingDialog,
    private val adapter: ReadSettingDialog.ModeAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If no item is at that position, the tap ends and nothing changes.
        val mode = adapter.getItemByLayoutPosition(holder.layoutPosition) ?: return
        ReadBookConfig.pageAnim = mode
        adapter.notifyDataSetChanged()
        dialog.getReadBookActivity()?.applyStyle()
    }
}
