/*
 * Routes a single click to one of many screens, dialogs and popups: the constructor stores a
 * target object and an integer action id, and onClick switches on that id to cast the target and
 * run the matching behaviour. Ids 0 to 19 each expect a specific host type, and every other id
 * falls through to the bookshelf popup branch. The instance keeps no other state; each branch
 * reads or writes only the state of its own target or shared configuration, such as
 * ReadBookConfig, ConfigStore or SharedPrefs.
 */
package app.ui.action;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.PopupWindow;

import b4.ConfigStore;

import com.seldara.yedw.App;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.association.ImportReplaceRuleDialog;
import com.seldara.yedw.ui.book.audio.AudioPlayActivity;
import com.seldara.yedw.ui.book.bookmark.BookmarkDetailActivity;
import com.seldara.yedw.ui.book.changecover.ChangeCoverDialog;
import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.SearchMenu;
import com.seldara.yedw.ui.book.read.config.AutoReadDialog;
import com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog;
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity;
import com.seldara.yedw.ui.book.toc.ChapterListFragment;
import com.seldara.yedw.ui.config.BackupConfigActivity;
import com.seldara.yedw.ui.config.DirectLinkUploadConfig;
import com.seldara.yedw.ui.config.SettingActivity;
import com.seldara.yedw.ui.main.fenlei.FenLeiChildActivity;
import com.seldara.yedw.ui.main.fenlei.RankAllTypeCategoryFragment;
import com.seldara.yedw.ui.main.fenlei.SubCategoryAdapter;
import com.seldara.yedw.ui.widget.SelectActionBar;
import com.umeng.analytics.MobclickAgent;

import prefs.SharedPrefs;

import types.checker.ToastUtils;

import util.DialogUtils;

import app.read.listeners.SearchMenuSelectAction;
import app.readconfig.listeners.ClickActionListener;
import app.ui.events.EventsHost;
import app.ui.popup.BookShelfMorePopup;
import app.ui.popup.FontScalePopup;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import helper.BackupHelper;

import n4.AudioPlayController;

import u5.PopupCallback;

import java.util.Collection;
import java.util.Objects;

