/*
 * Asks for the category list once in initData and builds the two-page pager only when that request
 * answers. A failed request, or a reply with an empty male or female side, falls back to the
 * built-in names, so each page starts with at least one category. Tabs and pager stay in step: a
 * tab click moves the pager, and onPageSelected marks the tab.
 */
package com.seldara.yedw.ui.main.fenlei

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.data.bean.CategoryListBean
import com.seldara.yedw.databinding.FragmentFenleiBinding
import com.seldara.yedw.utils.viewbindingdelegate.viewBinding
import com.yystv.www.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import repository.ConfigRepository
import kotlin.reflect.KProperty

/**
 * The categories tab: a male and a female page of categories, built once the category list loads
 * from the book API, or from the built-in names when it does not.
 */
class FenLeiFragment : BaseFragment(R.layout.fragment_fenlei) {
    private val viewBinding by viewBinding(FragmentFenleiBinding::bind)

    val binding get() = viewBinding

    private var request: Disposable? = null

    override fun initView(view: View) {
        viewBinding.tvMale.setOnClickListener { setCurrentTab(0); viewBinding.viewPager.currentItem = 0 }
        viewBinding.tvFemale.setOnClickListener { setCurrentTab(1); viewBinding.viewPager.currentItem = 1 }
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        selectTab(0)
    }

    override fun initData() {
        // Kept so that onDestroyView can dispose it, which stops a late reply from building pages
        // for a view that is gone.
        request = ConfigRepository.getInstance().getCategoryList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bindPages(if (it.male.isEmpty() || it.female.isEmpty()) defaults() else it) }, { bindPages(defaults()) })
    }

    private fun bindPages(list: CategoryListBean) {
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Fixed at two: 0 is the male page and 1 the female one.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment {
                val male = position == 0
                val fragment: Fragment = if (male) FenLeiMaleFragment() else FenLeiFeMaleFragment()
                val categories = if (male) list.male else list.female
                // Each page gets its full category list, its first category as the major, an empty
                // minor and "hot" as the type.
                fragment.arguments = Bundle().apply {
                    // Copied into an ArrayList because putParcelableArrayList takes one.
                    putParcelableArrayList("param", ArrayList(categories))
                    // categories[0] exists because bindPages only gets lists whose two sides are
                    // both non-empty.
                    putString("major", categories[0].name)
                    putString("minor", "")
                    putString("type", "hot")
                }
                return fragment
            }
        }
        // A tab picked before the list came shows its page now.
        viewBinding.viewPager.setCurrentItem(if (viewBinding.tvFemale.isSelected) 1 else 0, false)
    }

    /** Marks the tab at [index] as the selected one. */
    fun selectTab(index: Int) {
        // Both views are set, so 0 or 1 marks exactly one tab and any other index marks none.
        viewBinding.tvMale.isSelected = index == 0
        viewBinding.tvFemale.isSelected = index == 1
    }

    fun setCurrentTab(index: Int) = selectTab(index)

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = arrayOf(FenLeiFragment::viewBinding)

        /** The built-in categories, in the order the category pages show them. */
        fun defaults() = CategoryListBean().apply {
            // The male names fill page 0 and the female names fill page 1, each turned into a
            // MaleBean.
            male = listOf("科幻", "玄幻", "奇幻", "武侠", "仙侠", "都市", "游戏", "灵异", "历史", "军事", "职场", "体育", "轻小说")
                .map { CategoryListBean.MaleBean(it, 300) }
            female = listOf("古代言情", "现代言情", "青春校园", "玄幻奇幻", "武侠仙侠", "科幻").map { CategoryListBean.MaleBean(it, 300) }
        }
    }
}
