/*
 * Sends a view click to one behaviour chosen by the action number, casting target to the host type
 * that case expects; a mismatched pair throws ClassCastException when the view is clicked. Numbers
 * 0 to 14 each have a case, and every other value falls to the else branch. Cases change the
 * host's adapters, bindings and dialogs directly or post on LiveEventBus channels (SELECT_SIZE,
 * keep_light, EDIT_RULE) for other screens to observe. The listener holds no state beyond the
 * target and action fixed at construction.
 */
package app.ui.action

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.bookinfo.DialogCancelListener
import app.bookinfo.ShareDismissListener
import coroutine.AppScope
import app.dialog.DialogClickListener
import main.MainUtils
import helper.BackupHelper
import app.read.listeners.ReadMenuHideListener
import app.search.SearchDialog
import app.ui.click.ImportCallback
import app.ui.click.ImportResult
import app.ui.click.ImportTask
import prefs.SharedPrefs
import types.checker.ToastUtils
import com.seldara.yedw.App
import com.seldara.yedw.data.entities.TxtTocRule
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity
import com.seldara.yedw.ui.book.group.GroupEditDialog
import com.seldara.yedw.ui.book.info.BookInfoActivity
import com.seldara.yedw.ui.book.local.ImportBookActivity
import com.seldara.yedw.ui.book.read.ReadMenu
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog
import com.seldara.yedw.ui.book.read.config.TocRegexDialog
import com.seldara.yedw.ui.book.searchContent.SearchContentActivity
import com.seldara.yedw.ui.config.CheckSourceConfig
import com.seldara.yedw.ui.config.MoreSettingActivity
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment
import com.seldara.yedw.ui.main.fenlei.FenLeiFragment
import com.seldara.yedw.ui.replace.ReplaceRuleActivity
import com.seldara.yedw.utils.hide
import com.seldara.yedw.utils.show
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.yystv.www.R
import me.jessyan.autosize.AutoSize

/**
 * 按 action 编号分发点击事件的通用监听器，target 为对应的宿主对象。
 */
