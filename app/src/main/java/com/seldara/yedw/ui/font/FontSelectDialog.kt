package com.seldara.yedw.ui.font

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldara.yedw.databinding.DialogFontSelectBinding
import com.seldara.yedw.ui.document.HandleFileContract
import common.BookCheckItem
import java.io.File

/**
 * Font picker: "default" and the .ttf/.otf files of the app's fonts folder, of the device's
 * Fonts folder and of a folder picked with "字体文件夹". The pick goes to the parent fragment (or activity) as its Callback.
 */
class FontSelectDialog : DialogFragment(), FontAdapter.CallBack {

    interface Callback {
        fun onFontSelected(path: String)
        val currentFont: String
    }

    val callback: Callback? get() = parentFragment as? Callback ?: activity as? Callback

    /** "" (the default font) and the font files found. */
    fun fonts(): List<String> {
        val dirs = listOf(File(requireContext().filesDir, "fonts"), File(Environment.getExternalStorageDirectory(), "Fonts"))
        return listOf("") + dirs.flatMap { it.listFiles()?.toList() ?: emptyList() }
            .filter { it.extension.lowercase() in setOf("ttf", "otf") }.map { it.absolutePath }.sorted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFontSelectBinding.inflate(inflater, container, false)
        binding.tvFolder.setOnClickListener { folderLauncher.launch { mode = HandleFileContract.DIR } }
        fontList.apply { clear(); addAll(fonts()) }
        recyclerView = binding.recyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        upList()
        return binding.root
    }

    /** A picked fonts folder adds its fonts (ResultDispatcher2 kind 8). */
    private val folderLauncher = registerForActivityResult(HandleFileContract(),
        app.callback.ResultDispatcher2(this, 8) as androidx.activity.result.ActivityResultCallback<HandleFileContract.Result>)

    val adapter by lazy { FontAdapter(requireContext(), callback?.currentFont ?: "", this) }

    /** The list's rows: each font by file name ("默认字体" for ""), its path or document uri as the item. */
    private fun upList() = adapter.setItems(fontList.map { BookCheckItem(Uri.parse(it).lastPathSegment?.substringAfterLast('/') ?: "默认字体", false, Uri.parse(it)) })

    override fun onFontSelect(docItem: BookCheckItem) {
        callback?.onFontSelected(docItem.toString())
        dismissAllowingStateLoss()
    }

    private val fontList = ArrayList<String>()
    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    /** Adds the font files of a picked folder (a document tree) to the list. */
    fun loadFontFiles(dir: androidx.documentfile.provider.DocumentFile) {
        fontList.addAll(dir.listFiles().filter { it.name?.substringAfterLast('.')?.lowercase() in setOf("ttf", "otf") }.map { it.uri.toString() })
        recyclerView?.let { upList() }
    }

    /** Adds the font files of the folder at [path] to the list. */
    fun loadFontFilesByPath(path: String) {
        fontList.addAll(File(path).listFiles()?.filter { it.extension.lowercase() in setOf("ttf", "otf") }?.map { it.absolutePath }.orEmpty())
        recyclerView?.let { upList() }
    }
}
