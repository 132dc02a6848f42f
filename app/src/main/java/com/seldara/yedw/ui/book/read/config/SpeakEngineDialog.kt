/*
 * This dialog lists the online engines from SpeakEngineViewModel in a RecyclerView and the
 * device's installed system engines as plain rows. It tracks a single choice in selectedEngine,
 * which starts from the book's engine or, failing that, the app pref "appTtsEngine". Tapping an
 * online row calls selectEngine, which stores that engine's id as a string and rebinds the list so
 * the matching row is checked. A long press starts editing the row. The import button opens a file
 * picker, and the result goes to the handler registered in importLauncher.
 */
package com.seldara.yedw.ui.book.read.config

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.task.CallbackDispatcher
import app.adinfo.ui.ActionClickListener
import app.adinfo.ui.ClickHandler
import app.adinfo.ui.ViewClickHandler
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseDialogFragment
import com.seldara.yedw.base.adapter.ItemViewHolder
import com.seldara.yedw.base.adapter.RecyclerAdapter
import com.seldara.yedw.data.entities.HttpTTS
import com.seldara.yedw.databinding.DialogSpeakEngineBinding
import com.seldara.yedw.databinding.ItemHttpTtsBinding
import com.seldara.yedw.ui.document.HandleFileContract
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import prefs.SharedPrefs
import reader.ReadAloudController

/**
 * The speech engines (online ones kept by [SpeakEngineViewModel]): a row picks one, then it is set
 * for this book or for the app; engines are imported from a local file.
 */
class SpeakEngineDialog : BaseDialogFragment(R.layout.dialog_speak_engine) {

    interface CallBack {
        fun onEngineChanged()
    }

    companion object {
        /** Marks [engine] (an engine id or SelectItem JSON) as the one picked. */
        @JvmStatic
        fun selectEngine(dialog: SpeakEngineDialog, engine: String) {
            dialog.selectedEngine = engine
            dialog.adapter.refresh()
        }
    }

    val binding by viewBinding(DialogSpeakEngineBinding::bind)
    @JvmField
    val viewModel = viewModels<SpeakEngineViewModel>()
    @JvmField
    var selectedEngine: String? = null
    @JvmField
    var callback: CallBack? = null
    @JvmField
    val adapter = Adapter()
    /**
     * The launcher is registered while the fragment is being constructed, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val importLauncher = registerForActivityResult(
        HandleFileContract(), CallbackDispatcher(this, 2) as ActivityResultCallback<HandleFileContract.Result>
    )

    override fun initView(view: View) {
        // The parent fragment is tried first; when the dialog is opened from ReadAloudDialog, that
        // dialog is the callback. Otherwise the activity is used, and the callback is null if
        // neither implements CallBack.
        callback = parentFragment as? CallBack ?: activity as? CallBack
        // convert compares this string with each engine id written as text, for example id 3
        // against "3".
        selectedEngine = ReadAloudController.book?.ttsEngine ?: SharedPrefs.getString(App.instance, "appTtsEngine", null)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.refresh()
        // The system engines, one row each; a tap picks one.
        android.speech.tts.TextToSpeech(requireContext(), null).run {
            engines.forEach { engine ->
                ItemHttpTtsBinding.inflate(layoutInflater, binding.llSystemEngines, true).root.apply {
                    text = engine.label
                    setOnClickListener(app.ui.click.ActionClickListener(1, this@SpeakEngineDialog, engine))
                }
            }
            shutdown()
        }
        binding.tvImport.setOnClickListener {
            // The picker offers only files with a txt or json extension.
            importLauncher.launch { mode = HandleFileContract.FILE; allowExtensions = arrayOf("txt", "json") }
        }
        binding.tvCancel.setOnClickListener(ActionClickListener(this, 14))
        binding.tvBookSource.setOnClickListener(ClickHandler(this, 10))
        binding.tvOk.setOnClickListener(ViewClickHandler(this, 15))
    }

    inner class Adapter : RecyclerAdapter<HttpTTS, ItemHttpTtsBinding>(App.instance) {

        /** Reloads the engines and redraws the checks. */
        fun refresh() {
            // httpTtsList parses the pref JSON again on every call, so edits and imports appear
            // after a refresh.
            setItems(viewModel.value.httpTtsList)
        }

        override fun getViewBinding(parent: ViewGroup): ItemHttpTtsBinding =
            ItemHttpTtsBinding.inflate(inflater, parent, false)

        override fun convert(holder: ItemViewHolder, binding: ItemHttpTtsBinding, item: HttpTTS, payloads: MutableList<Any>) {
            binding.tvName.text = item.name
            // When selectedEngine holds a system engine or anything else that is not an online id,
            // no online row matches and none is checked.
            binding.tvName.isChecked = item.id.toString() == selectedEngine
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemHttpTtsBinding) {
            binding.root.setOnClickListener {
                // The position is read at tap time, so the row's current item is used; if no item
                // is there, the tap does nothing.
                getItemByLayoutPosition(holder.layoutPosition)?.let { selectEngine(this@SpeakEngineDialog, it.id.toString()) }
            }
            // A long press edits the engine.
            val edit = app.readconfig.listeners.MultiActionClickListener(this, holder, this@SpeakEngineDialog, 1)
            // Returning true consumes the long press, so the row's normal click does not fire as
            // well.
            binding.root.setOnLongClickListener { edit.onClick(it); true }
        }
    }
}
