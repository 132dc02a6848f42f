/*
 * Shows the entries of log.AppLog.logs in a RecyclerView built in code, with no layout file. Each
 * entry is a Triple of time in milliseconds, message and optional throwable. LogAdapter binds the
 * time as HH:mm:ss and the message into the group-manage item layout. Taps on a row go to
 * ItemClickListener with this dialog and kind 0.
 */
package com.seldara.yedw.ui.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.databinding.ItemGroupManageBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's log (log.AppLog): time and message per entry; an entry with an error shows its stack trace. */
class AppLogDialog : DialogFragment() {
    /**
     * Lazy, so the adapter is made after the fragment is attached; requireContext throws before
     * that.
     */
    val adapter by lazy { LogAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AppLogDialog.adapter
            // toList takes a copy when the view is created. Entries logged later show only when
            // the dialog is opened again.
            this@AppLogDialog.adapter.setItems(log.AppLog.logs.toList())
        }

    inner class LogAdapter(context: Context) : RecyclerAdapter<Triple<Long, String, Throwable?>, ItemGroupManageBinding>(context) {
        override fun getViewBinding(parent: ViewGroup) = ItemGroupManageBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemGroupManageBinding, item: Triple<Long, String, Throwable?>, payloads: MutableList<Any>) {
            // Shows only the time of day, in the device's default time zone. Locale.ROOT keeps the
            // digits ASCII whatever the device language.
            binding.tvGroup.text = SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(Date(item.first))
            binding.tvEdit.text = item.second
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
            binding.root.setOnClickListener(app.ui.list.ItemClickListener(this, holder, this@AppLogDialog, 0))
        }
    }
}