class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Calls run on the task held by the host's helper, on the thread that delivered the
            // click.
            0 -> (target as ActionHost).helper.task.run()
            1 -> {
                val host = target as AllBookmarkActivity
                // Clears the checked set before turning check mode off, so the refreshed list
                // shows nothing ticked, then hands the now-false flag to the activity.
                host.adapter.checkedBookmarks.clear()
                host.adapter.checkMode = false
                host.adapter.notifyDataSetChanged()
                host.setCheckMode(host.adapter.checkMode)
            }
            2 -> {
                val host = target as GroupEditDialog
                BackupHelper.launch(host.launcher)
            }
            3 -> {
                val host = target as BookInfoActivity
                // Logged before the permission check, so it counts taps rather than completed
                // shares; App.instance must be non-null or !! throws.
                MobclickAgent.onEvent(App.instance!!, "INFO_SHARE")
                // Settings.System.canWrite exists only from API 23, so older devices share without
                // this check.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Settings.System.canWrite(host)) {
                        host.share()
                    } else {
                        // Asks the user first; the positive button goes to DialogClickListener
                        // with code 2.
                        val alert = AlertDialog.Builder(host)
                            .setTitle("提示")
                            .setMessage("分享软件需要权限")
                            .setPositiveButton("确定", DialogClickListener(host, 2))
                            .setNegativeButton("取消", DialogCancelListener())
                            .create()
                        val listener = ShareDismissListener(0, host)
                        alert.setOnDismissListener(listener)
                        // Turns off AutoSize adaptation for the host just before the alert
                        // appears; ShareDismissListener runs when it closes.
                        AutoSize.cancelAdapt(host)
                        alert.show()
                    }
                } else {
                    host.share()
                }
            }
            4 -> {
                val host = target as ImportBookActivity
                // Shown before the import starts, so it appears whatever the import's outcome.
                ToastUtils.show(host, "已加入书架")
                val viewModel = host.viewModel
                val urls = host.adapter.selectedItems
                val callback = ImportCallback(host)
                // 在后台导入选中的文件，成功后回调宿主
                val coroutine = viewModel.execute(block = ImportTask(urls, null))
                coroutine.success = AppScope.Callback(null, ImportResult(callback, null))
            }
            5 -> {
                val host = target as ReadMenu
                host.hide(ReadMenuHideListener(host))
            }
            6 -> {
                val d = target as ReadMoreDialog
                // Dismisses the menu before calling onDownload on its item-click handler.
                d.dismiss()
                d.itemClick.onDownload()
            }
            7 -> {
                val d = target as ReadSettingDialog
                // Switches to the first settings tab: tvjm becomes bold and dark with its selected
                // background, tvcz and tvqt revert to regular grey, lin1 shows and lin2, lin3
                // hide.
                d.binding.tvjm.typeface = Typeface.DEFAULT_BOLD
                d.binding.tvjm.setTextColor(Color.parseColor("#333333"))
                d.binding.tvjm.setBackgroundResource(R.drawable.ic_setting_jms)
                d.binding.tvcz.typeface = Typeface.DEFAULT
                d.binding.tvcz.setTextColor(d.resources.getColor(R.color.color_999999))
                d.binding.tvcz.setBackgroundResource(R.drawable.ic_setting_cz)
                d.binding.tvqt.typeface = Typeface.DEFAULT
                d.binding.tvqt.setTextColor(d.resources.getColor(R.color.color_999999))
                d.binding.tvqt.setBackgroundResource(R.drawable.ic_setting_qt)
                d.binding.lin1.show()
                d.binding.lin2.hide()
                d.binding.lin3.hide()
                val lp = d.binding.ivTab.layoutParams as ViewGroup.MarginLayoutParams
                // Moves the ivTab indicator to a 20 dp start margin, then reassigns layoutParams
                // so the view applies the change.
                lp.marginStart = MainUtils.dpToPx(d.requireContext(), 20.0)
                d.binding.ivTab.layoutParams = lp
            }
            8 -> {
                val d = target as TocRegexDialog
                val adapter = d.tocRegexAdapter
                @Suppress("UNCHECKED_CAST")
                for (item in adapter.items as ArrayList<TxtTocRule>) {
                    if (d.arg == item.name) {
                        val cb = d.activity
                        // Only an activity implementing TocRegexDialog.Callback receives the rule,
                        // but the dialog is dismissed whenever a name matched.
                        if (cb is TocRegexDialog.Callback) cb.onRuleSelected(item.rule)
                        d.dismissAllowingStateLoss()
                        break
                    }
                }
            }
            9 -> {
                val activity = target as SearchContentActivity
                activity.finish()
            }
            10 -> (target as CheckSourceConfig).dismiss()
            11 -> {
                val activity = target as MoreSettingActivity
                // Saves keep_light as the string 300, posts true on keep_light, then refreshes the
                // activity's selection display.
                SharedPrefs.put(activity, "keep_light", "300")
                LiveEventBus.get<Boolean>("keep_light").post(true)
                activity.updateKeepLightSelection()
            }
            12 -> {
                val f = target as BooksFragment
                // This toggles selection. Recommended books are never added, so the check
                // compares against the number of non-recommended books.
                if (f.bookAdapter.selection.size != f.bookAdapter.getItems()?.count { !it.recommend }) {
                    val adapter = f.bookAdapter
                    // selection.add runs for every non-recommended book even if it is already
                    // selected, so repeats depend on the collection type of selection.
                    adapter?.getItems()?.filter { !it.recommend }?.forEach { book ->
                        f.bookAdapter.selection.add(book.bookUrl)
                    }
                    f.bookAdapter.notifyDataSetChanged()
                    // Posts the new selection size so observers can update their counts.
                    LiveEventBus.get<Int>("SELECT_SIZE").post(f.bookAdapter.selection.size)
                } else {
                    val adapter = f.bookAdapter
                    // Removes only URLs of books still in the list, so selected URLs not in the
                    // list stay selected.
                    adapter?.getItems()?.filter { !it.recommend }?.forEach { book ->
                        f.bookAdapter.selection.remove(book.bookUrl)
                    }
                    f.bookAdapter.notifyDataSetChanged()
                    LiveEventBus.get<Int>("SELECT_SIZE").post(f.bookAdapter.selection.size)
                }
                f.updateSelectionState()
            }
            13 -> {
                val f = target as FenLeiFragment
                // Sets tab 1 on the fragment and on the view pager so both show the same page.
                f.setCurrentTab(1)
                f.binding.vp.currentItem = 1
            }
            14 -> {
                val activity = target as ReplaceRuleActivity
                // Set before loadRules so the reload sees edit mode; the same flag is then posted
                // on EDIT_RULE.
                activity.isEdit = true
                activity.loadRules()
                LiveEventBus.get<Boolean>("EDIT_RULE").post(activity.isEdit)
            }
            else -> {
                // Every action number without its own case ends up here, so target must be a
                // SearchDialog.
                val d = target as SearchDialog
                d.dismiss()
            }
        }
    }
}
