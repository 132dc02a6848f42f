package pager

import androidx.viewpager.widget.ViewPager
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment
import com.seldara.yedw.utils.hideSoftInput

object PagerHelper {
    /** A page listener of the featured pager: a page change puts the soft keyboard away. */
    @JvmStatic
    fun tabSelectedListener(fragment: JingXuanFragment): ViewPager.OnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                fragment.view?.hideSoftInput()
            }
        }
}
