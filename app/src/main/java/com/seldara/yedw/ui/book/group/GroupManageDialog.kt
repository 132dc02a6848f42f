/*
 * Builds its view in code: a vertical LinearLayout with a text view labelled with the platform's
 * cancel string, above a RecyclerView. Once the view exists, the names of all groups are read on
 * the IO dispatcher and handed to the inner adapter. The rows only display names and have no
 * listeners.
 */
package com.seldara.yedw.ui.book.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adinfo.ui.ClickDispatcher3
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.appDb
import com.seldara.yedw.databinding.ItemGroupManageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The shelf groups listed; the close button dismisses it (app.adinfo.ui.ClickDispatcher3 4). */
class GroupManageDialog : DialogFragment() {
    /**
     * GroupAdapter calls requireContext() when it is constructed. lazy defers that until
     * onCreateView, when the fragment is attached.
     */
    private val adapter by lazy { GroupAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = getString(android.R.string.cancel)
                setOnClickListener(ClickDispatcher3(this@GroupManageDialog, 4))
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // The qualifier is needed because, inside RecyclerView.apply, a bare adapter would
                // refer to the RecyclerView's own property.
                adapter = this@GroupManageDialog.adapter
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // lifecycleScope is the fragment's scope. The load is cancelled with the fragment, and
            // setItems runs back on the main thread after withContext.
            adapter.setItems(withContext(Dispatchers.IO) { appDb.bookGroupDao.all.map { it.groupName } })
        }
    }

    inner class GroupAdapter : RecyclerAdapter<String, ItemGroupManageBinding>(requireContext()) {
        override fun getViewBinding(parent: ViewGroup) = ItemGroupManageBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemGroupManageBinding, item: String, payloads: MutableList<Any>) {
            binding.tvGroup.text = item
        }

        /**
         * Left empty, so the rows do not react to clicks.
         */
        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {}
    }
}
