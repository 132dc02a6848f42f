/*
 * Shows a two-page pager, one page per reader gender, whose pages are built from a category list
 * loaded off the main thread. If loading fails, or either gender's list comes back empty, a
 * built-in list is used instead. Once the list is stored, bindTabs wires the pager, adapter and
 * gender buttons. The adapter reads that stored list to build each page's arguments, so bindTabs
 * must run only after categoryList is set. Selecting a page calls switchGender, which toggles the
 * gender header, saves the choice and broadcasts it on the event bus; the fragment also shows a
 * one-time dialog on resume and reacts to an insert-ad event using counters kept in shared
 * preferences.
 */
package com.seldara.yedw.ui.main.jingxuan

import android.annotation.SuppressLint
import app.ui.click2.ItemClickHandler
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.profileinstaller.e_2
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import assets.AssetReader
import bookmarks.BookmarkClickListener
import com.seldara.yedw.App
import com.seldara.yedw.base.BaseFragment
import com.seldara.yedw.data.bean.CategoryListBean
import com.seldara.yedw.databinding.FragmentJingxuanBinding
import com.seldara.yedw.ui.main.MainActivity
import com.seldara.yedw.ui.main.MainViewModel
import com.seldara.yedw.utils.bindPager
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.observeEvent
import com.seldara.yedw.utils.show
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.yystv.www.R
import dialog.DialogView
import helper.AdHelper
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import pager.PagerHelper
import repository.AnalyticsHelper
import repository.ConfigRepository
import app.ui.main.SearchUpdateClickListener
import viewbinder.viewBinding

class JingXuanFragment : BaseFragment(R.layout.fragment_jingxuan) {

    val binding: FragmentJingxuanBinding by viewBinding { fragment ->
        FragmentJingxuanBinding.bind(fragment.requireView())
    }
    /**
     * Holds the category-list subscription, added in onSubscribe, so that onDestroyView can
     * dispose it before a late result touches a destroyed view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Filled in instantiateItem and keyed by mapped tab type (0, 1 or 11), not by pager position.
     */
    private val fragmentsByType = HashMap<Int, Fragment>()
    /**
     * One entry per pager position; its size is the adapter's page count.
     */
    private val tabTypes = arrayOf(0, 1)
    /**
     * Passed unchanged to every page as its sort argument.
     */
    private var currentSort: String = "hot"

    /**
     * Latch that stops the SHOW_INSERT handler from running its counter logic again after it has
     * marked the ad as shown.
     */
    private var insertAdShown = false

    var categoryList: CategoryListBean? = null
        private set

    private val maleTags = Arrays.asList(
        "科幻", "玄幻", "奇幻", "武侠",
        "仙侠", "都市", "游戏", "灵异",
        "历史", "军事", "职场", "体育", "轻小说"
    )
    private val femaleTags = Arrays.asList(
        "古代言情", "现代言情", "青春校园", "玄幻奇幻", "武侠仙侠", "科幻"
    )

    private val mainViewModel by activityViewModels<MainViewModel>()

