package com.seldara.yedw.ui.replace

import android.os.Bundle
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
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

    /** Opens a rule's editor; the list is loaded again when it saves. */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) loadRules()
    }

    /** Whether the rows show their edit controls. */
    var isEdit = false

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewModel.rules.observe(this) { adapter.setItems(it) }
        LiveEventBus.get<String>("DELETE_RULE_ALL").observe(this) { viewModel.deleteGroupRules(it) }
    }

    override fun initListeners() {
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvGroup.setOnClickListener { GroupManageDialog().show(supportFragmentManager, "groupManage") }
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
}
