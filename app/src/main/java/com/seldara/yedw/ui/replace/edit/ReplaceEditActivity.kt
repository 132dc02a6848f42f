package com.seldara.yedw.ui.replace.edit

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityReplaceEditBinding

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
        viewBinding.ivBack.setOnClickListener(app.adinfo.ui.ClickHandler(this, 20))
        // The save (kind 27) sets pattern, replacement and scope; the name goes into the rule as it is typed.
        viewBinding.nameInput.doAfterTextChanged { viewModelDelegate.value.replaceRule.name = it.toString() }
        viewBinding.tvSave.setOnClickListener(app.adinfo.ui.ViewClickHandler(this, 27))
    }
}
