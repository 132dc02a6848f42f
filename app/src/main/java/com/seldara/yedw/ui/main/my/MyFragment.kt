package com.seldara.yedw.ui.main.my

import android.content.Intent
import android.view.View
import app.adinfo.ui.ActionClickListener
import app.adinfo.ui.ClickDispatcher
import app.adinfo.ui.ClickDispatcher4
import app.adinfo.ui.ClickDispatcher5
import app.adinfo.ui.ClickHandler
import app.adinfo.ui.ViewClickHandler
import app.ui.main.SearchUpdateClickListener
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.ui.about.DisclaimerActivity
import com.seldara.yedw.ui.book.local.rule.TxtTocRuleActivity
import com.seldara.yedw.ui.config.HelpActivity
import com.seldara.yedw.databinding.FragmentMyBinding
import com.seldara.yedw.ui.book.local.ImportBookActivity
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import kotlin.reflect.KProperty

/**
 * The "my" page: rows for reading history, bookmarks, book sources, backup, clearing the cache, settings and
 * the update check, and the app's version. Each row's click goes to the app's click dispatcher (kind) that
 * takes this fragment as its target.
 * The TXT TOC rules, help and disclaimer rows open their screens, which nothing else opens.
 */
class MyFragment : BaseFragment(R.layout.fragment_my) {

    val binding: FragmentMyBinding by viewBinding { view: View -> FragmentMyBinding.bind(view) }

    override fun initView(view: View) {
        binding.tvVersion.text = "版本 " + App.instance.versionName
        binding.llHistory.setOnClickListener(ClickDispatcher5(this, 21))
        binding.llBookmark.setOnClickListener(ClickHandler(this, 18))
        binding.llSource.setOnClickListener(ViewClickHandler(this, 25))
        binding.llData.setOnClickListener(ActionClickListener(this, 22))
        binding.llClearCache.setOnClickListener(ClickDispatcher(this, 20))
        binding.llSetting.setOnClickListener(ClickDispatcher4(this, 19))
        binding.llUpdate.setOnClickListener(SearchUpdateClickListener(1))
        binding.llImportBook.setOnClickListener { startActivity(Intent(requireContext(), ImportBookActivity::class.java)) }
        binding.llTxtTocRule.setOnClickListener { startActivity(Intent(requireContext(), TxtTocRuleActivity::class.java)) }
        binding.llHelp.setOnClickListener { startActivity(Intent(requireContext(), HelpActivity::class.java)) }
        binding.llDisclaimer.setOnClickListener { startActivity(Intent(requireContext(), DisclaimerActivity::class.java)) }
    }

    companion object {
        /** The fragment's delegated properties, as the click dispatchers name them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(MyFragment::binding)

        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = delegatedProperties
    }
}
