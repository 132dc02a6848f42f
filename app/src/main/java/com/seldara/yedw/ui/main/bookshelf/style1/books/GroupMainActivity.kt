/*
 * Collects the group table's flow for the activity's lifetime and, on each emission, replaces both
 * the groups field and the list adapter, so tap and long-press positions index the list last
 * shown. A new group takes the lowest bit that no current group uses, and the current group count
 * as its order. Inserts and deletes run on the IO dispatcher, and the list changes when the flow
 * emits again.
 */
package com.seldara.yedw.ui.main.bookshelf.style1.books

import android.app.AlertDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.BookGroup
import com.seldara.yedw.databinding.ActivityGroupMainBinding
import com.seldara.yedw.ui.book.group.GroupEditDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Group management: the custom groups, a new one by name; a tap edits a group, a long press removes it after a prompt. */
class GroupMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGroupMainBinding
    private var groups: List<BookGroup> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            appDb.bookGroupDao.flowAll().collect { list ->
                groups = list
                binding.lvGroups.adapter =
                    ArrayAdapter(this@GroupMainActivity, android.R.layout.simple_list_item_1, list.map { it.groupName })
            }
        }
        binding.tvAdd.setOnClickListener {
            val name = binding.etGroupName.text.toString().trim()
            // A blank or all-space name does nothing, and the field keeps its text.
            if (name.isEmpty()) return@setOnClickListener
            // Each group is one bit of Book.group.
            var id = 1L
            // With groupIds 1, 2 and 8 in use, id goes 1, then 2, and stops at 4.
            while (groups.any { it.groupId and id != 0L }) id = id shl 1
            val group = BookGroup().apply { groupId = id; groupName = name; order = groups.size }
            binding.etGroupName.text.clear()
            lifecycleScope.launch(Dispatchers.IO) { appDb.bookGroupDao.insert(group) }
        }
        binding.lvGroups.setOnItemClickListener { _, _, position, _ ->
            GroupEditDialog().apply { arguments = bundleOf("groupId" to groups[position].groupId) }
                .show(supportFragmentManager, "groupEdit")
        }
        binding.lvGroups.setOnItemLongClickListener { _, _, position, _ ->
            val group = groups[position]
            AlertDialog.Builder(this)
                .setMessage("删除分组“${group.groupName}”？")
                .setPositiveButton("确定") { _, _ -> lifecycleScope.launch(Dispatchers.IO) { appDb.bookGroupDao.delete(group) } }
                .setNegativeButton("取消", null)
                .show()
            // Returning true consumes the long press, so no item click follows it.
            true
        }
    }
}
