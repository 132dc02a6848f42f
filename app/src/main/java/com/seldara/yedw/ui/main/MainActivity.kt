package com.seldara.yedw.ui.main

import androidx.activity.viewModels
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ads.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivityMainBinding
import com.seldara.yedw.ui.main.bangdan.BangDanFragment
import com.seldara.yedw.ui.main.fenlei.FenLeiFragment
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment
import com.seldara.yedw.ui.main.my.MyFragment
import com.seldara.yedw.ui.main.rss.RssFragment

/**
 * The main screen that the launcher opens: the tab pages in a pager, with a tab bar under them. Opening it
 * checks for a newer app version.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val viewBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    override fun getBinding() = viewBinding

    override fun needUpdateCheck() = true

    /** Book URLs being cached; the shelf adds and removes them. */
    val downloadUrls: MutableSet<String> = HashSet()

    /** How many books are selected on the shelf. */
    @JvmField
    var selectSize = 0

    /** Set by the shelf and featured pages when the current visit gets an interstitial ad. */
    var suppressInsertAd = false

    /** The launcher's first_enter extra: the first visit to this screen, on which the recommend dialog may show. */
    var pendingFlag = false

    /** The tab pages, in the tab bar's order; the page screens are joined here as they come in. */
    private val pages: List<() -> Fragment> = listOf({ BooksFragment() }, { JingXuanFragment() }, { FenLeiFragment() }, { RssFragment() }, { MyFragment() })

    private val tabs by lazy { listOf(viewBinding.tabBookshelf, viewBinding.tabJingxuan, viewBinding.tabFenlei, viewBinding.tabRss, viewBinding.tabMy) }

    override fun initData(savedInstanceState: Bundle?) {
        pendingFlag = intent.getBooleanExtra("first_enter", false)
        viewBinding.content.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]()
        }
        viewBinding.content.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        // The shelf, featured and categories tabs have their own cases; the RSS and "my" tabs do the same inline.
        val tabCases = listOf(app.adinfo.ui.ClickHandler(this, 16), app.adinfo.ui.ViewClickHandler(this, 23), app.adinfo.ui.ActionClickListener(this, 20))
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener(tabCases.getOrNull(index) ?: View.OnClickListener {
                selectTab(index)
                viewBinding.content.viewPager.currentItem = index
            })
        }
        selectTab(FIRST_TAB_INDEX)
        initSelectBar()
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                when (f) {
                    is BooksFragment -> showInsertAd(2)
                    is JingXuanFragment -> showInsertAd(0)
                }
            }
        }, false)
    }

    /**
     * The shelf's select bar, shown in place of the tabs while the shelf is in select mode ("main_show": show,
     * and whether the mode is for caching: cache and stop caching, else remove). "SELECT_SIZE" is how many books
     * are selected.
     */
    private fun initSelectBar() {
        viewBinding.tvCache.setOnClickListener(app.adinfo.ui.ClickDispatcher5(this, 19))
        viewBinding.tvStopCache.setOnClickListener(app.adinfo.ui.ClickDispatcher(this, 16))
        viewBinding.tvRemove.setOnClickListener(app.adinfo.ui.ActionClickListener2(this, 18))
        LiveEventBus.get<Int>("SELECT_SIZE").observe(this) { selectSize = it }
        LiveEventBus.get<Pair<Boolean, Boolean>>("main_show").observe(this) { (show, cache) ->
            viewBinding.llSelectBar.visibility = if (show) View.VISIBLE else View.GONE
            viewBinding.llTabs.visibility = if (show) View.GONE else View.VISIBLE
            viewBinding.tvCache.visibility = if (cache) View.VISIBLE else View.GONE
            viewBinding.tvStopCache.visibility = if (cache) View.VISIBLE else View.GONE
            viewBinding.tvRemove.visibility = if (cache) View.GONE else View.VISIBLE
            // Select mode turned the shelf's search button off; its end turns it on again.
            if (!show) supportFragmentManager.fragments.filterIsInstance<BooksFragment>().forEach { it.binding.ivAdd.isEnabled = true }
        }
    }

    /**
     * A visit of the shelf ([source] 2) or the featured page (0): the page hears "SHOW_INSERT" and marks
     * the visit when it gets an interstitial; a marked visit shows one.
     */
    private fun showInsertAd(source: Int) {
        LiveEventBus.get<Int>("SHOW_INSERT").post(source)
        if (!suppressInsertAd) return
        suppressInsertAd = false
        AdManager.showInterstitial(this, "ad_insert", InsertAdCount(if (source == 2) "insert_booklist_times" else "insert_jing_xuan_times"))
    }

    /** A shown interstitial raises its page's day count [key], which the page holds against insert_times. */
    private inner class InsertAdCount(private val key: String) : app.ad.AdProviderListener {
        override fun onAdShow(adId: String) {
            val prefs = getSharedPreferences("ad_config", MODE_PRIVATE)
            prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
        }
        override fun onAdStartRequest(adId: String) {}
        override fun onAdLoaded(adId: String) {}
        override fun onAdFailed(adId: String, error: String) {}
        override fun onAdExpose(adId: String) {}
        override fun onAdClicked(adId: String) {}
        override fun onAdClose(adId: String) {}
        override fun onAdVideoCached(adId: String) {}
        override fun onAdVideoComplete(adId: String) {}
        override fun onAdRewardVerify(adId: String) {}
        override fun onAllFailed() {}
    }

    /** Marks the tab at [index] as the selected one. */
    fun selectTab(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }

    companion object {
        const val FIRST_TAB_INDEX = 0
        const val BANGDAN_TAG = "bangdan"
    }

    /** The rank screen's navigation: its selected item (of menu_bangdan) names the rank list shown. */
    class BangDanNavigation {
        var selectedItemId = com.yystv.www.R.id.menu_male_drop
    }

    val navigationBangdan = BangDanNavigation()

    /** The rank screen: one for the activity, opened over the main content when a featured page first reaches for it. */
    val bangDanFragment: BangDanFragment
        get() = supportFragmentManager.findFragmentByTag(BANGDAN_TAG) as BangDanFragment?
            ?: BangDanFragment().also {
                supportFragmentManager.beginTransaction().add(android.R.id.content, it, BANGDAN_TAG).addToBackStack(null).commit()
                supportFragmentManager.executePendingTransactions()
            }

    /** The rank page last opened from a featured page, and its sort order. */
    var bangDanPage = 0
    var bangDanSort = ""

    fun bangDanInnerClick(page: Int, sort: String = "") {
        bangDanPage = page
        bangDanSort = sort
    }

    /** The main screen's view model (a Lazy, as Java reads it). */
    @JvmField
    val viewModel: Lazy<MainViewModel> = viewModels<MainViewModel>()
}
