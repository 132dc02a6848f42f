/*
 * Provides a single click listener that many screens share: kind chooses the action, and target is
 * cast to the screen, dialog or view that the action works on. The branches cover ad clicks,
 * reader dialogs, search, book-source selection, backup settings, category screens and popups.
 * Each click runs one branch directly on the calling thread, and kinds above 21 fall through to
 * the bookshelf popup branch.
 */
package app.ad.task;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.seldara.yedw.App;
import com.seldara.yedw.base.BaseActivity;
import com.seldara.yedw.data.entities.BookSource;
import com.seldara.yedw.data.entities.Bookmark;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.book.source.manage.BookSourceAdapter;
import com.seldara.yedw.ui.book.audio.AudioPlayActivity;
import com.seldara.yedw.ui.book.bookmark.BookmarkDetailActivity;
import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.SearchMenu;
import com.seldara.yedw.ui.book.read.config.AutoReadDialog;
import com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog;
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog;
import com.seldara.yedw.ui.book.read.config.ReadProgressDialog;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.search.ResultActivity;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity;
import com.seldara.yedw.ui.book.toc.ChapterListFragment;
import com.seldara.yedw.ui.config.BackupConfigActivity;
import com.seldara.yedw.ui.config.DrainageActivity;
import com.seldara.yedw.ui.config.SettingActivity;
import com.seldara.yedw.ui.main.fenlei.FenLeiChildActivity;
import com.seldara.yedw.ui.main.fenlei.RankAllTypeCategoryFragment;
import com.seldara.yedw.ui.main.fenlei.SubCategoryAdapter;
import com.seldara.yedw.ui.widget.SelectActionBar;
import com.seldara.yedw.utils.ViewExtensionsKt;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import action.AdActionView;
import app.ui.action.AnimatedAdView;
import appconfig.AnalyticsHelper;
import backup.BackupManager;
import backup.IgnoreConfig;
import app.readconfig.listeners.ClickActionListener;
import n4.AudioPlayController;
import reader.ReadAloudController;
import helper.BackupHelper;
import app.ui.popup.BookShelfMorePopup;
import app.ui.popup.NumPopup;
import app.read.listeners.SearchMenuHideAction;
import search.RefreshController;
import setting.IgnoreAlertBuilder;
import setting.ShadowNumberListener;
import types.checker.ToastUtils;

