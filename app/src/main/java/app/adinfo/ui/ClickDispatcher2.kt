/*
 * Implements one View.OnClickListener whose action is chosen by the integer kind fixed at
 * construction, with the untyped target cast inside onClick to whatever type that kind expects.
 * The branches toggle a view, update a store or presenter, dismiss or reconfigure a dialog, write
 * preferences, or post a LiveEventBus message, and some first record a MobclickAgent event. Kinds
 * 0 to 17 each have their own branch, and every other value dismisses a MessageDialog. The cast
 * happens only at click time, so a target that does not match its kind fails with a
 * ClassCastException on the first click.
 */
package app.adinfo.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import helper.BackupHelper
import app.ad.task.AccountStore
import app.ui.action.AnimatedAdView
import app.ui.click3.BookshelfStore
import app.read.listeners.ReadMenuCallback
import app.readconfig.listeners.ChineseConverterCallback
import app.readconfig.listeners.TextFontWeightCallback
import appconfig.AnalyticsHelper
import main.MainUtils
import com.seldara.yedw.App
import com.seldara.yedw.ui.book.changesource.ChangeChapterSourceDialog
import com.seldara.yedw.ui.book.info.BookInfoActivity
import com.seldara.yedw.ui.book.read.ReadMenu
import com.seldara.yedw.ui.book.read.config.AutoReadDialog
import com.seldara.yedw.ui.book.read.config.ChineseConverter
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog
import com.seldara.yedw.ui.book.read.config.TextFontWeightConverter
import com.seldara.yedw.ui.config.MoreSettingActivity
import com.seldara.yedw.ui.config.SettingActivity
import com.seldara.yedw.ui.replace.ReplaceRuleActivity
import com.seldara.yedw.ui.widget.DetailSeekBar
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.show
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.yystv.www.R
import prefs.SharedPrefs
import dialogs.MessageDialog
import interstitial.DownloadAdPresenter
import reader.ReadAloudController
import common.DownloadSettings
import types.checker.ToastUtils

