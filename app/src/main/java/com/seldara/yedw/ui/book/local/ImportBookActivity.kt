/*
 * Browses local folders for books to import. openDirectory pushes the current folder onto subDocs
 * and asks the view model to list the new one; the view model's docs and bookFileNames then feed
 * the adapter. The start folder is the extra "path" or the external storage root, and a folder
 * chosen in the system picker becomes the new root. The adapter keeps selected files as strings.
 * Delete runs in the view model and, once done, clears the selection and lists the current folder
 * again.
 */
package com.seldara.yedw.ui.book.local

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.deleteDocCoroutine
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityImportBookBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import common.BookCheckItem
import dialogs.ConfirmDialog
import kotlinx.coroutines.launch

/** Local import: walk the folders (extra "path", else the storage root), select text files, put them on the shelf. */
class ImportBookActivity : BaseActivity<ActivityImportBookBinding>(), ImportBookAdapter.CallBack {
    companion object {
        @JvmField val FLAG = 0
        @JvmField val INIT_FLAG = 0
        @JvmField val CLASS_INIT = 0
    }

    private val viewBinding by viewBinding(ActivityImportBookBinding::inflate)
    val viewModel by viewModels<ImportBookViewModel>()
    val adapter by lazy { ImportBookAdapter(this, this) }
    @JvmField var selectAll = false
    @JvmField var currentDoc: BookCheckItem? = null
    /** The folders above the current one. */
    @JvmField val subDocs = arrayListOf<BookCheckItem>()

    /** A folder chosen in the system picker becomes the root. */
    @JvmField
    val folderLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        uri?.let {
            // After this clear, openDirectory still pushes the previous currentDoc, so subDocs
            // then holds just that one folder.
            subDocs.clear()
            openDirectory(BookCheckItem(it.lastPathSegment ?: "", true, it))
        }
    }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewModel.docs.observe(this) { adapter.setItems(it) }
        viewModel.bookFileNames.observe(this) {
            // Shelf file names replace the adapter's lockedNames, and every row is redrawn so
            // those rows lose their box and show the tag.
            adapter.lockedNames.clear()
            adapter.lockedNames.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ClickDispatcher4(this, 8))
        viewBinding.tvAddShelf.setOnClickListener(app.ui.action.ActionClickListener(this, 4))
        viewBinding.tvSelectAll.setOnClickListener(app.adinfo.ui.ClickDispatcher(this, 7))
        viewBinding.tvDelete.setOnClickListener {
            showConfirmDialog("确认删除所选文件吗？", "取消", "确定", object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    launch {
                        // The selection is copied before deleting, and join waits for the job, so
                        // the listing below sees the folder after the deletion.
                        viewModel.execute { deleteDocCoroutine(HashSet(adapter.selectedItems), viewModel) }.job.join()
                        adapter.selectedItems.clear()
                        currentDoc?.let { viewModel.loadDoc(it) }
                        updateSelectView()
                    }
                }
            })
        }
        // The root's shown name is its last path segment; for example, "/storage/emulated/0" gives
        // "0".
        val root = intent.getStringExtra("path") ?: Environment.getExternalStorageDirectory().path
        openDirectory(BookCheckItem(root.substringAfterLast('/'), true, Uri.fromFile(java.io.File(root))))
    }

    /** Opens the folder picker. */
    fun handleClick() = folderLauncher.launch(null)

    fun updateSelectView() {
        // The add button shows the selection count, for example "加入书架(3)".
        viewBinding.tvAddShelf.text = "加入书架(${adapter.selectedItems.size})"
        viewBinding.tvDelete.isEnabled = adapter.selectedItems.isNotEmpty()
    }

    override fun openDirectory(item: BookCheckItem) {
        // The folder being left is pushed before currentDoc changes; on the first call currentDoc
        // is null, so nothing is pushed.
        currentDoc?.let { subDocs.add(it) }
        currentDoc = item
        viewBinding.tvPath.text = item.name
        viewModel.loadDoc(item)
    }

    override fun onSelectionChanged() = updateSelectView()
}
