package com.seldara.yedw

import android.app.Application
import android.content.pm.PackageManager
import app.base.HttpClientFactory
import okhttp3.OkHttpClient

/**
 * The application: holds the one instance that the rest of the app reaches as [App.instance].
 */
class App : Application() {

    val versionName: String
        get() = packageInfo()?.versionName ?: ""

    @Suppress("DEPRECATION")
    val versionCode: Int
        get() = packageInfo()?.versionCode ?: 0

    /** Set when the reader asks for an upgrade check from the "my" page. */
    @JvmField
    var initialized = false

    @JvmField
    var crashReported = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(stack.ActivityStack)
    }

    private fun packageInfo() = try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        lateinit var instance: App

        fun instance(): App = instance

        @JvmStatic
        fun createHttpClient(): OkHttpClient? = HttpClientFactory.getClient()
    }
}
