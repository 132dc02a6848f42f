package com.seldara.yedw.ui.main.fenlei

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.databinding.FragmentRankAllTypeBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R

/**
 * One category in its four rank orders (0 hot, 1 over, 2 reputation, 3 new): a tab strip over a pager of
 * the category's book lists, opening on the order it was made with.
 */
class RankAllTypeCategoryFragment : BaseFragment(R.layout.fragment_rank_all_type) {
    val binding by viewBinding(FragmentRankAllTypeBinding::bind)

    /** The order shown first. */
    @JvmField
    var currentIndex = 0

    private val tabs get() = listOf(binding.tvHot, binding.tvOver, binding.tvReputation, binding.tvNew)

    override fun initView(view: View) {
        val args = requireArguments()
        currentIndex = args.getInt("sortType")
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = SORTS.size
            override fun createFragment(position: Int): Fragment = SubAllTypeCategoryFragment.newInstance(
                args.getString("gender")!!, args.getString("name")!!, "", SORTS[position]
            )
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        binding.viewPager.setCurrentItem(currentIndex, false)
        selectTab(currentIndex)
        binding.tvHot.setOnClickListener(app.ad.task.ClickDispatcher(this, 20))
    }

    /** Marks the tab at [index] as the selected one. */
    fun selectTab(index: Int) = tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }

    companion object {
        val SORTS = listOf("hot", "over", "reputation", "new")

        @JvmStatic
        fun newInstance(sortType: Int, name: String, gender: String) = RankAllTypeCategoryFragment().apply {
            arguments = Bundle().apply {
                putInt("sortType", sortType)
                putString("name", name)
                putString("gender", gender)
            }
        }
    }
}
