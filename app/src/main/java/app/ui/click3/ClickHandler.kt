/*
 * Routes view clicks to actions on bookmark screens, reader dialogs, settings screens and ad
 * presenters. Each kind from 0 to 15 pairs with one target type, and every other value is handled
 * as a MessageDialog. Because the cast happens at click time, a kind that doesn't match the
 * target's real type throws ClassCastException only when the view is tapped.
 */
package app.ui.click3

import ad.util.ActivityRefs
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.read.listeners.ReadMenuHideListener
import app.ui.action.AnimatedAdView
import helper.BackupHelper
import com.seldara.yedw.App
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity
import com.seldara.yedw.ui.book.group.GroupEditDialog
import com.seldara.yedw.ui.book.info.BookInfoActivity
import com.seldara.yedw.ui.book.read.ReadMenu
import com.seldara.yedw.ui.book.read.config.BgTextConfigDialog
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog
import com.seldara.yedw.ui.book.searchContent.SearchContentActivity
import com.seldara.yedw.ui.config.MoreSettingActivity
import com.seldara.yedw.ui.config.SmsActivity
import com.seldara.yedw.ui.replace.ReplaceRuleActivity
import com.seldara.yedw.ui.widget.DetailSeekBar
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.show
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.yystv.www.R
import dialogs.MessageDialog
import interstitial.DownloadAdPresenter
import interstitial.InterstitialAdCore
import prefs.SharedPrefs
import reader.ReadAloudController
import types.checker.ToastUtils
import main.MainUtils

// One listener shared by many views; kind selects the target's type and the action to run.
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val self = target as InterstitialAdCore
                self.reportEvent("user")
            }
            1 -> {
                val self = target as AnimatedAdView
                self.animator.play()
            }
            2 -> {
                val self = target as DownloadAdPresenter
                // Closing is allowed only once the countdown has reached zero or below and
                // canClose also agrees.
                val allowClose = self.countdown <= 0.0f && self.canClose()
                if (allowClose) {
                    self.handleAction(self.adConfig, null)
                    // With the close button enabled, the ad is dismissed and hidden, and the
                    // teardown below is skipped.
                    if (self.isEnabled("close_button")) {
                        self.dismissAd()
                        self.hideAd()
                        return
                    }
                }
                // Reached when closing isn't allowed yet, or when the close button is disabled.
                // The views are hidden and cleared, the dialog is dismissed, the orientation is
                // restored and the presenter is released.
                self.hideAd()
                self.clearViews()
                val activity = ActivityRefs.getActivity()
                val dialog = self.dialog
                if (dialog != null && dialog.isShowing) {
                    // The dismiss is skipped when there is no current activity or it is finishing,
                    // and the dialog is then left showing.
                    if (activity != null && !activity.isFinishing()) {
                        dialog.dismiss()
                    }
                }
                if (activity != null) {
                    activity.requestedOrientation = self.requestedOrientation
                }
                self.setState(2)
                self.release()
            }
            3 -> {
                val self = target as AllBookmarkActivity
                // Check mode starts with nothing selected, and the full refresh lets every row
                // pick up the new mode.
                self.bookmarkAdapter().checkedBookmarks.clear()
                self.bookmarkAdapter().checkMode = true
                self.bookmarkAdapter().notifyDataSetChanged()
                self.updateCheckMode(self.bookmarkAdapter().checkMode)
            }
            4 -> {
                val self = target as GroupEditDialog
                self.dismiss()
            }
            5 -> {
                val self = target as BookInfoActivity
                // If the book hasn't loaded yet, the click does nothing.
                self.viewModel.book.value?.let { self.updateBook(it, false) }
            }
            6 -> {
                val self = target as ReadMenu
                self.hide(ReadMenuHideListener(self))
            }
            7 -> {
                val self = target as BgTextConfigDialog
                BackupHelper.launch(self.exportLauncher)
            }
            8 -> {
                val self = target as ReadAloudDialog
                MobclickAgent.onEvent(App.instance!!, "LAST_CHAPTER_INFO_LISTEN")
                ReadAloudController.updateState(true, false)
                self.dismissPanel()
            }
            9 -> {
                val self = target as ReadMoreDialog
                // The dialog is dismissed before the add-bookmark callback runs.
                self.dismiss()
                self.itemClick.onAddBookmark()
            }
            10 -> {
                // Selects the middle tab. Its label turns bold and dark with the selected
                // background, while the other two turn plain grey. Only lin2 stays visible, and
                // the tab indicator moves to a 77dp start margin.
                val self = target as ReadSettingDialog
                self.binding.tvjm.typeface = Typeface.DEFAULT
                self.binding.tvjm.setTextColor(self.resources.getColor(R.color.color_999999))
                self.binding.tvjm.setBackgroundResource(R.drawable.ic_setting_jm)
                self.binding.tvcz.typeface = Typeface.DEFAULT_BOLD
                self.binding.tvcz.setTextColor(Color.parseColor("#333333"))
                self.binding.tvcz.setBackgroundResource(R.drawable.ic_setting_czs)
                self.binding.tvqt.typeface = Typeface.DEFAULT
                self.binding.tvqt.setTextColor(self.resources.getColor(R.color.color_999999))
                self.binding.tvqt.setBackgroundResource(R.drawable.ic_setting_qt)
                self.binding.lin1.hide()
                self.binding.lin2.show()
                self.binding.lin3.hide()
                self.binding.ivTab.run {
                    // The cast assumes the indicator's parent gives it margin layout params;
                    // otherwise it throws.
                    val params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = MainUtils.dpToPx(self.requireContext(), 77.0)
                    layoutParams = params
                }
            }
            11 -> {
                val self = target as SearchContentActivity
                // Empties the search field.
                self.binding.etSearch.setText("")
            }
            12 -> {
                val self = target as MoreSettingActivity
                // The value is stored as the string "600", and true is posted so observers of
                // keep_light react before the selection is redrawn.
                SharedPrefs.put(self, "keep_light", "600")
                LiveEventBus.get<Boolean>("keep_light").post(true)
                self.updateKeepLightSelection()
            }
            13 -> {
                val self = target as SmsActivity
                try {
                    // Uses the stored url, or the default when none is stored. Any exception, such
                    // as no activity able to view the uri, shows a toast instead.
                    val uri = Uri.parse(
                        self.getSharedPreferences("system_config", Context.MODE_PRIVATE)
                            .getString("url", "https://download.example/app")
                    )
                    val openUrl1 = Intent(Intent.ACTION_VIEW, uri)
                    self.startActivity(openUrl1)
                } catch (e: Exception) {
                    ToastUtils.showToast(self, "请联网后重启")
                }
            }
            14 -> {
                val self = target as ReplaceRuleActivity
                // isEdit is reset first, so EDIT_RULE always posts false.
                self.isEdit = false
                self.loadRules()
                LiveEventBus.get<Boolean>("EDIT_RULE").post(self.isEdit)
            }
            15 -> {
                val self = target as DetailSeekBar
                // Steps the bar up by one. SeekBar clamps progress to its max, so at the top the
                // listener receives the unchanged value.
                self.binding.seekBar.progress = self.binding.seekBar.progress + 1
                self.listener?.invoke(self.binding.seekBar.progress)
            }
            else -> {
                val self = target as MessageDialog
                // Hands the dialog's currentGroup to the listener. If no listener is set, nothing
                // happens.
                self.listener?.onResult(self.currentGroup)
            }
        }
    }
}
