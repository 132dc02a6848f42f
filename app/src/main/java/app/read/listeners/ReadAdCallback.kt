/*
 * Reports each ad provider event on the reading screen as a toast on ReadBookActivity and as an
 * AdLogger entry, so every stage from request to close shows both on screen and in the log. Only
 * two events change state. Closing a rewarded ad unlocks the reward in ReadAloudController, raises
 * a counter in shared preferences, resets AdHelper and clears the activity's rewardAd. onAllFailed
 * also clears rewardAd.
 */
package app.read.listeners

import android.content.Context
import app.ad.AdCache
import app.ad.AdHelper
import app.ad.AdLogger
import app.ad.AdProviderListener
import reader.ReadAloudController
import com.seldara.yedw.ui.book.read.ReadBookActivity

class ReadAdCallback(private val activity: ReadBookActivity) : AdProviderListener {
    override fun onAdStartRequest(adId: String) {
        val msg = "\n开始请求: " + adId
        activity.showToast(msg)
        AdLogger.info("onAdStartRequest: " + adId);
    }

    override fun onAdLoaded(adId: String) {
        val msg = "请求到了: " + adId
        activity.showToast(msg)
        AdLogger.info("onAdLoaded: " + adId);
    }

    override fun onAdShow(adId: String) {
        val msg = "展示了: " + adId
        activity.showToast(msg)
        AdLogger.info("onAdShow: " + adId);
    }

    /**
     * Only failures are logged through AdLogger.error. The log line adds the provider's error text
     * after the id, but the toast shows the id alone.
     */
    override fun onAdFailed(adId: String, error: String) {
        val msg = "请求失败: " + adId
        activity.showToast(msg)
        AdLogger.error("onAdFailed: " + adId + ": " + error);
    }

    override fun onAdExpose(adId: String) {
        val msg = "曝光了: " + adId
        activity.showToast(msg)
        AdLogger.info("onAdExpose: " + adId);
    }

    override fun onAdClicked(adId: String) {
        val msg = "点击了: " + adId
        activity.showToast(msg)
        AdLogger.info("onAdClicked: " + adId)
    }

    override fun onAdClose(adId: String) {
        val msg = "激励关闭了: " + adId
        activity.showToast(msg)
        AdLogger.info("onAdClose: " + adId);
        // The reward is unlocked on close, not in onAdRewardVerify, so closing the ad is what
        // grants it.
        ReadAloudController.instance.setRewardUnlocked(true)
        // count how many rewarded ads were shown today
        val sharedPreferences = activity.getSharedPreferences("ad_config", Context.MODE_PRIVATE)
        // A missing key reads as 0, so the first close stores 1, and a stored 3 becomes 4.
        val todayShowTimes = sharedPreferences.getInt("today_reward_ad_show_times", 0) + 1
        sharedPreferences.edit().also {
            it.putInt("today_reward_ad_show_times", todayShowTimes)
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so the close handler does not wait on storage.
            it.apply()
        }
        AdHelper.reset(activity)
        // Dropping the reference means the activity no longer holds the closed ad.
        activity.rewardAd = null
    }

    override fun onAdVideoCached(adId: String) {
        val msg = "视频已缓存: " + adId
        activity.showToast(msg)
        AdLogger.info("onAdVideoCached: " + adId);
    }

    override fun onAdVideoComplete(adId: String) {
        val msg = "视频播放完成: " + adId
        activity.showToast(msg)
        AdLogger.info("onAdVideoComplete: " + adId);
    }

    override fun onAdRewardVerify(adId: String) {
        val msg = "激励验证，" + adId
        activity.showToast(msg)
        AdLogger.info("onAdRewardVerify，" + adId);
    }

    /**
     * When every provider has failed, rewardAd is cleared as on close, but no reward is unlocked
     * and no count is stored.
     */
    override fun onAllFailed() {
        activity.showToast("全部失败")
        activity.adTag
        val cache = AdCache.internalCache
        activity.rewardAd = null
    }
}
