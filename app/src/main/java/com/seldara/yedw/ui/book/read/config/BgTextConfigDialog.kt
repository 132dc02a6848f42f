/*
 * Edits the style in use, ReadBookConfig.durConfig: its name is shown, and its background and text
 * colour strings go into two text fields. On OK, both strings are parsed as colours first. Only
 * when both parse are they written into the config, saved and announced with an "upConfig" event
 * on LiveEventBus, and the dialog then closes. If either fails to parse, its message is shown as a
 * toast and the config stays unchanged. exportLauncher writes the whole style as JSON into a
 * folder the user picks.
 */
package com.seldara.yedw.ui.book.read.config

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.databinding.DialogBgTextConfigBinding
import com.seldara.yedw.help.ReadBookConfig
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R

/** The editor of the style in use: its name, background and text colours. */
class BgTextConfigDialog : BaseDialogFragment(R.layout.dialog_bg_text_config) {

    val binding by viewBinding(DialogBgTextConfigBinding::bind)

    /**
     * This is a getter, so every access reads ReadBookConfig.durConfig again and edits go to
     * whatever style is in use at that moment.
     */
    val bgConfig: ReadBookConfig.Config get() = ReadBookConfig.durConfig

    override fun initView(view: View) {
        binding.tvName.text = bgConfig.name
        binding.etBgColor.setText(bgConfig.bgStr)
        binding.etTextColor.setText(bgConfig.textColor)
        binding.tvBackup.setOnClickListener(app.ui.click3.ClickHandler(this, 7))
        binding.tvRestore.setOnClickListener(app.adinfo.ui.ViewClickHandler(this, 11))
        binding.tvDelete.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 8))
        binding.tvEditText.setOnClickListener { helper.BackupHelper.alert(requireContext(), null, null, app.readconfig.listeners.BgTextConfigAlert(this)) }
        binding.tvOk.setOnClickListener {
            runCatching {
                // Both parses run before any field is assigned, so an invalid string such as "#12"
                // throws IllegalArgumentException while bgConfig is still untouched, and onFailure
                // shows the error.
                android.graphics.Color.parseColor(binding.etBgColor.text.toString())
                android.graphics.Color.parseColor(binding.etTextColor.text.toString())
                bgConfig.bgStr = binding.etBgColor.text.toString()
                bgConfig.textColor = binding.etTextColor.text.toString()
                // The save comes before the event is posted and the dialog is dismissed, so the
                // dialog closes only after the new colours have been stored.
                ReadBookConfig.save()
                LiveEventBus.get<Boolean>("upConfig").post(true)
                dismissAllowingStateLoss()
            }.onFailure {
                android.widget.Toast.makeText(requireContext(), it.localizedMessage ?: it.toString(), android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Exports the style in use as readConfig.json into the folder the user picks. */
    val exportLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.OpenDocumentTree()) { tree ->
        tree ?: return@registerForActivityResult
        // The tree's own document id is passed, so the result is the URI of the chosen folder
        // itself, which createDocument needs as the parent.
        val dir = android.provider.DocumentsContract.buildDocumentUriUsingTree(tree, android.provider.DocumentsContract.getTreeDocumentId(tree))
        // createDocument can return null, and then nothing is written.
        val file = android.provider.DocumentsContract.createDocument(requireContext().contentResolver, dir, "application/json", "readConfig.json")
        // Gson serialises the whole Config object, and Kotlin's toByteArray encodes it as UTF-8.
        file?.let { requireContext().contentResolver.openOutputStream(it)?.use { out -> out.write(com.google.gson.Gson().toJson(bgConfig).toByteArray()) } }
    }

    /** Runs [block] on this dialog's lifecycle scope. */
    fun launchWithScope(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
        coroutine.AppScope.async(lifecycleScope, block = block)
}
