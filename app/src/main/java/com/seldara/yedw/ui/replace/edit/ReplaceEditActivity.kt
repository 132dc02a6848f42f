package com.seldara.yedw.ui.replace.edit

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityReplaceEditBinding
import com.yystv.www.R

/** Edits one replace rule (extra "id"; none for a new one); a valid rule is saved and the screen closes with OK. */
class ReplaceEditActivity : BaseActivity<ActivityReplaceEditBinding>() {
    private val viewBinding by lazy { ActivityReplaceEditBinding.inflate(layoutInflater) }

    @JvmField
    val viewModelDelegate: Lazy<ReplaceEditViewModel> = viewModels()

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewModelDelegate.value.load(intent.getLongExtra("id", -1)) {
            val rule = viewModelDelegate.value.replaceRule
            viewBinding.nameInput.setText(rule.name)
            viewBinding.patternInput.setText(rule.pattern)
            viewBinding.replacementInput.setText(rule.replacement)
            viewBinding.scopeInput.setText(rule.scope)
        }
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvSave.setOnClickListener { save() }
    }

    private fun save() {
        val rule = viewModelDelegate.value.replaceRule
        rule.name = viewBinding.nameInput.text.toString()
        rule.setPattern(viewBinding.patternInput.text.toString())
        rule.setReplacement(viewBinding.replacementInput.text.toString())
        rule.setScope(viewBinding.scopeInput.text.toString())
        if (!rule.isValid()) {
            Toast.makeText(this, R.string.replace_rule_invalid, Toast.LENGTH_SHORT).show()
            return
        }
        viewModelDelegate.value.save {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