/**
 * Click listener shared by several screens; the action id given at construction
 * selects which host the click is handled for.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * The host whose click is handled; its runtime type must match what the branch for actionId
     * casts it to, otherwise onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the switch branch in onClick; any value outside 0 to 19 reaches the default branch
     * and is treated as a BookShelfMorePopup.
     */
    public final int actionId;

    public ClickDispatcher(Object target, int actionId) {
        this.target = target;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                ((AnimatedAdView) target).clickCallback.onClick();
                break;
            case 1: {
                EventsHost host = (EventsHost) target;
                // The mode is written before reload so the reload works with the "user" value.
                host.mode = "user";
                host.reload();
                break;
            }
            case 2: {
                ImportReplaceRuleDialog dialog = (ImportReplaceRuleDialog) target;
                boolean isAllSelected = true;
                // Checks whether the list is fully selected, stopping at the first false; an empty
                // list leaves isAllSelected true and the next loop then changes nothing.
                for (boolean isSelect : dialog.getViewModel().selectStatus) {
                    if (!isSelect) {
                        isAllSelected = false;
                        break;
                    }
                }
                // Toggle: select everything unless everything is already selected
                int i = 0;
                for (Object item : dialog.getViewModel().selectStatus) {
                    int index = i;
                    i++;
                    // The index only turns negative if the int counter overflows, and
                    // CollectionsKt then raises the error.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Writes only entries that differ from the target value, so [true, false]
                    // becomes [true, true] and [true, true] becomes [false, false].
                    if (((Boolean) item).booleanValue() != (!isAllSelected)) {
                        dialog.getViewModel().selectStatus.set(index, !isAllSelected);
                    }
                }
                ImportReplaceRuleDialog.SourcesAdapter sourcesAdapter = (ImportReplaceRuleDialog.SourcesAdapter) dialog.adapterLazy.getValue();
                // The adapter is refreshed and the selection state recomputed after all entries
                // are written, so the list and the selection UI show the new values together.
                sourcesAdapter.notifyDataSetChanged();
                dialog.refreshSelectionState();
                break;
            }
            case 3: {
                AudioPlayActivity audioPlayActivity = (AudioPlayActivity) target;
                // Status 1 pauses, status 3 resumes, and any other status starts playback from
                // scratch through play.
                int i3 = AudioPlayController.status;
                if (i3 != 1) {
                    if (i3 != 3) {
                        AudioPlayController.play(audioPlayActivity);
                    } else {
                        AudioPlayController.resume(audioPlayActivity);
                    }
                } else {
                    AudioPlayController.pause(audioPlayActivity);
                }
                break;
            }
            case 4: {
                BookmarkDetailActivity bookmarkDetailActivity = (BookmarkDetailActivity) target;
                bookmarkDetailActivity.finish();
                break;
            }
            case 5: {
                BookInfoEditActivity bookInfoEditActivity = (BookInfoEditActivity) target;
                Book book = bookInfoEditActivity.getViewModel().bookData.getValue();
                // With no loaded book the click does nothing; otherwise the cover dialog receives
                // the name and author through its argument bundle under the keys "name" and
                // "author".
                if (book != null) {
                    String name = book.getName();
                    String author = book.getAuthor();
                    ChangeCoverDialog changeCoverDialog = new ChangeCoverDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("author", author);
                    changeCoverDialog.setArguments(bundle);
                    DialogUtils.showDialog(bookInfoEditActivity, changeCoverDialog);
                }
                break;
            }
            case 6: {
                SearchMenu searchMenu = (SearchMenu) target;
                searchMenu.performAction(new SearchMenuSelectAction(searchMenu));
                break;
            }
            case 7: {
                AutoReadDialog autoReadDialog = (AutoReadDialog) target;
                ReadBookConfig config = ReadBookConfig.INSTANCE;
                // Speed is raised by one only while below 58, so 58 is the ceiling. The seek bar
                // runs inverted as 60 minus speed: 40 becomes 41 and gives progress 19, and 57
                // becomes 58 and gives progress 2.
                if (config.getAutoReadSpeed() < 58) {
                    config.setAutoReadSpeed(config.getAutoReadSpeed() + 1);
                    int progress = config.getAutoReadSpeed() > 58 ? 2 : 60 - config.getAutoReadSpeed();
                    autoReadDialog.getBinding().speedSeekBar.setProgress(progress);
                    autoReadDialog.refreshSpeed();
                }
                break;
            }
            case 8: {
                ClickActionConfigDialog clickActionConfigDialog = (ClickActionConfigDialog) target;
                clickActionConfigDialog.selectAction(new ClickActionListener(clickActionConfigDialog, view));
                break;
            }
            case 9: {
                ReadMoreDialog readMoreDialog = (ReadMoreDialog) target;
                // The dialog is dismissed before the item callback runs.
                readMoreDialog.dismiss();
                readMoreDialog.itemClick.onClick();
                break;
            }
            case 10: {
                ReadStyleDialog readStyleDialog = (ReadStyleDialog) target;
                config.AnalyticsHelper.setScreenOrientation("2");
                readStyleDialog.updateBgColors();
                FullBaseReadBookActivity readBookActivity = readStyleDialog.getReadActivity();
                // Both refresh calls need the dialog to be attached to a read activity; if
                // getReadActivity returns null, requireNonNull throws NullPointerException.
                Objects.requireNonNull(readBookActivity);
                readBookActivity.refreshConfig();
                FullBaseReadBookActivity readBookActivity2 = readStyleDialog.getReadActivity();
                Objects.requireNonNull(readBookActivity2);
                readBookActivity2.applyReadStyle();
                break;
            }
            case 11: {
                SearchActivity searchActivity = (SearchActivity) target;
                // The field is trimmed first, so input made only of whitespace counts as empty.
                if (StringsKt.trim((CharSequence) searchActivity.getBinding().searchEdit.getText().toString()).toString().length() == 0) {
                    // 关键字为空
                    Collection<?> textList = searchActivity.getBinding().tvScrollWordsList.getTextList();
                    if (!textList.isEmpty()) {
                        // With an empty field the search uses whichever scrolling word is
                        // currently shown at getPos; if there are no words, a toast prompt appears
                        // and no search starts.
                        Object word = searchActivity.getBinding().tvScrollWordsList.getTextList().get(searchActivity.getBinding().tvScrollWordsList.getPos());
                        searchActivity.startSearch((String) word);
                    } else {
                        ToastUtils.showToast(searchActivity, "请输入要搜索的书籍或作者");
                    }
                } else {
                    // 关键字不为空
                    searchActivity.startSearch(StringsKt.trim((CharSequence) searchActivity.getBinding().searchEdit.getText().toString()).toString());
                }
                break;
            }
            case 12: {
                BookSourceActivity bookSourceActivity = (BookSourceActivity) target;
                App app = App.instance;
                Objects.requireNonNull(app);
                // The analytics event is sent before the search on the application context;
                // requireNonNull throws if App.instance is not yet set.
                MobclickAgent.onEvent(app, "SEARCH_SHUYUAN_CLICK");
                // Searches with the raw, untrimmed field text, passing null as the second
                // argument.
                bookSourceActivity.searchSource(bookSourceActivity.getBinding().searchEdit.getText().toString(), null);
                break;
            }
            case 13: {
                ChapterListFragment chapterListFragment = (ChapterListFragment) target;
                // The count check avoids scrolling to position -1 on an empty list; otherwise the
                // last chapter is placed at the top with offset 0.
                if (chapterListFragment.getAdapter().getItemCount() > 0) {
                    chapterListFragment.getLayoutManager().scrollToPositionWithOffset(chapterListFragment.getAdapter().getItemCount() - 1, 0);
                }
                break;
            }
            case 14: {
                BackupConfigActivity backupConfigActivity = (BackupConfigActivity) target;
                // Hands the activity's backup-directory launcher to BackupHelper, which starts it.
                BackupHelper.launch(backupConfigActivity.getBackupDirLauncher());
                break;
            }
            case 15: {
                DirectLinkUploadConfig directLinkUploadConfig = (DirectLinkUploadConfig) target;
                String uploadUrl = null;
                Editable text2 = directLinkUploadConfig.getBinding().editUploadUrl.getText();
                // Each field stays null only when its Editable is null, so an empty summary field
                // still stores an empty string rather than removing the key.
                if (text2 != null) {
                    uploadUrl = text2.toString();
                }
                String downloadUrlRule = null;
                Editable text3 = directLinkUploadConfig.getBinding().editDownloadUrlRule.getText();
                if (text3 != null) {
                    downloadUrlRule = text3.toString();
                }
                String summary = null;
                Editable text4 = directLinkUploadConfig.getBinding().editSummary.getText();
                if (text4 != null) {
                    summary = text4.toString();
                }
                // Upload URL and download rule are both required and are checked in that order, so
                // only the first problem is shown; nothing is saved and the dialog stays open
                // until both are non-blank.
                if (uploadUrl == null || StringsKt.isBlank(uploadUrl)) {
                    ToastUtils.showLongToast(directLinkUploadConfig, "上传Url不能为空");
                } else if (downloadUrlRule == null || StringsKt.isBlank(downloadUrlRule)) {
                    ToastUtils.showLongToast(directLinkUploadConfig, "下载Url规则不能为空");
                } else {
                    ConfigStore.putString("directLinkUploadUrl", uploadUrl);
                    ConfigStore.putString("directLinkDownloadUrlRule", downloadUrlRule);
                    if (summary != null) {
                        ConfigStore.putString("directSummary", summary);
                    } else {
                        // No summary: remove the stored entry.
                        ConfigStore.remove("directSummary");
                    }
                    directLinkUploadConfig.dismiss();
                }
                break;
            }
            case 16: {
                SettingActivity settingActivity = (SettingActivity) target;
                Context context = settingActivity;
                String key = "fontScale";
                // The stored fontScale value defaults to 0 when the key is absent.
                int initFontScale = SharedPrefs.getInt(context, 0, key);
                PopupCallback dismissListener = new PopupCallback(settingActivity);
                // When no popup is showing, a click builds a new popup from the stored fontScale
                // value and keeps it on the activity.
                if (settingActivity.pendingDialog == null || !settingActivity.pendingDialog.isShowing()) {
                    settingActivity.pendingDialog = new FontScalePopup(settingActivity, initFontScale, dismissListener);
                    PopupWindow popupWindow = settingActivity.pendingDialog;
                    Objects.requireNonNull(popupWindow);
                    popupWindow.showAsDropDown(settingActivity.getBinding().fontScaleView);
                }
                break;
            }
            case 17: {
                FenLeiChildActivity fenLeiChildActivity = (FenLeiChildActivity) target;
                // Sort type, page and adapter contents are all reset before loadData, so loading
                // restarts from page 0 with "hot" sorting into an empty list.
                fenLeiChildActivity.sortType = "hot";
                fenLeiChildActivity.selectSort("hot");
                SubCategoryAdapter categorysAdapter = fenLeiChildActivity.subCategoryAdapter;
                if (categorysAdapter != null) {
                    categorysAdapter.clearItems();
                }
                fenLeiChildActivity.page = 0;
                fenLeiChildActivity.loadData();
                break;
            }
            case 18: {
                RankAllTypeCategoryFragment rankAllTypeCategoryFragment = (RankAllTypeCategoryFragment) target;
                // Tab and pager are both set to index 3 so the selected tab and the visible page
                // stay in step.
                rankAllTypeCategoryFragment.selectTab(3);
                rankAllTypeCategoryFragment.getBinding().viewPager.setCurrentItem(3);
                break;
            }
            case 19: {
                SelectActionBar selectActionBar = (SelectActionBar) target;
                SelectActionBar.CallBack callBack = selectActionBar.callBack;
                // With no callback registered the click has no effect.
                if (callBack != null) {
                    callBack.onMainActionClick();
                }
                break;
            }
            default: {
                // Any action id outside 0 to 19 ends here; the popup is dismissed before the
                // listener switches to list mode.
                BookShelfMorePopup bookShelfMorePopup = (BookShelfMorePopup) target;
                bookShelfMorePopup.dismiss();
                bookShelfMorePopup.listener.onListMode();
                break;
            }
        }
    }
}