import me.jessyan.autosize.AutoSize;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The arguments are given as target then kind; the kind must match the target's type or the
     * click throws ClassCastException.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {

        switch (kind) {
            case 0:
                AccountStore accountStore = (AccountStore) target;
                // In state 0 the click is marked as coming from the user, and event 1 is sent only
                // when handleAction accepts it.
                if (accountStore.adState == 0) {
                    accountStore.actionSource = "user";
                    if (accountStore.handleAction("user", false)) {
                        accountStore.notifyEvent(1);
                    }
                } else {
                    // In any other state, only click mode 1 responds: it sends event 5 first when
                    // shouldNotify allows, then always sends event 1. Other modes ignore the
                    // click.
                    int mode = accountStore.clickMode;
                    if (mode == 1) {

                        if (accountStore.shouldNotify()) {
                            accountStore.notifyEvent(5);
                        }
                        accountStore.notifyEvent(1);
                    }
                }
                break;
            case 1:
                final AnimatedAdView animatedAdView = (AnimatedAdView) target;
                // The holder's stored action runs synchronously inside the click.
                animatedAdView.clickHolder.action.run();
                break;
            case 2:
                AdActionView actionView = (AdActionView) target;
                // The source is set before performAction so that the action sees it as a user
                // click.
                actionView.actionSource = "user";
                actionView.performAction();

                break;
            case 3:
                AudioPlayActivity audioPlayActivity = (AudioPlayActivity) target;
                AudioPlayController.play(audioPlayActivity);
                break;
            case 4:
                BookmarkDetailActivity bookmarkDetailActivity = (BookmarkDetailActivity) target;
                // The bookmark's chapter index and position go into the intent with openChapter
                // set to true, and it is launched through the activity's launcher so that a result
                // can come back.
                Intent intent = new Intent(bookmarkDetailActivity, ReadBookActivity.class).putExtra("openChapter", true);
                Bookmark bookmark = bookmarkDetailActivity.bookmark;
                Intent chapterIntent = intent.putExtra("index", bookmark.getChapterIndex());
                Bookmark bookmark2 = bookmarkDetailActivity.bookmark;
                bookmarkDetailActivity.activityLauncher.launch(chapterIntent.putExtra("chapterPos", bookmark2.getChapterPos()));
                break;
            case 5:
                BookInfoEditActivity editActivity = (BookInfoEditActivity) target;
                BackupHelper.launch(editActivity.resultLauncher);
                break;
            case 6:
                SearchMenu searchMenu = (SearchMenu) target;
                searchMenu.hideMenu(new SearchMenuHideAction(searchMenu));
                break;
            case 7:
                AutoReadDialog autoReadDialog = (AutoReadDialog) target;
                // The speed drops by 1 only while it is above 2, so repeated taps stop at 2.
                if (ReadBookConfig.INSTANCE.getAutoReadSpeed() > 2) {
                    ReadBookConfig.INSTANCE.setAutoReadSpeed(ReadBookConfig.INSTANCE.getAutoReadSpeed() - 1);
                    // The seek bar runs opposite to the speed
                    int progress = ReadBookConfig.INSTANCE.getAutoReadSpeed() <= 58 ? 60 - ReadBookConfig.INSTANCE.getAutoReadSpeed() : 2;
                    // The progress is 60 minus the new speed, so a speed of 30 becomes 29 and the
                    // bar shows 31; any speed above 58 shows 2. The dialog is told only after the
                    // bar has moved.
                    autoReadDialog.getBinding().speedSeekBar.setProgress(progress);
                    autoReadDialog.onSpeedChanged();
                }
                break;
            case 8:

                ClickActionConfigDialog clickActionConfigDialog = (ClickActionConfigDialog) target;
                // The listener is built with both the dialog and the clicked view.
                clickActionConfigDialog.selectAction(new ClickActionListener(clickActionConfigDialog, view));
                break;
            case 9:
                ReadAloudDialog readAloudDialog = (ReadAloudDialog) target;
                // This branch only shows a toast and changes no settings.
                ToastUtils.show(readAloudDialog.getActivity(), "请先取消语速跟随系统");
                break;
            case 10:
                ReadProgressDialog readProgressDialog = (ReadProgressDialog) target;
                // The analytics event is sent before the reader moves to the previous chapter, and
                // the dialog's progress is refreshed afterward so that it shows the new position.
                MobclickAgent.onEvent(App.instance, "LAST_CHAPTER_READ");
                ReadAloudController.instance.toPrevChapter(true, false);
                readProgressDialog.updateProgress();
                break;
            case 11:

                ReadStyleDialog readStyleDialog = (ReadStyleDialog) target;
                // The orientation setting is stored first, then the background colors are updated,
                // the style is reloaded, and the read config is applied to the reader activity.
                config.AnalyticsHelper.setScreenOrientation("3");
                readStyleDialog.updateBgColors();

                readStyleDialog.getReadActivity().reloadStyle();

                FullBaseReadBookActivity readActivity = readStyleDialog.getReadActivity();
                readActivity.applyReadConfig();
                break;
            case 12:
                ResultActivity resultActivity = (ResultActivity) target;
                // The SEARCH_STOP event is logged before the refresh is stopped.
                MobclickAgent.onEvent(App.instance, "SEARCH_STOP");
                RefreshController refresh = resultActivity.getViewModel().refreshController;
                // The refresh is stopped before onStop is called, and the progress bar is hidden
                // last. callback may be null, in which case only the cancel and hide happen.
                refresh.cancel();
                RefreshController.RefreshCallback callback = refresh.callback;
                if (callback != null) {
                    callback.onStop();
                }
                LinearLayout progressBar = resultActivity.getBinding().refreshProgressBar;
                ViewExtensionsKt.gone(progressBar);
                break;
            case 13:
                SearchActivity searchActivity = (SearchActivity) target;
                // Clicking clears the search input text.
                searchActivity.getBinding().searchInput.setText("");
                break;
            case 14:
                BookSourceActivity bookSourceActivity = (BookSourceActivity) target;
                BookSourceAdapter sourceAdapter = bookSourceActivity.sourceAdapter;
                // All selected: invert the selection; otherwise select all
                if (sourceAdapter.getSelectedItems().size() == bookSourceActivity.sourceAdapter.getItemCount()) {
                    BookSourceAdapter adapter = bookSourceActivity.sourceAdapter;
                    // Each source is flipped by a membership test; because every source is
                    // selected here, every one is removed. For example, with 3 sources all
                    // selected, the loop ends with none selected.
                    for (BookSource bookSource : adapter.sources) {
                        if (adapter.selectedSources.contains(bookSource)) {
                            adapter.selectedSources.remove(bookSource);
                        } else {
                            adapter.selectedSources.add(bookSource);
                        }
                    }
                    // Both branches redraw the list before they notify the callback, and they skip
                    // the callback when it is null.
                    adapter.notifyDataSetChanged();
                    BookSourceAdapter.CallBack listener = adapter.callBack;
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                } else {
                    BookSourceAdapter adapter2 = bookSourceActivity.sourceAdapter;
                    adapter2.selectedSources.addAll(adapter2.sources);
                    adapter2.notifyDataSetChanged();
                    BookSourceAdapter.CallBack listener2 = adapter2.callBack;
                    if (listener2 != null) {
                        listener2.onSelectionChanged();
                    }
                }
                break;
            case 15:
                ChapterListFragment chapterListFragment = (ChapterListFragment) target;
                // Offset 0 puts the current chapter's row at the top of the list.
                chapterListFragment.getLayoutManager().scrollToPositionWithOffset(chapterListFragment.currentPosition, 0);
                break;
            case 16:
                BackupConfigActivity backupConfigActivity = (BackupConfigActivity) target;
                // checkedItems matches keys index for index, and a key with no map entry reads as
                // unchecked. For example, with 3 keys where only the first maps to true, the
                // result is [true, false, false].
                int length = BackupManager.ignore.keys.length;
                boolean[] checkedItems = new boolean[length];
                int index = 0;
                while (index < length) {
                    IgnoreConfig ignoreConfig = BackupManager.ignore;
                    Boolean bool = (Boolean) ignoreConfig.getMap().get(ignoreConfig.keys[index]);
                    checkedItems[index] = bool == null ? false : bool.booleanValue();
                    index++;
                }
                // AutoSize's density adaptation is cancelled on the activity before the alert is
                // built.
                AutoSize.cancelAdapt(backupConfigActivity);
                BackupHelper.alert(backupConfigActivity, R.string.restore_ignore, null, new IgnoreAlertBuilder(checkedItems, backupConfigActivity));
                break;
            case 17:
                // Only finish from BaseActivity is used, so the target is held as that type after
                // the cast.
                BaseActivity baseActivity = (DrainageActivity) target;
                baseActivity.finish();
                break;
            case 18:
                SettingActivity settingActivity = (SettingActivity) target;
                // The current shadow value is read first and passed to the new popup, and the
                // listener keeps a reference to the settings activity.
                int count = AnalyticsHelper.getShadow();
                ShadowNumberListener numberListener = new ShadowNumberListener(settingActivity);
                LinearLayout shadowLayout = settingActivity.getBinding().llShadow;
                // A new popup is stored on the activity and shown below the shadow row only when
                // none is already showing.
                if (settingActivity.pendingDialog == null || !settingActivity.pendingDialog.isShowing()) {
                    NumPopup numPopup = new NumPopup(settingActivity, 0, 32, count, numberListener);
                    settingActivity.pendingDialog = numPopup;
                    PopupWindow popupWindow = settingActivity.pendingDialog;
                    popupWindow.showAsDropDown(shadowLayout);
                }
                break;
            case 19:

                FenLeiChildActivity fenLeiChildActivity = (FenLeiChildActivity) target;
                // The sort field and the selected sort are both set to "new". Old items are
                // cleared and the page is reset to 0 before loading, so the new results start from
                // the first page without mixing with the old list.
                fenLeiChildActivity.sortType = "new";
                fenLeiChildActivity.selectSort("new");

                SubCategoryAdapter subCategoryAdapter = fenLeiChildActivity.subCategoryAdapter;
                if (subCategoryAdapter != null) {
                    subCategoryAdapter.clearItems();
                }

                fenLeiChildActivity.page = 0;
                fenLeiChildActivity.loadData();
                break;
            case 20:

                RankAllTypeCategoryFragment rankAllTypeCategoryFragment = (RankAllTypeCategoryFragment) target;
                // The tab and the pager are both moved to item 0 so that they stay in step.
                rankAllTypeCategoryFragment.selectTab(0);
                rankAllTypeCategoryFragment.getBinding().viewPager.setCurrentItem(0);
                break;
            case 21:
                SelectActionBar selectActionBar = (SelectActionBar) target;
                // With no listener set, the click does nothing.
                if (selectActionBar.listener != null) {
                    selectActionBar.listener.onAction();
                    break;
                }
                break;
            default:
                // Every kind above 21 ends up here.
                BookShelfMorePopup bookShelfMorePopup = (BookShelfMorePopup) target;
                // Dismissed before onImportByLocal. listener must be non-null or this throws after
                // the popup closes.
                bookShelfMorePopup.dismiss();
                bookShelfMorePopup.listener.onImportByLocal();
                break;
        }
    }

}
