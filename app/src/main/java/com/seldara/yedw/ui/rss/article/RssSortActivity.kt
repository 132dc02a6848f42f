package com.seldara.yedw.ui.rss.article

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityRssSortBinding
import com.seldara.yedw.utils.visibleIf

/** An RSS source's articles: one tab a category. */
class RssSortActivity : BaseActivity<ActivityRssSortBinding>() {
    private val viewBinding by lazy { ActivityRssSortBinding.inflate(layoutInflater) }
    private var mediator: TabLayoutMediator? = null

    @JvmField
    val viewModelLazy: Lazy<RssSortViewModel> = viewModels()

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = false

    override fun initData(savedInstanceState: Bundle?) {
        viewModelLazy.value.initData(intent) { upFragments() }
    }

    /** Shows the source's name and a page a category. */
    fun upFragments() {
        val viewModel = viewModelLazy.value
        val sorts = viewModel.sorts
        viewBinding.tvTitle.text = viewModel.rssSource?.sourceName
        viewBinding.tabLayout.visibleIf(sorts.size > 1)
        mediator?.detach()
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = sorts.size
            override fun createFragment(position: Int) = RssArticlesFragment().apply {
                arguments = bundleOf("sortName" to sorts[position].first, "sortUrl" to sorts[position].second)
            }
        }
        mediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, i -> tab.text = sorts[i].first }
            .also { it.attach() }
    }
}
