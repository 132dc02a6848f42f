/*
 * Lists every RSS source and turns each row callback into a database change. Every change goes
 * through save, which writes on the IO dispatcher and then reloads the full list into the adapter.
 * The first load takes the same path with no sources, so display and edits share one refresh
 * route. Moving to the top or bottom gives the source an order just past the current minimum or
 * maximum, without shifting the others. The action text opens GroupManageDialog, and the import
 * button launches a file picker limited to txt and json.
 */
package com.seldara.yedw.ui.rss.source.manage

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.RssSource
import com.seldara.yedw.databinding.ActivityRecyclerBinding
import com.seldara.yedw.ui.document.HandleFileContract
import com.seldara.yedw.ui.rss.article.RssSortActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The RSS sources, ordered; each can be switched, moved, deleted or opened; more are imported from a file. */
class RssSourceActivity : BaseActivity<ActivityRecyclerBinding>(), RssSourceAdapter.CallBack {
    private val viewBinding by lazy { ActivityRecyclerBinding.inflate(layoutInflater) }
    val adapter by lazy { RssSourceAdapter(this, this) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    /** A picked file's sources go to the import dialog. */
    @Suppress("UNCHECKED_CAST")
    private val importLauncher = registerForActivityResult(
        HandleFileContract(), app.callback.CallbackDispatcher(this, 0) as ActivityResultCallback<HandleFileContract.Result>
    )

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvAction.text = "分组管理"
        viewBinding.tvAction.setOnClickListener { GroupManageDialog().show(supportFragmentManager, "groupManage") }
        viewBinding.tvImport.visibility = View.VISIBLE
        viewBinding.tvImport.setOnClickListener {
            importLauncher.launch { mode = HandleFileContract.FILE; allowExtensions = arrayOf("txt", "json") }
        }
    }

    /**
     * With no sources, save hands update an empty array and then lists every row.
     */
    override fun loadData() = save()

    /** Saves the sources given, then lists them all again. */
    private fun save(vararg sources: RssSource, delete: Boolean = false) {
        lifecycleScope.launch {
            val all = withContext(Dispatchers.IO) {
                val dao = appDb.rssSourceDao
                // The delete flag picks which DAO call receives the whole vararg at once.
                if (delete) dao.delete(*sources) else dao.update(*sources)
                dao.all
            }
            // Runs back on the main thread once the IO block returns, so the adapter is never
            // touched from the IO thread.
            adapter.setItems(all)
        }
    }

    /** Opens the source's articles. */
    override fun onSourceClick(source: RssSource) {
        startActivity(android.content.Intent(this, RssSortActivity::class.java).putExtra("url", source.sourceUrl))
    }

    override fun update(source: RssSource) = save(source)

    override fun toTop(source: RssSource) {
        // Uses the rows on screen, not the database. Example: orders 3, 5, 9 give 2, which places
        // the source ahead of all of them; an empty list gives -1.
        source.customOrder = (adapter.items.minOfOrNull { it.customOrder } ?: 0) - 1
        save(source)
    }

    override fun toBottom(source: RssSource) {
        // Example: orders 3, 5, 9 give 10; an empty list gives 1.
        source.customOrder = (adapter.items.maxOfOrNull { it.customOrder } ?: 0) + 1
        save(source)
    }

    override fun del(source: RssSource) = save(source, delete = true)
}
