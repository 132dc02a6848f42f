package config

import android.content.Context
import com.seldara.yedw.App
import com.seldara.yedw.data.bean.ConfigBean

/**
 * The remote config: the last one fetched, and its values stored in the prefs that the app reads
 * ("ad_config": open_ad, open_guide_ad, open_insert_ad, insert_times, the daily reward video limit
 * reward_today_times and the provider shares adsks, adsgdt, adstaku; "system_config": url).
 */
class ConfigRepository private constructor() {

    /** The config fetched in this run; null until one arrives. */
    @Volatile
    var config: ConfigBean? = null
        private set

    fun save(bean: ConfigBean) {
        config = bean
        val app = App.instance
        bean.adConfig?.let { ad ->
            app.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit()
                .putBoolean("open_ad", ad.isOpen)
                .putBoolean("open_guide_ad", ad.isGuideOpen)
                .putBoolean("open_insert_ad", ad.isBookInsertOpen)
                .putInt("insert_times", ad.bookInsertTimes)
                .apply()
        }
        bean.adShowControl?.let { control ->
            app.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit()
                .putInt("reward_today_times", control.rewardtodayTimes)
                .apply()
        }
        bean.adProviderRatios?.let { ratios ->
            app.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit()
                .putInt("adsks", ratios.adsks)
                .putInt("adsgdt", ratios.adsgdt)
                .putInt("adstaku", ratios.adstaku)
                .apply()
        }
        if (!bean.url.isNullOrEmpty()) {
            app.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit().putString("url", bean.url).apply()
        }
    }

    companion object {
        private val repository by lazy { ConfigRepository() }

        @JvmStatic
        fun getInstance(): ConfigRepository = repository
    }
}
