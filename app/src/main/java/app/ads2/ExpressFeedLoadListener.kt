/*
 * Handles the result of an express feed load started by AllianceAdProvider.showInterstitial and
 * routes it to AdLoader calls on the stored listener. An SDK error goes to postNativeLoaded with
 * its code; an empty list goes there too with a null code and a fixed message. Otherwise the whole
 * list is passed to postAdListLoaded, and each ad gets an ExpressFeedAdEventListener for clicks,
 * closes, shows and render outcomes. Only click and close are moved to the main thread; the other
 * events call AdLoader on whatever thread the SDK delivers them.
 */
package app.ads2

import android.os.Handler
import android.os.Looper
import android.view.View

import ad.callback.AdLoader
import ad.callback.ClickOrReportTask
import ad.callback.CloseTask

import b3.AdSettingsBuilder

import c3.ExpressFeedListener

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener

class ExpressFeedLoadListener(
    private val provider: AllianceAdProvider,
    private val adProviderType: String,
    private val alias: String,
    callback: AdSettingsBuilder
) : SAExpressFeedAdLoadListener {

    /**
     * The callback is kept only as an ExpressFeedListener, the type every AdLoader call in this
     * file receives.
     */
    private val listener: ExpressFeedListener = callback


    override fun onError(code: Int, message: String) {
        AdLoader.postNativeLoaded(listener, code, adProviderType, alias, message)
    }

    override fun onExpressFeedAdLoad(saExpressFeedAdList: List<SAExpressFeedAd>) {
        // Checked first, so postAdListLoaded never receives an empty list.
        if (saExpressFeedAdList.isEmpty()) {
            AdLoader.postNativeLoaded(listener, null, adProviderType, alias, "请求成功，但是返回的list为空")
            return
        }
        AdLoader.postAdListLoaded(listener, adProviderType, alias, saExpressFeedAdList)
        for (ad in saExpressFeedAdList) {
            ad.eCPM
            ad.setExpressFeedAdInteractionListener(
                ExpressFeedAdEventListener(provider, adProviderType, ad, listener)
            )
        }
    }


    class ExpressFeedAdEventListener(
        private val provider: AllianceAdProvider,
        private val adProviderType: String,
        private val ad: SAExpressFeedAd,
        private val listener: ExpressFeedListener
    ) : SAExpressFeedAdInteractionListener {

        override fun onAdClick() {
            // Posting through a main-looper Handler makes ClickOrReportTask run on the main
            // thread, after this callback returns.
            Handler(Looper.getMainLooper()).post(
                ClickOrReportTask(listener, ad, adProviderType)
            )
        }

        override fun onAdClose() {
            Handler(Looper.getMainLooper()).post(
                CloseTask(listener, ad, adProviderType)
            )
        }

        override fun onAdShow() {
            AdLoader.postDrawLoaded(listener, ad, adProviderType)
        }

        override fun onRenderFail(code: Int, msg: String) {
            AdLoader.postExpressShown(listener, ad, adProviderType)
        }

        override fun onRenderSuccess(view: View) {
            AdLoader.postExpressFailed(listener, ad, adProviderType)
        }

    }

    override fun onResourceLoad() {
    }
}
