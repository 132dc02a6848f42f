/*
 * Asks RssSortViewModel to load the source named in the intent, then builds the screen in
 * upFragments once that finishes. Each (name, url) category becomes one page of a ViewPager2,
 * holding an RssArticlesFragment that receives both values as arguments. The row of names above
 * the pager is built only when there are two or more categories. Tapping a name moves the pager to
 * that page.
 */
package com.seldara.yedw.ui.rss.article

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityRssSortBinding

/** An RSS source's articles: one page a category, picked by its name in the row above. */
class RssSortActivity : BaseActivity<ActivityRssSortBinding>() {
    private val viewBinding by lazy { ActivityRssSortBinding.inflate(layoutInflater) }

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
        // Old name views are removed first, so a second call does not add the row twice.
        viewBinding.llSorts.removeAllViews()
        if (sorts.size > 1) sorts.forEachIndexed { i, sort ->
            viewBinding.llSorts.addView(TextView(this).apply {
                text = sort.first
                setOnClickListener { viewBinding.viewPager.currentItem = i }
            })
        }
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = sorts.size
            override fun createFragment(position: Int) = RssArticlesFragment().apply {
                arguments = bundleOf("sortName" to sorts[position].first, "sortUrl" to sorts[position].second)
            }
        }
    }
}
