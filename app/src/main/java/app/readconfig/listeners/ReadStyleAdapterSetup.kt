/*
 * Registers the read-style item layout with a BindingAdapter and binds each ReadBookConfig.Config
 * row. Each row gets a 23×23 background preview and the config's name. Its look switches between
 * selected and unselected by comparing the row's layout position with the dialog's styleIndex.
 * Click and long-click listeners are attached on every bind.
 */
package app.readconfig.listeners

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.databinding.ItemReadStyleBinding
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog
import com.seldara.yedw.utils.visible
import com.drake.brv.BindingAdapter
import com.yystv.www.R
import app.ui.list.ItemClickListener

internal class ReadStyleAdapterSetup(private val dialog: ReadSettingDialog) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<ReadBookConfig.Config>(R.layout.item_read_style)
        val adapter = setup
        setup.onBind(ReadStyleItemBinder(dialog, adapter))
    }

    private class ReadStyleItemBinder(
        private val dialog: ReadSettingDialog,
        private val adapter: BindingAdapter
    ) : (BindingAdapter.BindingViewHolder) -> Unit {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            val binding = holder.getBinding<ItemReadStyleBinding>()
            val item = holder.getModel<ReadBookConfig.Config>()
            binding.ivStyle.setImageDrawable(item.curRealBgDrawable(23, 23))
            binding.tvStyle.text = item.name
            // The highlight is decided only here, so after styleIndex changes, the affected rows
            // must be rebound before their look updates.
            if (holder.layoutPosition == dialog.styleIndex) {
                binding.ivDui.visible()
                binding.flContainer.background = dialog.requireActivity().getDrawable(R.drawable.card_84a0ae_3_stroke)
                binding.tvStyle.setTextColor(Color.parseColor("#333333"))
            } else {
                // INVISIBLE rather than GONE keeps the check mark's space, so selected and
                // unselected rows keep the same layout.
                binding.ivDui.visibility = View.INVISIBLE
                // Resource 0 clears the selected-state background, which a recycled holder could
                // otherwise still show.
                binding.flContainer.setBackgroundResource(0)
                binding.tvStyle.setTextColor(Color.parseColor("#999999"))
            }
            // The listeners are set again on every bind, so each one captures the holder it is
            // currently bound to.
            binding.flContainer.setOnClickListener(
                ItemClickListener(dialog, holder, adapter, 1)
            )
            binding.flContainer.setOnLongClickListener(
                BindingLongClickListener(dialog, holder)
            )
        }
    }
}
