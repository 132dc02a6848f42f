/*
 * Reading-screen menu overlay with a top panel and a bottom panel. Its buttons forward to the
 * hosting activity through the CallBack cast. show() makes the view and both panels visible,
 * starts their slide-in animations and notifies the host. hide() stores a follow-up and starts the
 * slide-out animations. The top-out animation carries a ReadMenuAnimListener given this view. The
 * night button flips the stored mode, reapplies the theme, logs an analytics event and tells the
 * host.
 */
package com.seldara.yedw.ui.book.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.seldara.yedw.App
import com.seldara.yedw.data.entities.Book
import com.seldara.yedw.databinding.ViewReadMenuBinding
import com.seldara.yedw.help.ThemeConfig
import com.seldara.yedw.utils.activity
import com.seldara.yedw.utils.visible
import com.umeng.analytics.MobclickAgent
import com.yystv.www.R
import android.view.animation.AnimationUtils as AnimHelper
import helper.ColorUtils
import prefs.SharedPrefs
import theme.ColorBuilder
import theme.ColorScheme
import theme.StatusBarHelper
import config.AnalyticsHelper
import listener.MenuTopInListener
import app.read.listeners.ReadMenuAnimListener
import app.ad.task.AdTaskRunnable

class ReadMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var cnaShowMenu = false
    val binding = ViewReadMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The activity is cast again on every access, so the host must implement CallBack or any
     * button press throws.
     */
    private val callBack: CallBack get() = activity as CallBack

    var hideCallback: (() -> Unit)? = null
    /**
     * Read from preferences on each access and defaults to true when unset.
     */
    private val showBrightnessView: Boolean get() = SharedPrefs.getBoolean(context, "showBrightnessView", true)

    private val sourceMenu by lazy { }

    private lateinit var menuTopIn: Animation
    private lateinit var menuBottomIn: Animation
    private lateinit var menuTopOut: Animation
    private lateinit var menuBottomOut: Animation

    init {
        val color0 = ColorScheme.currentColor(context)
        StatusBarHelper.setColor(context, ColorUtils.contrastColor(color0))
        ColorBuilder().setPrimaryColor(color0).setAlpha(ColorUtils.withAlpha(0.9f, color0)).setLight(true).commit()
        // The runnable is queued on llTop's message queue, so it runs after this constructor
        // returns and not inline.
        binding.llTop.post(AdTaskRunnable(4, binding, this))
        // The icon depends on the current mode: the daytime icon is shown while night mode is on.
        if (AnalyticsHelper.isNightMode()) {
            binding.ivNight.setImageResource(R.drawable.ic_daytime_read)
        } else {
            binding.ivNight.setImageResource(R.drawable.ic_night_read)
        }
        menuTopIn = AnimHelper.loadAnimation(context, R.anim.anim_readbook_top_in)
        menuBottomIn = AnimHelper.loadAnimation(context, R.anim.anim_readbook_bottom_in)
        // Only the top animations get listeners, so any end-of-animation work is tied to the top
        // panel.
        menuTopIn.setAnimationListener(MenuTopInListener(this))
        menuTopOut = AnimHelper.loadAnimation(context, R.anim.anim_readbook_top_out)
        menuBottomOut = AnimHelper.loadAnimation(context, R.anim.anim_readbook_bottom_out)
        menuTopOut.setAnimationListener(ReadMenuAnimListener(this))
        // Setting even a null listener makes the background clickable, so taps on it are consumed
        // instead of reaching views beneath.
        binding.vwBg.setOnClickListener(null)
        binding.ivBack.setOnClickListener {
            callBack.finish()
        }
        binding.ivSearch.setOnClickListener {
            callBack.onSearchClick()
        }

        binding.ivMore.setOnClickListener {
            callBack.onMoreClick()
        }

        binding.llNight.setOnClickListener {
            // The mode is toggled before the theme is reapplied, so the event label below reports
            // the new mode.
            AnalyticsHelper.setNightMode(!AnalyticsHelper.isNightMode())
            ThemeConfig.applyDayNight(context)
            if (AnalyticsHelper.isNightMode()) {
                MobclickAgent.onEvent(App.instance!!, "NIGHT_MODE_READ", "Night")
            } else {
                MobclickAgent.onEvent(App.instance!!, "NIGHT_MODE_READ", "Day")
            }
            callBack.onNightModeChanged()
        }
        binding.llCatalog.setOnClickListener {
            callBack.onCatalogClick()
        }

        binding.llAloud.setOnClickListener {
            callBack.onReadAloudClick()
        }

        binding.llProgress.setOnClickListener {
            callBack.onProgressClick()
        }

        binding.llLight.setOnClickListener {
            callBack.onLightClick()
        }
        binding.llSetting.setOnClickListener {
            callBack.onSettingClick()
        }
    }

    /**
     * 设置屏幕亮度，自动亮度或不显示亮度调节时跟随系统
     */
    private fun setScreenBrightness(brightness: Int) {
        // A negative screenBrightness tells the window to follow the system setting.
        var value = -1.0f
        // A custom level applies only when auto brightness is off and the brightness view is
        // shown. For example, 0 is raised to 1 and gives about 0.0039, and 128 gives about 0.502.
        if (!(SharedPrefs.getBoolean(context, "brightnessAuto", false) || !showBrightnessView)) {
            var light = brightness.toFloat()
            if (light < 1.0f) {
                light = 1.0f
            }
            value = light / 255.0f
        }
        // The attributes must be assigned back for the window to apply them. With no activity,
        // nothing changes.
        val params = activity?.window?.attributes
        params?.screenBrightness = value
        activity?.window?.attributes = params
    }

    /**
     * The view is made visible before the animations start, because an invisible view would not
     * show them.
     */
    fun show() {
        this.visible()
        binding.slTop.visible()
        binding.slBottom.visible()
        binding.slTop.startAnimation(menuTopIn)
        binding.slBottom.startAnimation(menuBottomIn)
        callBack.onMenuShown()
    }

    fun hide(runAfter: () -> Unit = {}) {
        // Each call replaces any follow-up stored by an earlier call.
        hideCallback = runAfter
        // The out animations start only while the menu is visible; when it is already hidden the
        // callback runs at once.
        if (this.visibility == View.VISIBLE) {
            binding.slTop.startAnimation(menuTopOut)
            binding.slBottom.startAnimation(menuBottomOut)
        } else {
            runAfter()
        }
    }

    fun setSeekPage(seek: Int) {
    }

    fun setShelf(shelf: Boolean) {
    }

    fun setAutoPage(it: Boolean) {
    }

    /**
     * Host actions. This view calls only the click handlers, finish, onNightModeChanged and
     * onMenuShown.
     */
    interface CallBack {
        fun onSearchClick()
        fun onMoreClick()
        fun onSourceClick()
        fun onTitleChanged(title: String)
        fun onAutoPageClick()
        fun onCatalogClick()
        fun onRefreshClick()
        fun onMenuShown()
        fun onProgressClick()
        fun onNightModeChanged()
        fun onReadAloudClick()
        fun onLightClick()
        fun finish()
        fun onSettingClick()
        fun onBookUpdated(book: Book)
        fun onBookmarkClick()
    }

    /**
     * The same activity cast as callBack but to the second interface, so the host must implement
     * both for both to work.
     */
    fun getCallBack2(): CallBack2 = activity as CallBack2

    /** Hides the menu, then runs [runAfter]. */
    fun hideMenu(runAfter: () -> Unit) = hide(runAfter)

    /** The host's actions of the "more" sheet. */
    interface CallBack2 {
        fun dismissMenu()
        fun showBookInfo(book: Book)
        fun showBookmarkList()
        fun changeSource()
        fun refresh()
        fun showChapterList()
        fun download()
        fun addBookmark()
    }

    companion object {
        @JvmField
        val ZERO = 0

        /**
         * Static entry points for Java callers.
         */
        @JvmStatic
        fun onBackClick(menu: ReadMenu) = menu.callBack.finish()

        @JvmStatic
        fun onNightModeClick(menu: ReadMenu) = menu.binding.llNight.performClick()
    }
}
