/*
 * Lists the TXT TOC rules and lets the user reorder or remove them. Every change runs its block on
 * the IO dispatcher, then reads all rules again and hands them to the adapter on the main thread.
 * loadData runs change with an empty block, so the first listing is just a read. Moving relies on
 * serialNumber: to top takes one less than the smallest number shown, and to bottom takes one more
 * than the stored maximum.
 */
package com.seldara.yedw.ui.book.local.rule

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.TxtTocRule
import com.seldara.yedw.databinding.ActivityRecyclerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The TXT TOC rules by serial number; the row menu moves a rule to the top or bottom or deletes it. */
class TxtTocRuleActivity : BaseActivity<ActivityRecyclerBinding>(), TxtTocRuleAdapter.CallBack {
    private val viewBinding by lazy { ActivityRecyclerBinding.inflate(layoutInflater) }
    val adapter by lazy { TxtTocRuleAdapter(this, this) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() = change {}

    /** Runs the change on IO, then lists the rules again. */
    private fun change(block: () -> Unit) {
        lifecycleScope.launch {
            // The block and the read share one IO call, so the list shown is read after the
            // change.
            adapter.setItems(withContext(Dispatchers.IO) { block(); appDb.txtTocRuleDao.all })
        }
    }

    override fun toTop(rule: TxtTocRule) = change {
        // For example, shown numbers 0, 3 and 5 give -1; with no rows shown the new number is also
        // -1.
        rule.serialNumber = (adapter.items.minOfOrNull { it.serialNumber } ?: 0) - 1
        appDb.txtTocRuleDao.insert(rule)
    }

    override fun delete(rule: TxtTocRule) = change { appDb.txtTocRuleDao.delete(rule) }

    override fun toBottom(rule: TxtTocRule) = change {
        // The table's maximum is used rather than the shown list; for example, a maximum of 5
        // gives 6.
        rule.serialNumber = appDb.txtTocRuleDao.maxOrder + 1
        appDb.txtTocRuleDao.insert(rule)
    }
}
