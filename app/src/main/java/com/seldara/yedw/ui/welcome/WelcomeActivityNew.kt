/*
 * Runs app start-up before showing the main screen. It requests storage and phone-state
 * permissions, fetches a remote config and a forbidden-books list asynchronously, and clears
 * expired cache and search rows on a background scope. It then shows a splash ad, or, when ads are
 * off, resets daily counters and opens MainActivity after a fixed delay. MainActivity can be
 * opened from three places: the delayed post, openMain, or onResume when shouldJump is true. Each
 * of these finishes this activity.
 */
package com.seldara.yedw.ui.welcome

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import ads.AdManager

import config.AnalyticsHelper
import config.ConfigMapper
import config.ConfigRepository

import converter.TextConverter

import coroutine.AppScope

import com.seldara.yedw.App
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.data.appDb
import com.seldara.yedw.databinding.ActivityWelcomeBinding
import com.seldara.yedw.ui.book.read.ReadBookActivity
import com.seldara.yedw.ui.main.MainActivity
import com.umeng.analytics.MobclickAgent

import utils.DateConstants
import prefs.SharedPrefs

import permission.PermissionConstants
import permission.PermissionRequester

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.HashSet
import java.util.concurrent.TimeUnit

import app.base.HttpClientFactory

import http.ConfigApi
import http.JsonConverterFactory

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import platform.AdPlatform

import formatter.ErrorFormatter

import app.launch.ConfigSubscriber
import app.launch.DrainagePage
import app.launch.HiddenBooksCallback
import app.launch.SplashAdListener

/**
 * 欢迎界面
 */
