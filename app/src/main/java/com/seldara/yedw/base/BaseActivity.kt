/*
 * Sets up every screen that extends it: it picks a theme, can draw a background bitmap, styles the
 * system bars, tracks time spent on screen, checks for and installs app updates, and offers shared
 * dialogs and an alpha animation. onCreate fixes the order of these steps. First come the theme
 * and background, then super.onCreate and the binding's root as content, then window and bar
 * styling. After that it calls the subclass hooks, sends an optional update request, and adds a
 * full-screen night overlay on top. onResume and onPause share pageStartTime to add each visit's
 * duration to a stored total.
 */
package com.seldara.yedw.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import animcallbacks.ActivityEndListener
import appconst.ErrorLog
import appconst.ViewNames
import app.base.ActivityBackKeyListener
import app.base.LocaleWrapper
import app.base.UpdateCheckCallback
import com.seldara.yedw.App
import com.seldara.yedw.data.bean.UpdateBean
import com.seldara.yedw.help.ThemeConfig
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.widget.TitleBar
import com.seldara.yedw.utils.applyBackgroundColor
import com.seldara.yedw.utils.hideSoftInput
import com.seldara.yedw.widget.LoadingDialog
import com.yystv.www.R
import config.AnalyticsHelper
import dialogs.ConfirmDialog
import dialogs.MiUiDialog
import enums.EnumValues
import helpers.AlphaAnimator
import helpers.ReadTimePrefs
import helpers.WindowUtils
import helpers.getPrefBoolean
import listeners.ActivityUpdateListener
import lookup.NameLookup
import okhttp3.Request
import dialog.InstallProgressDialog
import themes.ThemeColors
import themes.ThemeStore
import java.io.File
import java.util.Random
import java.util.Timer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import types.checker.ToastUtils

/**
 * The constructor flags steer onCreate. isImmersive lets content draw behind the system bars and
 * picks the status bar color, themeMode selects the theme through ThemeIndexMap, and
 * useCustomBackground turns on loading a background bitmap into the window.
 */
