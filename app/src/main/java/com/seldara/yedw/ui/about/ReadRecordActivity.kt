/*
 * Lists read records in two RecyclerViews, each with its own RecordAdapter. loadRecords reads
 * every record on the IO dispatcher and splits them by whether bookDao finds a book of the same
 * name. It then gives the two lists to the two adapters back in the launching scope. initData sets
 * up both lists and the clear and back listeners before the first load. loadRecords is public, so
 * it can be run again to refresh both lists.
 */
package com.seldara.yedw.ui.about

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.ReadRecord
import com.seldara.yedw.databinding.ActivityReadRecordBinding
import com.seldara.yedw.databinding.ItemReadRecordBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Reading history: books on the shelf first, then the others. */
class ReadRecordActivity : BaseActivity<ActivityReadRecordBinding>() {
    companion object {
        @JvmField val FLAG = 0
    }

    class RecordAdapter(context: Context) : RecyclerAdapter<ReadRecord, ItemReadRecordBinding>(context) {
        override fun getViewBinding(parent: ViewGroup) = ItemReadRecordBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemReadRecordBinding, item: ReadRecord, payloads: MutableList<Any>) {
            binding.tvBookName.text = item.bookName
            // Integer division by 60000 truncates: a readTime of 150000 shows as 2 and 59999 shows
            // as 0.
            binding.tvReadTime.text = "${item.readTime / 60000}分钟"
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemReadRecordBinding) {
            // RecordClickListener gets the adapter, the holder, the context and kind 0.
            binding.root.setOnClickListener(app.ui.list.RecordClickListener(this, holder, context, 0))
        }
    }

    private val viewBinding by viewBinding(ActivityReadRecordBinding::inflate)
    /**
     * Kept as Lazy objects, so callers use .value. The first .value, in initData, builds each
     * adapter once the activity exists.
     */
    @JvmField val recordAdapter = lazy { RecordAdapter(this) }
    @JvmField val otherRecordAdapter = lazy { RecordAdapter(this) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = recordAdapter.value
        viewBinding.recyclerViewOther.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerViewOther.adapter = otherRecordAdapter.value
        viewBinding.tvClear.setOnClickListener(app.adinfo.ui.ActionClickListener(this, 3))
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ClickDispatcher4(this, 3))
        loadRecords()
    }

    fun loadRecords() = launch {
        val (shelf, other) = withContext(Dispatchers.IO) {
            // partition keeps record order within each half. findByName runs once per record, all
            // on IO.
            appDb.readRecordDao.all.partition { appDb.bookDao.findByName(it.bookName) != null }
        }
        // setItems replaces each adapter's contents, so calling loadRecords again does not append
        // duplicates.
        recordAdapter.value.setItems(shelf)
        otherRecordAdapter.value.setItems(other)
    }
}