@SuppressLint("CustomSplashScreen")
class WelcomeActivityNew :
    BaseActivity<ActivityWelcomeBinding>(false) {
    /**
     * When this is true, the next onResume leaves for the main screen. Nothing in this class sets
     * it to true.
     */
    var shouldJump = false
    /**
     * The JVM getter is renamed because a property named binding would otherwise produce a
     * getBinding() method that clashes with the getBinding override below.
     */
    @get:JvmName("welcomeBinding")
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWelcomeBinding.inflate(layoutInflater)
    }
    private val disposables = CompositeDisposable()
    private val TAG = "WelcomeActivity"
    /**
     * Accumulates every line passed to updateLog below a fixed header line.
     */
    private var logText = "日志: \n"
    /** The config this start fetched (null until it arrives). */
    var fetchedConfig: com.seldara.yedw.data.bean.ConfigBean? = null

    @SuppressLint("CheckResult")
    override fun initData(bundle: Bundle?) {
        // If an existing task was brought to the front, this instance closes at once instead of
        // running the start-up requests again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        } else {
            init()
        }
    }

    @SuppressLint("CheckResult")
    fun init() {
        val rxPermissions =
            PermissionConstants(
                this
            )
        // The permission request runs as a one-item stream whose result goes to
        // WelcomeResultConsumer. None of the later steps wait for it.
        io.reactivex.Observable.just(PermissionConstants.TRIGGER)
            .compose(
                PermissionRequester(
                    rxPermissions,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
            )
        .subscribe(
                app.launch.WelcomeResultConsumer()
            )
        val repository = ConfigRepository.getInstance()
        // The config request runs on the io scheduler and is transformed by ConfigMapper with the
        // shared repository. Its result reaches ConfigSubscriber, which receives this activity, on
        // the main thread.
        Retrofit.Builder().baseUrl("https://res.example")
            .addConverterFactory(JsonConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(HttpClientFactory.getClient())
            .build().create(ConfigApi::class.java)
            .get("https://res.example/app/res/Config.json",
            ErrorFormatter.requestParams())
            .flatMap(ConfigMapper(repository))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ConfigSubscriber(this))

        // 网络获取禁止书籍
        val client = com.seldara.yedw.App.createHttpClient()!!
        val request = okhttp3.Request.Builder().url("https://res.example/app/res/forbid.json").build()
        // enqueue returns immediately, and HiddenBooksCallback handles the response on OkHttp's
        // own threads.
        client.newCall(request).enqueue(HiddenBooksCallback())

        // Cache entries whose deadline has passed are always removed. Search results older than
        // one day are removed unless autoClearExpired is false; for example, the cutoff is now
        // minus 86,400,000 ms.
        AppScope.async {
            appDb.cacheDao.clearDeadline(System.currentTimeMillis())
            if (SharedPrefs.getPrefBoolean(this@WelcomeActivityNew, "autoClearExpired", true)) {
                appDb.searchBookDao.clearExpired(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
            }
            // Modes 1 and 2 each call one converter once. Any other value does nothing, and the
            // result of the when is discarded.
            when (AnalyticsHelper.convertMode()) {
                1 -> TextConverter.toFirstForm("初始化")
                2 -> TextConverter.toSecondForm("初始化")
                else -> null
            }
        }
        //广告配置
        if (getSharedPreferences("ad_config", MODE_PRIVATE).getBoolean(
                "open_ad", false
            ) && getSharedPreferences("ad_config", MODE_PRIVATE).getBoolean(
                "open_guide_ad", true
            )
        ) {
            // The ad branch runs only when open_ad is true (default false) and open_guide_ad is
            // true (default true).
            val adStrategy = mapOf(
                Pair(AdPlatform.GDT.type, 0),
                Pair(AdPlatform.KS.type, 0),
                Pair(AdPlatform.TAKU.type, 1)
            )
            val listener = SplashAdListener(this)
            AdManager.setListener(listener)
            // This branch does not call initPrefsAndDelay. Leaving the screen depends on
            // SplashAdListener, which is given this activity, and on shouldJump.
            AdManager.showAd(this, "ad_splash", null, binding.adContainer, listener)

        } else {
            initPrefsAndDelay(1500)
        }

    }


    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    override fun onResume() {
        super.onResume()
        // After returning to the foreground with shouldJump set, the activity opens the main
        // screen and closes.
        if (shouldJump) {
            openMain()
            finish()
        }
        MobclickAgent.onResume(this)
    }

    /**
     * 初始化配置并延迟
     */
    fun initPrefsAndDelay(delay: Long) {
        // A device UUID is generated only when none is stored, so later starts keep the first
        // value.
        if (TextUtils.isEmpty(getSharedPreferences("device", Context.MODE_PRIVATE).getString(
                "config_uuid", ""
            ))
        ) {
            val uuid = java.util.UUID.randomUUID().toString()
            val editor = getSharedPreferences("device", Context.MODE_PRIVATE).edit()
            editor.putString("config_uuid", uuid)
            editor.apply()
        }

        val lastMillis = App.instance!!.getSharedPreferences("app", Context.MODE_PRIVATE).getLong(
            "today_times", 0
        )
        val today = DateConstants.today
        // The calendar is moved to midnight at the start of today, in local time.
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.MILLISECOND, 0)
        // The daily counters reset unless the stored time falls within [midnight, midnight + 24
        // h). A never-set value of 0 resets because it is before midnight, and a value later than
        // today also resets.
        if (lastMillis < c.timeInMillis || lastMillis >= (c.timeInMillis + 1000 * 60 * 60 * 24)) {

            // Stores the current time so that later starts on the same day skip this block.
            val millis = System.currentTimeMillis()

            val editor = App.instance!!.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
            editor.putLong("today_times", millis)
            editor.apply()

            val editor1 = App.instance!!.getSharedPreferences("ad_config", Context.MODE_PRIVATE)
                .edit()
            // Each editor applies asynchronously. Several editors on the same file each write only
            // their own keys.
            editor1.putInt("insert_booklist_times", 0)
            editor1.putInt("today_reward_ad_show_times", 0)
            editor1.apply()

            val editor2 = App.instance!!.getSharedPreferences("ad_config", Context.MODE_PRIVATE)
                .edit()
            editor2.putInt("insert_fen_lei_times", 0)
            editor2.apply()

            val editor3 = App.instance!!.getSharedPreferences("ad_config", Context.MODE_PRIVATE)
                .edit()
            editor3.putInt("insert_jing_xuan_times", 0)
            editor3.apply()

            val editor4 =
                App.instance!!.getSharedPreferences("device", Context.MODE_PRIVATE).edit()
            editor4.putString("banner_male_pos", "")
            editor4.apply()

            val editor5 =
                App.instance!!.getSharedPreferences("device", Context.MODE_PRIVATE).edit()
            editor5.putString("banner_female_pos", "")
            editor5.apply()


            //记录阅读时间
            val editor6 =
                App.instance!!.getSharedPreferences("system_config", Context.MODE_PRIVATE)
                    .edit()
            editor6.putLong("read_time", 0L)
            editor6.apply()

            val editor7 =
                App.instance!!.getSharedPreferences("app", Context.MODE_PRIVATE)
                    .edit()
            editor7.putInt("guide_count", 0)
            editor7.apply()

            //是否显示推荐
            val editor8 =
                App.instance!!.getSharedPreferences("app", Context.MODE_PRIVATE)
                    .edit()
            editor8.putBoolean("show_tuijian", false)
            editor8.apply()
        }
        // Unlike the block above, show_update and download_url are reset on every start, not once
        // a day.
        val editor9 = getSharedPreferences("app", Context.MODE_PRIVATE).edit()
        editor9.putBoolean("show_update", false)
        editor9.apply()

        val editor11 =
            App.instance!!.getSharedPreferences("device", Context.MODE_PRIVATE)
                .edit()
        val stringSet = HashSet<String>()
        editor11.putStringSet("download_url", stringSet)
        editor11.apply()


        // The posted block runs on the main thread after delay ms, provided the view is still
        // attached.
        binding.root.postDelayed({

            // first_enter is the inverse of the stored "first" flag, which defaults to true. A
            // stored false sends true.
            if (!getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean(
                    "first",
                    true
                )
            ) {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("first_enter", true)
                startActivity(intent)
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("first_enter", false)
                startActivity(intent)
            }
            // With defaultToRead set, ReadBookActivity is started on top of MainActivity.
            if (SharedPrefs.getPrefBoolean(App.instance!!, "defaultToRead", false)) {
                startActivity(Intent(this, ReadBookActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
            // fetchedConfig may still be null here if the config response has not arrived yet.
            DrainagePage.openIfDue(this, fetchedConfig)

            // Finishing keeps back navigation from the main screen away from this page.
            finish()


        }, delay)
    }


    /**
     * Appends a line to the on-screen log and shows the whole text again.
     */
    @SuppressLint("SetTextI18n")
    fun updateLog(log: String) {
        logText += "$log\n"
        binding.log.setText(logText)

        // 自动滚动到底部
        binding.info.post {
            binding.info.fullScroll(android.view.View.FOCUS_DOWN)
        }
    }

    //跳转到主页
    fun openMain() {
        if (!this.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("first", true)) {
            val intent = Intent(this@WelcomeActivityNew, MainActivity::class.java)

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("first_enter", true)
            startActivity(intent)
        } else {
            val intent = Intent(this@WelcomeActivityNew, MainActivity::class.java)

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("first_enter", false)
            startActivity(intent)
        }

        if (SharedPrefs.getPrefBoolean(App.instance!!, "defaultToRead", false)) {
            startActivity(Intent(this@WelcomeActivityNew, ReadBookActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
        DrainagePage.openIfDue(this, fetchedConfig)
        finish()
    }

    /**
     * Supplies the lazily inflated binding to BaseActivity.
     */
    override fun getBinding() = binding

    override fun needUpdateCheck(): Boolean = false

    companion object {
        const val DEFAULT_STATE = 0
    }

}
