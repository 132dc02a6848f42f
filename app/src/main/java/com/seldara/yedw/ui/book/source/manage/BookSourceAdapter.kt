/*
 * Binds each book source to a row with a selection checkbox, an enabled switch and a login link
 * that appears only when the source has loginUi. The selection lives in selectedSources, an
 * insertion-ordered set that convert reads to check each box. The switch and checkbox go to
 * listener objects given this adapter and the holder, and CallBack lets the host react to
 * selection changes. Saves made through bookSourceDao go to the database on the IO dispatcher.
 */
package com.seldara.yedw.ui.book.source.manage

import android.content.Context
import android.view.ViewGroup
import app.ui.manage.BookSourceSwitchListener
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.dao.BookSourceDao
import com.seldara.yedw.data.entities.BookSource
import com.seldara.yedw.databinding.ItemBookSourceBinding
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The book sources, each with its name, a selection box and an on/off switch. */
class BookSourceAdapter(context: Context, @JvmField val callBack: CallBack) :
    RecyclerAdapter<BookSource, ItemBookSourceBinding>(context) {

    interface CallBack {
        fun onSelectionChanged()
    }

    /**
     * Membership uses BookSource's equals and hashCode, and the set keeps sources in the order
     * they were selected.
     */
    @JvmField
    val selectedSources = LinkedHashSet<BookSource>()

    /** The sources' table; the row switch saves from the main thread, so its updates run on IO. */
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val bookSourceDao: BookSourceDao = object : BookSourceDao by appDb.bookSourceDao {
        override fun update(vararg items: BookSource) {
            // update returns before the write is done; every other method is passed unchanged to
            // appDb.bookSourceDao.
            GlobalScope.launch(Dispatchers.IO) { appDb.bookSourceDao.update(*items) }
        }
    }

    override fun getViewBinding(parent: ViewGroup) = ItemBookSourceBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemBookSourceBinding, item: BookSource, payloads: MutableList<Any>) {
        binding.cbBookSource.text = item.bookSourceName
        binding.cbBookSource.isChecked = item in selectedSources
        binding.swtEnabled.isChecked = item.enabled
        binding.tvLogin.visibility = if (item.loginUi.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookSourceBinding) {
        binding.swtEnabled.setOnCheckedChangeListener(BookSourceSwitchListener(this, holder))
        binding.cbBookSource.setOnClickListener(app.ui.click.ActionClickListener(2, this, holder))
        binding.tvLogin.setOnClickListener { getItem(holder.layoutPosition)?.let { com.seldara.yedw.ui.login.SourceLoginDialog.newInstance(it.loginUi).show((context as androidx.fragment.app.FragmentActivity).supportFragmentManager, "sourceLogin") } }
    }

    /** The listed sources: the adapter's own item list. */
    @JvmField
    val sources: MutableList<BookSource> = items

    /**
     * Returns a copy in selection order, so callers can change the selection while they iterate
     * the result.
     */
    fun getSelectedItems(): List<BookSource> = selectedSources.toList()
}
