/*
 * Grid form of the shelf adapter. createBinding inflates the grid cell unattached, since
 * RecyclerView adds it itself, and convert passes the cell's cover, name, cache and check views to
 * the shared bindRow.
 */
package com.seldara.yedw.ui.main.bookshelf.style1.books

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.databinding.ItemBookshelfGridBinding

/** The shelf as a grid: one book a cell. */
class BooksAdapterGrid(context: FragmentActivity, callBack: Callback) :
    BaseBooksAdapter<ItemBookshelfGridBinding>(context, callBack) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemBookshelfGridBinding.inflate(inflater, parent, false)

    override fun convert(binding: ItemBookshelfGridBinding, book: Book) =
        bindRow(binding.ivCover, binding.tvName, binding.tvDownload, binding.ivCheck, book)
}
