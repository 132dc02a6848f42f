/*
 * Lets the user tick groups in a list, with the selection held as a bit mask in selectedGroup.
 * Each group id is used as a bit: ticking a row ORs it in and unticking ANDs it out, and each bind
 * checks the row by testing its bit. The arguments are read in onCreateView, and the callback is
 * taken from the parent fragment, or the activity when there is none. newInstance packs the two
 * arguments.
 */
package com.seldara.yedw.ui.book.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookGroup
import com.seldara.yedw.databinding.DialogImportBinding
import com.seldara.yedw.databinding.ItemBookSourceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Picks shelf groups (args requestCode and groupId, the groups' id bits); OK hands the bits to [callback]. */
class GroupSelectDialog : DialogFragment() {
    interface Callback {
        fun onGroupSelected(requestCode: Int, groupId: Long)
    }

    @JvmField
    var callback: Callback? = null

    @JvmField
    var requestCode = -1

    @JvmField
    var selectedGroup = 0L

    private val adapter by lazy { GroupAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing "requestCode" gives -1.
        requestCode = arguments?.getInt("requestCode", -1) ?: -1
        // getLong gives 0 when the key is missing, so no row starts checked.
        selectedGroup = arguments?.getLong("groupId") ?: 0L
        // A parent fragment takes precedence over the activity. If neither implements Callback,
        // callback stays null.
        callback = (parentFragment ?: activity) as? Callback
        val b = DialogImportBinding.inflate(inflater, container, false)
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapter
        b.tvOk.setOnClickListener(app.adinfo.ui.ViewClickHandler(this, 7))
        b.tvCancel.setOnClickListener(app.adinfo.ui.ClickHandler(this, 4))
        // Only groups with positive ids are listed, because those ids serve as mask bits. Ids of 0
        // and below are left out.
        lifecycleScope.launch { adapter.setItems(withContext(Dispatchers.IO) { appDb.bookGroupDao.all }.filter { it.groupId > 0 }) }
        return b.root
    }

    inner class GroupAdapter(context: Context) : RecyclerAdapter<BookGroup, ItemBookSourceBinding>(context) {
        override fun getViewBinding(parent: ViewGroup) = ItemBookSourceBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemBookSourceBinding, item: BookGroup, payloads: MutableList<Any>) {
            binding.cbBookSource.text = item.groupName
            // With a selectedGroup of 6, a group with id 4 gives 6 and 4 = 4, so it is checked. A
            // group with id 1 gives 0, so it is unchecked.
            binding.cbBookSource.isChecked = selectedGroup and item.groupId != 0L
            binding.swtEnabled.visibility = View.GONE
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemBookSourceBinding) {
            binding.cbBookSource.setOnClickListener {
                // The CheckBox has already toggled itself when the click listener runs, so
                // isChecked is the new state.
                val group = getItem(holder.layoutPosition) ?: return@setOnClickListener
                // Ticking id 1 with a mask of 6 gives 7. Unticking id 4 from 6 gives 6 and inv(4)
                // = 2.
                selectedGroup = if (binding.cbBookSource.isChecked) selectedGroup or group.groupId
                else selectedGroup and group.groupId.inv()
            }
        }
    }

    companion object {
        /**
         * The group mask and request code go into the arguments, which onCreateView reads back.
         */
        fun newInstance(groupId: Long, requestCode: Int) =
            GroupSelectDialog().apply { arguments = bundleOf("groupId" to groupId, "requestCode" to requestCode) }
    }
}
