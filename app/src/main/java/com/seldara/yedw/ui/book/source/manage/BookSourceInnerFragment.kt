/*
 * Shows every stored book source in a list and reports selection changes to the host activity. The
 * list is filled once, when the view is created.
 */
package com.seldara.yedw.ui.book.source.manage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldara.yedw.data.appDb
import com.yystv.www.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A page of the book sources: every source with its selection box and switch; a selection change goes to the host. */
open class BookSourceInnerFragment : Fragment(R.layout.fragment_book_source), BookSourceAdapter.CallBack {
    /**
     * Lazy because the adapter needs a context, which exists only once the fragment is attached.
     * It is first built in onViewCreated.
     */
    val adapter by lazy { BookSourceAdapter(requireContext(), this) }

    /**
     * The layout's root view must be a RecyclerView, or the cast below throws ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        view.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // The database read runs on the IO dispatcher and the result is set on the main
            // thread. The job is tied to the view's lifecycle, so it is cancelled if the view is
            // destroyed first.
            adapter.setItems(withContext(Dispatchers.IO) { appDb.bookSourceDao.all })
        }
    }

    /**
     * The selection change is forwarded only when the host activity implements the CallBack.
     * Otherwise it is dropped.
     */
    override fun onSelectionChanged() {
        (activity as? BookSourceAdapter.CallBack)?.onSelectionChanged()
    }
}
