/*
 * Gives each fragment that extends it a main-thread coroutine scope that is cancelled in
 * onDestroy. It keeps the title bar insets in step with a hosting BaseActivity and provides
 * helpers for toolbar menus, confirm dialogs, an alpha animation and opening the search screen.
 * onViewCreated creates stateHelper and refreshes the title bar, then calls initView,
 * initArguments, initEvents, initObservers and initData in that order.
 */
package com.seldara.yedw.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.FragmentBackKeyListener
import com.yystv.www.R
import com.seldara.yedw.ui.widget.TitleBar
import dialogs.ConfirmDialog
import dialogs.MiUiDialog
import helpers.AlphaAnimator
import helpers.MenuUtils
import listeners.FragmentEndListener
import listeners.FragmentUpdateListener
import java.util.Random
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Fragment 基类 提供协程作用域 */
abstract class BaseFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId), CoroutineScope {
    /** 协程作用域 */
    val scope: CoroutineScope = MainScope()
    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /** 透明度动画 */
    var stateHelper: AlphaAnimator? = null

    var hasInitialized: Boolean = false

    var toggleState: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the whole scope, so coroutines started on this fragment stop and none launched
        // afterwards will run.
        cancel()
    }

    abstract fun initView(view: View)

    open fun initData() {}

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // stateHelper is created before any hook runs, so setupHelper works from initView onward;
        // before onViewCreated it does nothing.
        stateHelper = AlphaAnimator()
        updateTitleBar()
        initView(view)
        initArguments()
        initEvents()
        initObservers()
        initData()
    }

    final override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        updateTitleBar()
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTitleBar()
    }

    /** 多窗口或配置改变时刷新 TitleBar */
    fun updateTitleBar() {
        // Does nothing unless the host is a BaseActivity and the fragment's view exists and
        // contains a title bar. The multi-window flag comes from checkMultiWindow, which reports
        // false below API 24.
        val baseActivity = activity as? BaseActivity<*>
        baseActivity?.let { activityCtx ->
            view?.findViewById<TitleBar>(R.id.title_bar)
                ?.updateInsets(activityCtx.checkMultiWindow(), activityCtx.isImmersive)
        }
    }

    open fun initEvents() {}
    open fun initArguments() {}
    open fun initObservers() {}

    /** 配置 Toolbar（自动调用 onCreateMenu） */
    fun setupToolbar(toolbar: Toolbar) {
        // Lets the subclass fill the menu, tints the items, then routes clicks to onMenuItemClick.
        // Every click is reported as handled, even when onMenuItemClick ignores it.
        val menu = toolbar.menu
        onCreateMenu(menu)
        MenuUtils.applyTint(menu, requireContext())
        toolbar.setOnMenuItemClickListener { item ->
            onMenuItemClick(item)
            true
        }
    }

    /** 重写此方法来添加菜单项 */
    open fun onCreateMenu(menu: Menu) {}

    /** 重写此方法来处理菜单项点击 */
    open fun onMenuItemClick(item: MenuItem) {
        // 默认实现：子类可以重写来处理特定 ID 的菜单项
    }

    /**
     * Uses the same redraw-on-repeat sampling as BaseActivity: distinct values from 0 until bound,
     * and count must not exceed bound for the loop to end.
     */
    fun randomDistinct(count: Int, bound: Int): IntArray {
        val random = Random()
        val result = IntArray(count)
        var i = 0
        while (i < count) {
            result[i] = random.nextInt(bound)
            for (j in 0 until i) {
                // 出现重复值时重新生成当前位置
                if (result[i] == result[j]) {
                    i--
                    break
                }
            }
            i++
        }
        return result
    }

    // ==================== 对话框增强 ====================

    /** 显示确认对话框 */
    fun showConfirmDialog(
        message: String,
        negativeText: String,
        positiveText: String,
        confirmAction: ConfirmDialog.Listener
    ) {
        // Throws if the fragment is not attached; the back key goes to FragmentBackKeyListener.
        ConfirmDialog(requireActivity(), message, negativeText, positiveText).apply {
            setOnKeyListener(FragmentBackKeyListener())
            listener = confirmAction
            window!!.setDimAmount(0.3f)
            show()
        }
    }

    open fun showMiUiDialog(callback: MiUiDialog.Callback) {
        MiUiDialog(requireActivity()).show()
    }

    // ==================== 透明度动画 ====================

    /** 配置并启动透明度动画 */
    fun setupHelper() {
        // Animates alpha from 0.7 to 1 over 500 ms and reports back to this fragment; it does
        // nothing before onViewCreated.
        stateHelper?.apply {
            fromValue = startAlpha
            toValue = endAlpha
            duration = clickDelay
            updateListener = FragmentUpdateListener(this@BaseFragment, 3)
            endListener = FragmentEndListener(this@BaseFragment, 3)
            start()
        }
    }
    companion object {
        @JvmField
        val DEFAULT_THEME = 0
    }

    // 透明度动画时长（毫秒）
    val clickDelay: Long = 500

    // 定义初始透明值
    val startAlpha = 0.7f

    // 定义结束透明值
    val endAlpha = 1f

    /** Opens the book list for the name under "key": the search for it. */
    fun startBookList(bundle: android.os.Bundle) {
        // Passes null when the bundle has no "key" string; requireContext throws if the fragment
        // is detached.
        com.seldara.yedw.ui.book.search.SearchActivity.start(requireContext(), bundle.getString("key"), true)
    }
}
