/*
 * Abstract AdLoader that exposes its post helpers under the method names that subclasses and their
 * SDK listeners call, each one a single-line forward grouped by ad format. The names here and the
 * helpers they call often differ in event and format: for example, loadFail forwards to
 * postRewardEarned and rewardClicked to postFeedLoaded. A change should follow the helper that is
 * called, not the name.
 */
package ads.provider2

import ad.callback.AdLoader
import b3.AdListenerBuilder
import b3.AdLoadCallback
import b3.AdSettingsBuilder
import c3.AdCallback
import c3.AdEventTarget
import c3.AdProviderListener
import c3.ExpressFeedListener

/**
 * AdLoader for the AnyThink adapters (app.ads): its post helpers under the names those adapters and
 * their SDK listeners call, as instance members (the listeners call them through their owner).
 */
abstract class BaseProvider : AdLoader() {
    // interstitial
    fun loceded(l: AdListenerBuilder, type: String, alias: String) = postSplashFailed(l, type, alias)
    fun loadced(l: AdCallback, type: String, alias: String) = postVideoLoaded(l, type, alias)
    /**
     * The code and msg are passed on unchanged, so a null code or message reaches the helper as
     * null.
     */
    fun loadFail(l: AdCallback, code: Int?, type: String, alias: String, msg: String?) = postRewardEarned(l, code, type, alias, msg)
    fun interstitialColse(l: AdCallback, type: String) = postInterstitialClosed(l, type)
    fun bannerClick(l: AdCallback, type: String) = postNativeClicked(l, type)
    fun interstitialFail(l: AdCallback, type: String) = postInterstitialFailed(l, type)

    // native
    fun nativeLoadStart(l: AdSettingsBuilder, type: String, alias: String) = postBannerLoaded(l, type, alias)
    /**
     * This is the only native forward that carries a code and message, and it passes the
     * ExpressFeedListener straight through.
     */
    fun loadCallBack(l: ExpressFeedListener, code: Int?, type: String, alias: String, msg: String?) = postNativeLoaded(l, code, type, alias, msg)

    // reward video
    fun interstitialLoaded(l: AdProviderListener, type: String, alias: String) = postInterstitialLoaded(l, type, alias)
    fun rewardedFail(l: AdProviderListener, code: Int?, type: String, alias: String, msg: String?) = postRewardLoaded(l, code, type, alias, msg)
    fun rewardVideLayout(l: AdProviderListener, type: String) = postWindowLayout(l, type)
    fun rewardedFailed(l: AdProviderListener, type: String) = postFeedFailed(l, type)
    fun rewardClicked(l: AdProviderListener, type: String) = postFeedLoaded(l, type)
    fun rewardColse(l: AdProviderListener, type: String) = postRewardClosed(l, type)

    // splash
    fun splashLoadStart(l: AdLoadCallback, type: String, alias: String) = postSplashLoaded(l, type, alias)
    /**
     * These splash forwards take an AdEventTarget, while splashLoadStart takes an AdLoadCallback,
     * so one splash flow uses two listener types.
     */
    fun splashLoaded(l: AdEventTarget, type: String, alias: String) = postPopupFailed(l, type, alias)
    fun splashLoadFail(l: AdEventTarget, code: Int?, type: String, alias: String, msg: String?) = postPopupLoaded(l, code, type, alias, msg)
    fun showSuccess(l: AdEventTarget, type: String) = postInitResult(l, type)
    fun videoClosed(l: AdEventTarget, type: String) = postVideoClosed(l, type)
    fun bannerClosed(l: AdEventTarget, type: String) = postNotice(l, type)
}
