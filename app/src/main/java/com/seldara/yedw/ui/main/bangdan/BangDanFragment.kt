package com.seldara.yedw.ui.main.bangdan

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.databinding.FragmentBangdanBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R

/** The rank screen: a pager of rank pages; [loadFragment] puts a page in place. */
class BangDanFragment : BaseFragment(R.layout.fragment_bangdan) {
    val binding by viewBinding(FragmentBangdanBinding::bind)

    /** The rank screen's three pages; a featured page moves to one, or puts its own page in place first. */
    private val pages = arrayListOf(Fragment(), Fragment(), Fragment())

    override fun initView(view: View) {
        binding.viewpagerBangdan.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
            override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE
        }
    }

    /** Shows [fragment] as page [index]. */
    fun loadFragment(index: Int, fragment: Fragment, tag: String) {
        pages[index] = fragment
        binding.viewpagerBangdan.adapter!!.notifyDataSetChanged()
        binding.viewpagerBangdan.currentItem = index
    }
}