/** 按 kind 分派点击事件，target 为对应的视图、对话框或界面 */
class ClickDispatcher2(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Dispatches only on kind and ignores the clicked view, so one instance can be attached to any
     * view and acts only on target.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            // Flips between GONE and VISIBLE. An INVISIBLE panel counts as not GONE, so two clicks
            // take it INVISIBLE -> GONE -> VISIBLE.
            0 -> {
                val panel = this.target as View
                if (panel.visibility == View.GONE) {
                    panel.visibility = View.VISIBLE
                } else {
                    panel.visibility = View.GONE
                }
            }
            // Sets login status 1 only when the store's "user" flag is true (false when unset).
            // Otherwise the click does nothing.
            1 -> {
                val userStore = this.target as AccountStore
                if (userStore.getBoolean("user", false)) {
                    userStore.setLoginStatus(1)
                }
            }
            2 -> {
                val userStore = this.target as BookshelfStore
                userStore.clearUser("user")
            }
            3 -> {
                val entity = this.target as AnimatedAdView
                entity.controller.start()
            }
            4 -> {
                val downloadAdPresenter = this.target as DownloadAdPresenter
                // Refreshes the ad only when the presenter reports "user". Otherwise nothing
                // happens.
                if (downloadAdPresenter.hasUser("user")) {
                    downloadAdPresenter.refreshAd()
                }
            }
            5 -> {
                val dialog = this.target as ChangeChapterSourceDialog
                // Clears both the title and the subtitle text of the dialog's toolbar.
                dialog.binding.toolBar.setTitle("")
                dialog.binding.toolBar.setSubtitle("")
            }
            6 -> {
                val activity = this.target as BookInfoActivity
                // The event is sent before the null check, so it is counted even when bookData has
                // no value and listenBook is skipped.
                MobclickAgent.onEvent(App.instance!!, "INFO_LISTEN")
                val book = activity.viewModel.bookData.value
                if (book != null) {
                    activity.listenBook(book, true)
                }
            }
            7 -> {
                val menu = this.target as ReadMenu
                MobclickAgent.onEvent(App.instance!!, "SETTINGS_READ")
                // Hides the menu, passing a ReadMenuCallback built around the same menu.
                menu.hide(ReadMenuCallback(menu))
            }
            8 -> {
                val dialog = this.target as AutoReadDialog
                dialog.dismiss()
            }
            9 -> {
                val dialog = this.target as ChineseConverter
                // Shows an alert with the chinese_converter string, null as the third argument,
                // and a ChineseConverterCallback that wraps this dialog.
                BackupHelper.alert(dialog.context, R.string.chinese_converter, null, ChineseConverterCallback(dialog))
            }
            10 -> {
                val entity = this.target as ReadAloudDialog
                // Order is analytics event, then move read-aloud to the next chapter with true,
                // then dismiss the panel.
                MobclickAgent.onEvent(App.instance!!, "NEXT_CHAPTER_INFO_LISTEN")
                ReadAloudController.moveToNextChapter(true)
                entity.dismissPanel()
            }
            11 -> {
                val dialog = this.target as ReadMoreDialog
                dialog.dismiss()
                // onDetail is called after dismiss has been requested, so the follow-up runs with
                // the dialog already closing.
                dialog.itemClick.onDetail()
            }
            12 -> {
                // Selects the third tab. The first two labels get the default typeface, the 999999
                // colour and their own backgrounds. The third gets bold, #333333 and its own
                // background. lin1 and lin2 are hidden and lin3 is shown.
                val dialog = this.target as ReadSettingDialog
                dialog.binding.tvjm.setTypeface(Typeface.DEFAULT)
                dialog.binding.tvjm.setTextColor(dialog.resources.getColor(R.color.color_999999))
                dialog.binding.tvjm.setBackgroundResource(R.drawable.ic_setting_jm)
                dialog.binding.tvcz.setTypeface(Typeface.DEFAULT)
                dialog.binding.tvcz.setTextColor(dialog.resources.getColor(R.color.color_999999))
                dialog.binding.tvcz.setBackgroundResource(R.drawable.ic_setting_cz)
                dialog.binding.tvqt.setTypeface(Typeface.DEFAULT_BOLD)
                dialog.binding.tvqt.setTextColor(Color.parseColor("#333333"))
                dialog.binding.tvqt.setBackgroundResource(R.drawable.ic_setting_qts)
                dialog.binding.lin1.hide()
                dialog.binding.lin2.hide()
                dialog.binding.lin3.show()
                val tab = dialog.binding.ivTab
                val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
                // Sets the tab's start margin to 134 dp converted to pixels. The params are
                // assigned back to layoutParams so that the view lays itself out again.
                layoutParams.setMarginStart(MainUtils.dpToPx(dialog.requireContext(), 134.0))
                tab.layoutParams = layoutParams
            }
            13 -> {
                val dialog = this.target as TextFontWeightConverter
                BackupHelper.alert(dialog.context, R.string.text_font_weight_converter, null, TextFontWeightCallback(dialog))
            }
            14 -> {
                val setting = this.target as MoreSettingActivity
                // Stores "-1" under keep_light, posts TRUE on the keep_light channel for its
                // subscribers, then refreshes this activity's selection display.
                SharedPrefs.putString(setting, "keep_light", "-1")
                LiveEventBus.get<Boolean>("keep_light").post(java.lang.Boolean.TRUE)
                setting.updateKeepLightSelection()
            }
            15 -> {
                val setting = this.target as SettingActivity
                // Writes the fixed values shown, some through the application context and some
                // through the activity. initView then rebuilds the screen from them, a toast is
                // shown, and a recreate event is posted.
                SharedPrefs.putInt(App.instance!!, 10, "preDownloadNum")
                SharedPrefs.putInt(setting, 10, "fontScale")
                AnalyticsHelper.updateDefault(DownloadSettings.DEFAULT)
                SharedPrefs.putInt(App.instance!!, 40, "threadCount")
                SharedPrefs.putBoolean(setting, "immNavigationBar", true)
                SharedPrefs.putBoolean(setting, "transparentStatusBar", true)
                SharedPrefs.putBoolean(App.instance!!, "auto_refresh", true)
                SharedPrefs.putBoolean(App.instance!!, "defaultToRead", false)
                SharedPrefs.putBoolean(setting, "showDiscovery", true)
                SharedPrefs.putBoolean(setting, "process_text", true)
                setting.initView()
                ToastUtils.showToast(setting, "\u5df2\u6062\u590d\u9ed8\u8ba4\u8bbe\u7f6e")
                setting.postRecreateEvent()
            }
            16 -> {
                val activity = this.target as ReplaceRuleActivity
                // Only broadcasts the activity's current isEdit value on the EDIT_RULE_ALL
                // channel. No state changes here.
                LiveEventBus.get<Any>("EDIT_RULE_ALL").post(activity.isEdit)
            }
            17 -> {
                val bar = this.target as DetailSeekBar
                // Steps the bar down by one. For example, progress 5 becomes 4, and the value
                // passed to the listener is read back from the bar after the set.
                bar.binding.seekBar.setProgress(bar.binding.seekBar.getProgress() - 1)
                // Without a listener the progress is still lowered, but no one is notified.
                val listener = bar.listener ?: return
                listener.invoke(bar.binding.seekBar.getProgress())
            }
            else -> {
                // Any kind outside 0..17, negatives included, treats target as a MessageDialog and
                // dismisses it.
                val dialog = this.target as MessageDialog
                dialog.dismiss()
            }
        }
    }
}