    private val seenKeys = HashSet<Any>()
    private val cachedItems = HashMap<Any, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a MainActivity; the lateinit field
        // must be set here before onResume or event handlers read it.
        mainActivity = activity as MainActivity
    }

    override fun initEvents() {
        ConfigRepository.getInstance().getCategoryList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CategoryListBean> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(list: CategoryListBean) {
                    // If either gender list is empty, both are replaced by the defaults. For
                    // example, a non-empty male list with an empty female list is discarded.
                    if (list.male.isEmpty() || list.female.isEmpty()) {
                        populateDefaultCategories(this@JingXuanFragment)
                    } else {
                        categoryList = list
                        this@JingXuanFragment.bindTabs()
                    }
                }

                override fun onError(e: Throwable) {
                    // Failure is not surfaced; the page still gets tabs from the built-in
                    // categories.
                    populateDefaultCategories(this@JingXuanFragment)
                }

                override fun onComplete() = Unit
            })
    }

    override fun initData() {
        binding.ivSearch.setOnClickListener(SearchUpdateClickListener(0))
    }

    override fun initView(view: View) {
        arguments
    }

    override fun onResume() {
        super.onResume()
        val context = App.instance
        val prefs = context.getSharedPreferences("app", 0)
        // The dialog appears only while the flag is unset and the activity's pendingFlag is true.
        // Writing the flag right after showing means later resumes skip it.
        if (!prefs.getBoolean("show_tuijian", false) && mainActivity.pendingFlag) {
            val dialog = DialogView(requireActivity())
            dialog.setOnSelectListener(AssetReader(1))
            dialog.show()

            // The edit extension applies asynchronously, but the in-memory value updates at once,
            // so the next onResume already sees true.
            context.getSharedPreferences("app", 0).edit {
                putBoolean("show_tuijian", true)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initArguments() {
        observeEvent<Int>("SHOW_INSERT") { source ->
            if (source == 0 && !insertAdShown) {
                val prefs = App.instance.getSharedPreferences("ad_config", 0)
                if (prefs.getBoolean("open_insert_ad", false)) {
                    // A missing counter defaults to 3, as does the insert_times limit below.
                    val times = prefs.getInt("insert_jing_xuan_times", 3)
                    // Only a stored count of 0 marks the ad as shown and raises the count to 1.
                    // Any other count is compared with insert_times; for example, count 2 against
                    // the default limit 3 sets suppressInsertAd on the activity.
                    if (times == 0) {
                        insertAdShown = true
                        App.instance.getSharedPreferences("ad_config", 0).edit {
                            putInt("insert_jing_xuan_times", times + 1)
                        }
                    } else if (times <= App.instance.getSharedPreferences("ad_config", 0).getInt("insert_times", 3)) {
                        mainActivity.suppressInsertAd = true
                        HashSet<Int>().add(6)
                    }
                }
            }
        }
    }

    // Built-in categories used when the request fails or returns an empty list
    private fun populateDefaultCategories(fragment: JingXuanFragment) {
        val list = CategoryListBean()
        val male = ArrayList<CategoryListBean.MaleBean>()
        male.add(CategoryListBean.MaleBean("科幻", 300))
        male.add(CategoryListBean.MaleBean("玄幻", 300))
        male.add(CategoryListBean.MaleBean("奇幻", 300))
        male.add(CategoryListBean.MaleBean("武侠", 300))
        male.add(CategoryListBean.MaleBean("仙侠", 300))
        male.add(CategoryListBean.MaleBean("都市", 300))
        male.add(CategoryListBean.MaleBean("游戏", 300))
        male.add(CategoryListBean.MaleBean("灵异", 300))
        male.add(CategoryListBean.MaleBean("历史", 300))
        male.add(CategoryListBean.MaleBean("军事", 300))
        male.add(CategoryListBean.MaleBean("职场", 300))
        male.add(CategoryListBean.MaleBean("体育", 300))
        male.add(CategoryListBean.MaleBean("轻小说", 300))
        // Each list starts with the same entry as maleTags or femaleTags, so the tag passed at
        // index 0 matches the first category.
        list.male = male

        val female = ArrayList<CategoryListBean.MaleBean>()
        female.add(CategoryListBean.MaleBean("古代言情", 300))
        female.add(CategoryListBean.MaleBean("现代言情", 300))
        female.add(CategoryListBean.MaleBean("青春校园", 300))
        female.add(CategoryListBean.MaleBean("玄幻奇幻", 300))
        female.add(CategoryListBean.MaleBean("武侠仙侠", 300))
        female.add(CategoryListBean.MaleBean("科幻", 300))
        list.female = female

        // categoryList is assigned before bindTabs because the adapter's getItem dereferences it
        // with !!.
        fragment.categoryList = list
        fragment.bindTabs()
    }

    private fun bindTabs() {
        val pager = binding.tabVpMain
        val tabSelectedListener = PagerHelper.tabSelectedListener(this)
        pager.bindPager(tabSelectedListener)

        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild them.
        binding.tabVpMain.offscreenPageLimit = 2
        // childFragmentManager makes the pages children of this fragment, so they are destroyed
        // with it.
        binding.tabVpMain.adapter = TabPagerAdapter(childFragmentManager)
        binding.tabVpMain.addOnPageChangeListener(TabPageChangeListener())
        binding.llMale.setOnClickListener(BookmarkClickListener(9, binding, this))
        binding.llFemale.setOnClickListener(ItemClickHandler(3, binding, this))

        // Posting defers this work until the pager has been attached and laid out.
        binding.tabVpMain.post(e_2(2, this, binding))
    }

    fun switchGender(position: Int) {
        // Positions other than 0 or 1 leave the header and preference unchanged, but the broadcast
        // below still runs.
        when (position) {
            0 -> {
                binding.llMale.show()
                binding.llFemale.hide()
                App.instance.getSharedPreferences("system_config", 0).edit {
                    putBoolean("male_like", true)
                }
                MobclickAgent.onEvent(App.instance, "BOOK_JINGXUAN_BOY")
            }

            1 -> {
                binding.llMale.hide()
                binding.llFemale.show()
                App.instance.getSharedPreferences("system_config", 0).edit {
                    putBoolean("male_like", false)
                }
                MobclickAgent.onEvent(App.instance, "BOOK_JINGXUAN_GIRL")
            }
        }
        // Computed after the preference write so the posted value is read after the new choice is
        // stored.
        val payload = AdHelper.isMaleLike(App.instance)
        LiveEventBus.get<Boolean>("CHANGE_MALE_LIKE").post(payload)
    }

    override fun onDestroyView() {
        // clear() disposes current subscriptions but leaves the container usable if the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
    }

    inner class TabPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            switchGender(position)
        }
    }

    inner class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Always 2 here, the length of tabTypes.
         */
        override fun getCount(): Int = tabTypes.size

        override fun getItem(position: Int): Fragment {
            // Tab type 0 becomes type 11 when the alternate tab style is active
            val type = if (tabTypes[position] == 0) {
                // The tab style is read on every call, so getItem and instantiateItem map the same
                // position the same way only while the style stays unchanged.
                if (AnalyticsHelper.getTabStyle() == 1) 11 else 0
            } else {
                tabTypes[position]
            }

            return when (type) {
                0 -> {
                    val fragment = JingXuanMaleFragment()
                    val bundle = Bundle()
                    // The list is copied into a new ArrayList for the bundle; the !! throws if the
                    // adapter is used before categoryList is set.
                    bundle.putParcelableArrayList(JingXuanMaleFragment.KEY_CATEGORIES, ArrayList(categoryList!!.male))
                    bundle.putString(JingXuanMaleFragment.KEY_TAG, maleTags[0])
                    bundle.putString(JingXuanMaleFragment.KEY_SUB_TAG, "")
                    bundle.putString(JingXuanMaleFragment.KEY_SORT, currentSort)
                    fragment.arguments = bundle
                    fragment
                }

                else -> {
                    val fragment = JingXuanFeMaleFragment()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(JingXuanFeMaleFragment.KEY_CATEGORIES, ArrayList(categoryList!!.female))
                    bundle.putString(JingXuanFeMaleFragment.KEY_TAG, femaleTags[0])
                    bundle.putString(JingXuanFeMaleFragment.KEY_SUB_TAG, "")
                    bundle.putString(JingXuanFeMaleFragment.KEY_SORT, currentSort)
                    fragment.arguments = bundle
                    fragment
                }
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // After a state restore, super may return an existing fragment instead of calling
            // getItem; it is still recorded by type.
            val fragment = super.instantiateItem(container, position) as Fragment
            val mappedType = if (tabTypes[position] == 0) {
                if (AnalyticsHelper.getTabStyle() == 1) 11 else 0
            } else {
                tabTypes[position]
            }
            fragmentsByType[mappedType] = fragment
            return fragment
        }

        /**
         * Returning POSITION_NONE makes the pager discard and recreate every page whenever the
         * adapter is notified of a data change.
         */
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainActivity: MainActivity

    companion object {
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any>> = arrayOf(JingXuanFragment::binding)
    }
}