abstract class BaseActivity<VB : ViewBinding>(
    @get:JvmName("isImmersiveMode") val isImmersive: Boolean = true,
    val themeMode: Int = 3,
    toolBarTheme: Int = 3,
    val useCustomBackground: Boolean = true
) : AppCompatActivity(), CoroutineScope {
    var updateBean: UpdateBean? = null

    //存储页面的创建时间
    var pageStartTime: Long = 0
    /**
     * Request 1100 in onActivityResult installs this file only when it is non-null and still
     * exists on disk; otherwise that result is ignored.
     */
    var pendingApkFile: File? = null
    val coroutineScope: CoroutineScope = MainScope()
    /**
     * Delegates to the MainScope, so coroutines launched on the activity run on the main thread
     * and share one job that onDestroy cancels.
     */
    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    // 透明度动画
    var stateHelper: AlphaAnimator? = null

    @JvmField
    var isTransparent = false

    //夜间模式
    var nightView: View? = null

    @JvmField
    var dialogHelper: InstallProgressDialog? = null

    var loadingDialog: LoadingDialog? = null

    abstract fun getBinding(): VB
    open fun onPreInit() {}

    /**
     * Runs before stateHelper is created, so stateHelper is still null inside it; onPreInit,
     * initView, initListeners and loadData follow in that order.
     */
    abstract fun initData(savedInstanceState: Bundle?)

    open fun initView() {}
    open fun initListeners() {}
    open fun loadData() {}

    /** Window size or flags a screen sets after its content view. */
    open fun setupWindow() {}

    // 是否检查更新
    abstract fun needUpdateCheck(): Boolean

    companion object {
        @JvmField
        val DEFAULT_THEME = 0
    }

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope itself, not just its children, so coroutines started here stop and
        // later launches do not run.
        cancel()
    }

    override fun finish() {
        currentFocus?.let { it.hideSoftInput() }
        super.finish()
    }

    fun checkMultiWindow(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isInMultiWindowMode
        } else false
    }

    /**
     * 更新夜间模式遮罩
     */
    fun updateNightMask() {
        // Only ReadBookActivity shows the overlay, and only while the night theme is on. nightView
        // is created at the end of onCreate, so calling this any earlier fails on the non-null
        // assertion.
        if (AnalyticsHelper.isNightTheme()) {
            if (this is ReadBookActivity) {
                nightView!!.visibility = View.VISIBLE
            } else {
                nightView!!.visibility = View.GONE
            }
        } else {
            nightView!!.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        //统计阅读时长，单位为毫秒
        pageStartTime = System.currentTimeMillis() - pageStartTime
        //累加写入
        val totalDuration: Long = ReadTimePrefs.getTotalTime(this) + pageStartTime
        ReadTimePrefs.setTotalTime(this, totalDuration)
    }

    override fun onResume() {
        super.onResume()
        // 检查并更新夜间模式遮罩
        updateNightMask()
        //记录当前进入本页面的时间
        pageStartTime = System.currentTimeMillis()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val decorView = window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        // ThemeIndexMap turns themeMode's ordinal into 1 (transparent), 2 (dark) or 3 (light), and
        // any slot left at 0 falls to the automatic branch. The theme is set before super.onCreate
        // so that views inflated afterwards use it.
        when (ThemeIndexMap.themeIndices[EnumValues.ordinal(themeMode)]) {
            2   // dark
                -> {
                setTheme(R.style.AppTheme_Dark)
                decorView.applyBackgroundColor(ThemeStore.backgroundColor(this@BaseActivity))
            }

            3   // light
                -> {
                setTheme(R.style.AppTheme_Light)
                decorView.applyBackgroundColor(ThemeStore.backgroundColor(this))
            }

            1   // transparent
                -> {
                setTheme(R.style.AppTheme_Transparent)
            }

            else   // auto
                -> {
                val primaryColor = ThemeStore.primaryColor(this)
                // 按亮度判断主色是否为浅色
                val isDarkTheme = !(1 - (Color.blue(primaryColor) * 0.114 +
                        (Color.green(primaryColor) * 0.587 + Color.red(primaryColor) * 0.299)) / 255 < 0.4)
                // The formula is luma = 0.299R + 0.587G + 0.114B and darkness = 1 - luma/255, and
                // a darkness of 0.4 or more picks the dark theme. Pure red gives luma about 76 and
                // darkness 0.70, so dark; white gives darkness 0, so light.
                if (isDarkTheme) {
                    setTheme(R.style.AppTheme_Dark)
                } else {
                    setTheme(R.style.AppTheme_Light)
                }

                decorView.applyBackgroundColor(ThemeStore.backgroundColor(this@BaseActivity))

            }
        }
        // The bitmap replaces the theme's decor background only when loading returns non-null. An
        // OutOfMemoryError shows a toast instead of crashing, and any other exception is logged
        // while the theme background stays.
        if (useCustomBackground) {
            try {
                val bgPath = WindowUtils.getBackgroundPath(this)
                val bitmap = ThemeConfig.loadBackground(
                    this,
                    bgPath
                )
                if (bitmap != null) {
                    window.decorView.background = BitmapDrawable(resources, bitmap)
                }
            } catch (e: OutOfMemoryError) {
                ToastUtils.show(
                    this,
                    "背景图片太大,内存溢出"
                )
            } catch (e: Exception) {
                ErrorLog.record("加载背景出错\n${e.localizedMessage}", e)
            }
        }

        super.onCreate(savedInstanceState)
        val binding = getBinding()
        setContentView(binding.root)
        setupWindow()

        // 初始化系统栏样式（状态栏、导航栏）
        applyStatusBarStyle()

        // 通知 TitleBar 当前多窗口状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TitleBar>(R.id.title_bar)
                ?.updateInsets(isInMultiWindowMode, isImmersive)
        }

        initData(savedInstanceState)
        // Because this is created after initData, setupHelper does nothing there; from onPreInit
        // onward it works.
        stateHelper = AlphaAnimator()
        onPreInit()
        initView()
        initListeners()
        loadData()

        // The request is sent only when the subclass asks for it and the "show_update" preference
        // is false. It is enqueued, so onCreate does not wait, and UpdateCheckCallback receives
        // this activity.
        if (needUpdateCheck()) {
            val prefs = getSharedPreferences("app", MODE_PRIVATE)
            if (!prefs.getBoolean("show_update", false)) {
                App.instance!!
                App.createHttpClient()!!.newCall(
                    Request.Builder()
                        .url("https://updates.example/update/Update.json")
                        .build()
                ).enqueue(UpdateCheckCallback(this))
            }
        }

        // 创建黑屏view并添加到根布局顶层
        nightView = View(this).apply {
            // The overlay is added last to the content frame and sized to match it, so it is drawn
            // above every other view. It starts visible until updateNightMask in onResume sets it.
            setBackgroundColor(resources.getColor(R.color.night_color))
        }
        (findViewById<View>(android.R.id.content) as ViewGroup).addView(
            nightView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

    }

    /**
     * Called for each view the inflater creates. When the tag name is in the menu view list and
     * its parent's parent is a FrameLayout, that outer frame gets the themed menu background; the
     * view itself still comes from the default path.
     */
    final override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // 为菜单弹窗的外层 FrameLayout 设置背景色
        if (NameLookup.contains(name, ViewNames.menuViewNames) && parent?.parent is FrameLayout) {
            (parent!!.parent as View).setBackgroundColor(ThemeColors.menuBackground(this))
        }
        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * Insets and bar styling both depend on multi-window mode, so both are recomputed whenever it
     * changes.
     */
    final override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        // 触发标题栏及系统栏边距重新计算
        findViewById<TitleBar>(R.id.title_bar)
            ?.updateInsets(isInMultiWindowMode, isImmersive)
        applyStatusBarStyle()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 触发标题栏及系统栏边距重新计算
        findViewById<TitleBar>(R.id.title_bar)
            ?.updateInsets(checkMultiWindow(), isImmersive)
        applyStatusBarStyle()
    }

    /**
     * Request 1100 is the install-permission round trip. On API 26+ a pending APK is installed
     * once unknown sources are allowed; otherwise the settings page is opened with the same code,
     * so returning lands here again and rechecks. Below API 26 the APK is installed directly.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1100 -> {
                val apkFile = pendingApkFile ?: return
                if (!apkFile.exists()) return
                pendingApkFile = apkFile
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (packageManager.canRequestPackageInstalls()) {
                        installApk(apkFile)
                    } else {
                        startActivityForResult(
                            Intent(
                                android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:" + packageName)
                            ),
                            1100
                        )
                    }
                } else {
                    installApk(apkFile)
                }
            }
        }
    }

    /** 设置状态栏颜色 */
    fun applyStatusBarStyle() {
        // Only immersive screens outside multi-window lay content out behind the bars. Translucent
        // bar flags are cleared so that the window itself draws the colors set below.
        if (isImmersive && !checkMultiWindow()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
            }
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            @Suppress("DEPRECATION")
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }

        val isTransparent = App.instance!!.getPrefBoolean("transparentStatusBar", true)

        // This color has R=244, G=245, B=247, so its luma is about 244.9 and its darkness about
        // 0.04, which is below 0.4. isLight is therefore always true, whatever color the bar
        // actually gets.
        val statusBarColor = Color.parseColor("#F4F5F7")

        // 按亮度判断状态栏颜色是否为浅色
        val isLight = 1 - (Color.blue(statusBarColor) * 0.114 +
                (Color.green(statusBarColor) * 0.587 + Color.red(statusBarColor) * 0.299)) / 255 < 0.4

        if (isImmersive) {
            if (isTransparent) {
                window.statusBarColor = Color.TRANSPARENT
            } else {
                window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_bag)
            }
        } else {
            window.statusBarColor = statusBarColor
        }

        WindowUtils.setLightStatusBar(this, isLight)

        // 应用导航栏颜色设置
        applyNavigationBarColor()
    }

    /** 应用导航栏颜色设置，子类可重写 */
    open fun applyNavigationBarColor() {
        // Both branches read the saved "navigation_bar_color" and fall back to the theme's
        // navigation bar color. With "immNavigationBar" off, the color is darkened first: its HSV
        // value is scaled by 0.9, so 1.0 becomes 0.9. The original alpha is then put back into the
        // top byte.
        if (App.instance!!.getPrefBoolean("immNavigationBar", true)) {
            WindowUtils.setNavigationBarColor(
                ThemeStore.prefs(this).getInt(
                    "navigation_bar_color",
                    ThemeStore.navigationBarColor(this)
                ),
                this
            )
        } else {
            val navigationBarColor = ThemeStore.prefs(this).getInt(
                "navigation_bar_color",
                ThemeStore.navigationBarColor(this)
            )
            val alpha = Color.alpha(navigationBarColor)
            val hsvFloatArray = FloatArray(3)
            Color.colorToHSV(navigationBarColor, hsvFloatArray)
            hsvFloatArray[2] *= .9f
            val newColor = (alpha shl 24) + (0xFFFFFF and Color.HSVToColor(hsvFloatArray))
            WindowUtils.setNavigationBarColor(newColor, this)
        }
    }

    var timer: Timer = Timer()

    /**
     * Returns early when the file is gone. From API 24 the file is shared through the FileProvider
     * authority as a content URI with read permission granted; older versions pass a plain file
     * URI.
     */
    fun installApk(apkFile: File) {
        if (!apkFile.exists()) return
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri =
                FileProvider.getUriForFile(
                    this,
                    "com.yystv.www.fileProvider",
                    apkFile
                )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
        }
        // If nothing can handle the intent, the failure is logged and a toast is shown.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            ErrorLog.record("安装更新出错\n${e.localizedMessage}", e)
            ToastUtils.show(this, "安装失败")
        }
    }

    /**
     * Fills count slots with distinct values from 0 until bound, drawing again whenever a value
     * repeats an earlier slot (the i-- then i++ keeps the index on the same slot). For example,
     * with count 3 and bound 5, the draws 2, 4, 2 lead to redrawing the third slot until it is 0,
     * 1 or 3. count must not exceed bound, or the loop never ends.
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

    /** 阻塞型对话框 */
    fun showBlockingDialog(
        message: String,
        negativeText: String,
        positiveText: String,
        confirmAction: ConfirmDialog.Listener,
    ) {
        // Every caller passes its confirm label first ("确定", "取消").
        ConfirmDialog(this, message, positiveText, negativeText).apply {
            // The back key goes to ActivityBackKeyListener, and the labels reach ConfirmDialog as
            // positiveText then negativeText, the reverse order of showConfirmDialog.
            setOnKeyListener(ActivityBackKeyListener())
            listener = confirmAction
            window!!.setDimAmount(0.3f)
            show()
        }
    }

    /** 提示用户进行确认操作的对话框 */
    fun showConfirmDialog(
        message: String,
        negativeText: String,
        positiveText: String,
        confirmAction: ConfirmDialog.Listener
    ) {
        ConfirmDialog(this, message, negativeText, positiveText).apply {
            listener = confirmAction
            window!!.setDimAmount(0.3f)
            show()
        }
    }

    open fun showMiUiDialog(callback: MiUiDialog.Callback) {
        MiUiDialog(this).show()
    }

    /**
     * 配置并启动透明度动画
     */
    fun setupHelper() {
        // Does nothing until onCreate has created stateHelper. When it runs, it animates from 0.7
        // to 1 over 500 ms and reports progress and completion to this activity through the two
        // listeners.
        stateHelper?.apply {
            fromValue = startAlpha
            toValue = endAlpha
            duration = clickDelay
            updateListener = ActivityUpdateListener(this@BaseActivity, 4)
            endListener = ActivityEndListener(this@BaseActivity, 2)
            start()
        }
    }

    /**
     * 主题索引映射
     */
    object ThemeIndexMap {
        /**
         * The array is sized to the count of EnumValues.values(5) and indexed by ordinal. Only
         * three slots are set; the rest keep 0, which onCreate sends to the automatic theme.
         */
        val themeIndices: IntArray = IntArray(EnumValues.values(5).size).also {
            it[EnumValues.ordinal(4)] = 1
            it[EnumValues.ordinal(1)] = 2
            it[EnumValues.ordinal(2)] = 3
        }
    }

    // 透明度动画时长（毫秒）
    val clickDelay: Long = 500
    // 定义初始透明值
    @JvmField
    val startAlpha = 0.7f
    // 定义结束透明值
    @JvmField
    val endAlpha = 1f
}
