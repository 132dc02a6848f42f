package com.seldara.yedw.ui.replace

import android.os.Bundle
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import com.yystv.www.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityReplaceRuleBinding
import com.seldara.yedw.ui.replace.edit.ReplaceEditActivity

/** The replace rules of the selected group; groups are managed in a dialog. */
class ReplaceRuleActivity : BaseActivity<ActivityReplaceRuleBinding>() {
    private val viewBinding by lazy { ActivityReplaceRuleBinding.inflate(layoutInflater) }
    val viewModel: ReplaceRuleViewModel by viewModels()
    private val adapter by lazy {
        ReplaceRuleAdapter(this) { editLauncher.launch(Intent(this, ReplaceEditActivity::class.java).putExtra("id", it.id)) }
    }

    /** The group shown; null for all rules. */
    var selectedGroupId: String? = null

    /** Opens a rule's editor; when it saves, "RULE_REFRESH" loads the list again. */
    @Suppress("UNCHECKED_CAST")
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        app.ad.task.CallbackDispatcher(this, 5) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    /** Whether the rows show their edit controls. */
    var isEdit = false

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewModel.rules.observe(this) { adapter.setItems(it) }
        LiveEventBus.get<String>("DELETE_RULE_ALL").observe(this) { viewModel.deleteGroupRules(it) }
        LiveEventBus.get<Any>("RULE_REFRESH").observe(this) { loadRules() }
    }

    override fun initListeners() {
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 20))
        viewBinding.tvGroup.setOnClickListener { GroupManageDialog().show(supportFragmentManager, "groupManage") }
        viewBinding.ivMore.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this, 22))
        viewBinding.tvSelect.setOnClickListener(app.adinfo.ui.ClickDispatcher(this, 21))
        viewBinding.tvEdit.setOnClickListener(app.ui.action.ActionClickListener(this, 14))
        viewBinding.tvEditDone.setOnClickListener(app.ui.click3.ClickHandler(this, 14))
        viewBinding.tvDeleteGroup.setOnClickListener(app.ui.events.ClickDispatcher(this, 19))
    }

    override fun loadData() = loadRules()

    fun loadRules() {
        adapter.editMode = isEdit
        viewModel.load(selectedGroupId)
    }

    companion object {
        const val FLAG = 0
    }

    /** The rule the editor last saved, posted on "RULE_REFRESH" when it returns. */
    @JvmField
    var ruleId: Int? = null

    /** Select mode: the rows show their edit boxes and the tabs stay where they are. */
    @JvmField
    var selectMode = false

    /** The tab shown (0 to 2); the caller moves the pager with it. */
    var selectedTab = 0

    fun selectTab(index: Int) {
        selectedTab = index
    }

    /** The select button: turns select mode on or off. */
    fun handleButtonClick() {
        selectMode = !selectMode
        isEdit = selectMode
        loadRules()
    }

    /** Opens the more menu (import from a file or from the net) under its button; the screen fades while it shows. */
    fun showMoreMenu() {
        val popup = ReplaceRuleMenus.moreMenu(this)
        popup.setOnDismissListener(app.ui.listeners.ReplaceRuleDismissListener(this))
        popup.showAsDropDown(viewBinding.ivMore)
        setupHelper()
    }

    /** Picks a rules file; its text goes to the import dialog. */
    val importFileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri ?: return@registerForActivityResult
        val text = contentResolver.openInputStream(uri)?.use { String(it.readBytes()) } ?: return@registerForActivityResult
        showImport(text)
    }

    fun showImport(text: String) = with(com.seldara.yedw.ui.association.ImportDialog) {
        com.seldara.yedw.ui.association.ImportReplaceRuleDialog().withSource(text).show(supportFragmentManager, "importReplaceRule")
    }

    /** The more menu's rows. */
    class PopupMoreCallback(private val activity: ReplaceRuleActivity) : app.ui.popup.ReplaceRulePopup.ReplaceRuleMoreListener {
        override fun onImportByLocal() = activity.importFileLauncher.launch(arrayOf("*/*"))

        override fun onImportByNet() {
            val edit = android.widget.EditText(activity)
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(R.string.replace_import_url)
                .setView(edit)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val url = edit.text.toString()
                    activity.lifecycleScope.launch {
                        runCatching { withContext(Dispatchers.IO) { java.net.URL(url).readText() } }
                            .onSuccess { activity.showImport(it) }
                            .onFailure { Toast.makeText(activity, "导入失败：${it.localizedMessage}", Toast.LENGTH_SHORT).show() }
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
