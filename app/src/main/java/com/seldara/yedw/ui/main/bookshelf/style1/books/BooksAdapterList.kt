/*
 * List form of the shelf adapter, the same as the grid form except for layout. The row is inflated
 * unattached for RecyclerView to add, and its cover, name, cache and check views go to the shared
 * bindRow.
 */
package com.seldara.yedw.ui.main.bookshelf.style1.books

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.databinding.ItemBookshelfListBinding

/** The shelf as a list: one book a row. */
class BooksAdapterList(context: FragmentActivity, callBack: Callback) :
    BaseBooksAdapter<ItemBookshelfListBinding>(context, callBack) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemBookshelfListBinding.inflate(inflater, parent, false)

    override fun convert(binding: ItemBookshelfListBinding, book: Book) =
        bindRow(binding.ivCover, binding.tvName, binding.tvDownload, binding.ivCheck, book)
}
