/*
 * Shows and edits the settings screen: initView fills the version line, stored-value labels and
 * switch states from SharedPrefs and AnalyticsHelper, and initListeners wires row clicks and
 * switch toggles. All views come from one lazily built binding, shared by getBinding and both init
 * methods. Each switch writes back under the key initView read it from, and the navigation-bar and
 * status-bar switches also post a RECREATE event through LiveEventBus.
 */
package com.seldara.yedw.ui.config

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils

import com.seldara.yedw.App
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivitySettingBinding
import com.seldara.yedw.ui.document.HandleFileContract
import com.jeremyliao.liveeventbus.LiveEventBus

import appconfig.AnalyticsHelper
import prefs.FontPrefs
import prefs.SharedPrefs

class SettingActivity : BaseActivity<ActivitySettingBinding>(themeMode = NONE) {
    /**
     * JvmName gives this getter a JVM name apart from the getBinding override so the two don't
     * clash; the factory gets false, so it only inflates and never calls setContentView, and lazy
     * builds the binding once, on the first access.
     */
    @get:JvmName("settingBinding")
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SettingBindingFactory(this, false))
    val fileLauncher = registerForActivityResult(HandleFileContract()) {

    }

    private val fileLuncher = registerForActivityResult(
        HandleFileContract()) {

    }

    private val fileoancher = registerForActivityResult(
        HandleFileContract()) {

    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun initView() {
        // channel name comes from the manifest meta-data
        val channel: String? = if (!TextUtils.isEmpty("UMENG_CHANNEL")) {
            try {
                val manager: PackageManager? = packageManager
                if (manager != null) {
                    // Reads this package's manifest meta-data; a missing metaData bundle or
                    // UMENG_CHANNEL entry yields null, as does NameNotFoundException.
                    val applicationInfo = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    applicationInfo.metaData?.getString("UMENG_CHANNEL")
                } else {
                    null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // A null channel is appended as the text "null", e.g. "V" + "2.1" + "." + null gives
        // "V2.1.null"; the !! throws if App.instance is null.
        binding.tvVersion.text =
            "V" + App.instance!!.versionName + "." + channel

        // When no books URI is stored, a fixed label is shown in place of a path.
        binding.tvBooksUri.text = if (AnalyticsHelper.getBooksUri() == null)
            "从其他应用打开的书籍保存位置" else AnalyticsHelper.getBooksUri()
        binding.tvDownloadNum.text = AnalyticsHelper.getDownloadNum().toString()
        // stored scale is ten times the real one; out-of-range values fall back to the system scale
        val fontScale = SharedPrefs.getPrefInt(this, 0, "fontScale") / 10f
        // A stored 12 becomes 1.2 and is shown; a stored 0 becomes 0.0, falls outside 0.8..1.6 and
        // shows FontPrefs.sysConfig.fontScale instead.
        binding.tvFont.text =
            (if (fontScale in 0.8f..1.6f) fontScale else FontPrefs.sysConfig.fontScale).toString()
        binding.tvShadow.text = AnalyticsHelper.getShadow().toString()
        binding.tvThreadNum.text = "当前线程数 ${AnalyticsHelper.getThreadCount()}"
        // Each switch reads its key with the default given here; the matching listener in
        // initListeners writes the same key.
        binding.sbNavigation.isChecked = SharedPrefs.getPrefBoolean(App.instance!!, "immNavigationBar", true)
        binding.sbStatus.isChecked = SharedPrefs.getPrefBoolean(App.instance!!, "transparentStatusBar", true)
        binding.sbRefresh.isChecked = SharedPrefs.getPrefBoolean(App.instance!!, "auto_refresh", true)
        binding.sbJumpRead.isChecked = SharedPrefs.getPrefBoolean(App.instance!!, "defaultToRead", false)
        binding.sbHideExplore.isChecked = SharedPrefs.getPrefBoolean(App.instance!!, "showDiscovery", true)
        binding.sbSearch.isChecked = SharedPrefs.getPrefBoolean(this, "process_text", true)
    }


    override fun getBinding(): ActivitySettingBinding {
        return binding
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Row clicks go to dispatcher objects built with this activity and an integer; llBooksUri
        // and llFont both pass 16, to different dispatcher classes.
        binding.tvDefault.setOnClickListener {
            app.adinfo.ui.ClickDispatcher2(this, 15).onClick(it)

        }
        binding.llBooksUri.setOnClickListener {
            app.ui.events.ClickDispatcher(this, 16).onClick(it)

        }
        binding.llDownloadNum.setOnClickListener {
            app.adinfo.ui.ClickDispatcher3(this, 17).onClick(it)


        }
        binding.llFont.setOnClickListener {
            app.ui.action.ClickDispatcher(this, 16).onClick(it)

        }
        binding.llShadow.setOnClickListener {
            app.ad.task.ClickDispatcher(this, 18).onClick(it)

        }
        binding.llThreadNum.setOnClickListener {
            app.adinfo.ui.ClickHandler(this, 14).onClick(it)

        }
        // The theme-list and log rows are not in the binding, so they are found by id here; the !!
        // throws if the layout lacks either view.
        findViewById<android.view.View>(com.yystv.www.R.id.ll_theme_list)!!.setOnClickListener { ThemeListDialog().show(supportFragmentManager, "themeList") }
        findViewById<android.view.View>(com.yystv.www.R.id.ll_log)!!.setOnClickListener { com.seldara.yedw.ui.about.AppLogDialog().show(supportFragmentManager, "appLog") }

        // The value is saved before RECREATE is posted, so anything reacting to the event reads
        // the new value.
        binding.sbNavigation.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.putPrefBoolean(App.instance!!, "immNavigationBar", isChecked)
            postRecreateEvent()
        }

        binding.sbStatus.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.putPrefBoolean(App.instance!!, "transparentStatusBar", isChecked)
            postRecreateEvent()
        }

        // These three switches only persist their value; no event is posted for them.
        binding.sbRefresh.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.putPrefBoolean(App.instance!!, "auto_refresh", isChecked)

        }
        binding.sbJumpRead.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.putPrefBoolean(App.instance!!, "defaultToRead", isChecked)

        }

        binding.sbHideExplore.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.putPrefBoolean(App.instance!!, "showDiscovery", isChecked)

        }

        binding.sbSearch.setOnCheckedChangeListener { _, isChecked ->
            SharedPrefs.putPrefBoolean(this, "process_text", isChecked)
        }
    }

    override fun needUpdateCheck() = true


    fun postRecreateEvent() {
        // Posts an empty string under the "RECREATE" key; subscribers are reached by that key.
        LiveEventBus.get<String>("RECREATE").post("")
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object {
        const val NONE = 0
    }

    @JvmField var pendingDialog: android.widget.PopupWindow? = null
}
