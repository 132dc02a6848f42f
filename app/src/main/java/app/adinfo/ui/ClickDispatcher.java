/*
 * Acts as one click listener shared by many screens. The constructor stores a target object and an
 * integer type, and onClick switches on that type. Each branch casts the target to the class it
 * expects and runs one action on it. Types 0 to 3 close or control ad screens. The other cases
 * toggle selections, open or dismiss dialogs, or reset views. Any unmatched type runs the search
 * dialog branch. Every branch casts without a check, so a type paired with the wrong target class
 * throws ClassCastException when the view is clicked.
 */
package app.adinfo.ui;

import app.ad.task.AdErrorReports;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;
import com.alliance.ssp.ad.activity.NMRewardVideoActivity;
import com.alliance.ssp.ad.manager.AdErrorInfo;
import com.seldara.yedw.App;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.databinding.DialogCheckSourceConfigBinding;
import com.seldara.yedw.ui.association.ImportRssSourceDialog;
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity;
import com.seldara.yedw.ui.book.info.BookInfoActivity;
import com.seldara.yedw.ui.book.info.BookInfoViewModel;
import com.seldara.yedw.ui.book.local.ImportBookActivity;
import com.seldara.yedw.ui.book.local.ImportBookAdapter;
import com.seldara.yedw.ui.book.read.ReadMenu;
import com.seldara.yedw.ui.book.read.SearchMenu;
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog;
import com.seldara.yedw.ui.book.read.config.TocRegexDialog;
import com.seldara.yedw.ui.book.search.ResultActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity;
import com.seldara.yedw.ui.config.CheckSourceConfig;
import com.seldara.yedw.ui.config.MoreSettingActivity;
import com.seldara.yedw.ui.main.MainActivity;
import com.seldara.yedw.ui.main.bookshelf.style1.books.BaseBooksAdapter;
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment;
import com.seldara.yedw.ui.main.fenlei.FenLeiFragment;
import com.seldara.yedw.ui.main.jingxuan.JingXuanMaleFragment;
import com.seldara.yedw.ui.main.my.MyFragment;
import com.seldara.yedw.ui.replace.ReplaceRuleActivity;
import com.seldara.yedw.utils.ViewExtensionsKt;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import interstitial.DownloadAdPresenter;
import player2.AdPresenter;
import app.ad.RewardVideoAd;
import app.ui.click3.BookshelfStore;
import adview.ClickSix;
import app.notify.AdDataCache;
import app.notify.AdInfoEntry;
import app.read.listeners.ReadMenuListener;
import common.BookCheckItem;
import prefs.SharedPrefs;
import app.ui.bookmarks.BookmarkDeleteConfirm;
import cacheactions.EmptyClickListener;
import cacheclear.ClearCacheListener;
import dialogs.MessageDialog;
import app.search.SearchDialog;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import scrollutil.ViewScrollHelper;
import searchgroup.SearchGroupSelectListener;
import service.SourceCheckManager;
import service.SourceCheckState;
import types.checker.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 21 have their own cases, and every other value,
     * including negatives, goes to the default search dialog branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. Its runtime class must be the class that branch casts to.
     */
    public final java.lang.Object target;

    public ClickDispatcher(java.lang.Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0: {
                // Type 0 closes the app info screen by finishing its activity.
                AppInfoViewActivity appInfoViewActivity = (AppInfoViewActivity) this.target;
                ClickSix auto = AppInfoViewActivity.clickSix;
                appInfoViewActivity.finish();
                return;
            }
            case 1: {
                // Type 1 handles the reward video close button. The ad lives in a static field of
                // the activity, so later steps read it again and check it for null before using
                // it.
                NMRewardVideoActivity rewardActivity = (NMRewardVideoActivity) this.target;
                RewardVideoAd adConfig = NMRewardVideoActivity.rewardAd;
                rewardActivity.getClass();
                RewardVideoAd adConfig2 = NMRewardVideoActivity.rewardAd;
                // The close path runs only when the countdown is at or below zero and the ad
                // reports it can close. Otherwise control falls through to stopping the presenter
                // and releasing the ad below.
                if ((adConfig2 != null) && adConfig2.countdown <= 0.0F && adConfig2.isClosable()) {
                    // A landing page type of 1 reports the click against the landing view with the
                    // extra value "1". Any other type reports against the root view with null.
                    if (NMRewardVideoActivity.rewardAd.adData.getMaterial().getLdptype() == 1) {
                        NMRewardVideoActivity.rewardAd.reportClick(rewardActivity.landingView, "1");
                    } else {
                        NMRewardVideoActivity.rewardAd.reportClick(rewardActivity.rootView, null);
                    }
                    NMRewardVideoActivity.rewardAd.closeReason = "close_button";
                    // Close mode 2 stops and frees the player, then closes, marks the ad closed
                    // and finishes. In other modes shouldClose decides whether to finish here or
                    // fall through to the release steps.
                    if (rewardActivity.closeMode == 2) {
                        NMRewardVideoActivity.rewardAd.stopPlayback();
                        NMRewardVideoActivity.rewardAd.releasePlayer();
                        NMRewardVideoActivity.rewardAd.closeAd();
                        RewardVideoAd currentAd = NMRewardVideoActivity.rewardAd;
                        currentAd.closed = true;
                        currentAd.onClosed();
                        rewardActivity.finishAd();
                        return;
                    }
                    if (rewardActivity.shouldClose()) {
                        RewardVideoAd currentAd = NMRewardVideoActivity.rewardAd;
                        currentAd.closed = true;
                        currentAd.onClosed();
                        rewardActivity.finishAd();
                        return;
                    }
                }
                // Reached when the close conditions fail or shouldClose returns false. It stops
                // the presenter only if one exists.
                AdPresenter adPresenter = rewardActivity.presenter;
                if (adPresenter != null) {
                    adPresenter.stop();
                }
                // Only in close mode 1 is the cached entry for this request id marked closed. Any
                // exception here, such as a missing entry, is caught and reported with code 004,
                // so the release steps below still run.
                try {
                    RewardVideoAd currentAd = NMRewardVideoActivity.rewardAd;
                    if (currentAd != null) {
                        AdDataCache adDataCache = currentAd.dataCache;
                        if ((adDataCache != null) && rewardActivity.closeMode == 1) {
                            String id = currentAd.requestInfo.requestId;
                            ((AdInfoEntry) adDataCache.entries.get(id)).closed = true;
                        }
                    }
                } catch (java.lang.Exception e) {
                    AdErrorInfo errorInfo = new AdErrorInfo();
                    AdErrorReports.reportWithMessage(e, new StringBuilder("NMRewardVideoActivity 001: "), errorInfo, "004", e);
                }
                // Reports the watched progress, then hides and releases the ad. This is skipped
                // when the static ad is null.
                if (NMRewardVideoActivity.rewardAd != null) {
                    NMRewardVideoActivity.rewardAd.reportProgress(rewardActivity.progress);
                    NMRewardVideoActivity.rewardAd.hideView();
                    NMRewardVideoActivity.rewardAd.release();
                }
                return;
            }
            case 2: {
                // Type 2 closes a bookshelf ad under the same countdown and closable check as type
                // 1. The click is reported only when a landing page exists.
                BookshelfStore store = (BookshelfStore) this.target;
                store.getClass();
                if (store.countdown <= 0.0F && store.isClosable()) {
                    if (store.landingPage != null) {
                        store.reportClick(store.landingView, "1");
                    }
                    // If tryClose accepts, the store is marked closed and notified, and the method
                    // returns. Otherwise control falls through to the teardown.
                    if (store.tryClose("close_button")) {
                        store.closed = true;
                        store.onClosed();
                        return;
                    }
                }
                // Teardown order: stop the timer, reset state to 0, release, report an event with
                // codes 1 and 1 for the ad and request id, then notify the close.
                store.stopTimer();
                store.setState(0);
                store.release();
                AdErrorInfo errorInfo = new AdErrorInfo();
                errorInfo.reportEvent(1, 1, store.adData, store.requestId, "");
                store.notifyClose(store.adData);
                return;
            }
            case 3: {
                // Type 3 handles a download ad's button. userClicked is set first, before any
                // branch.
                DownloadAdPresenter downloadAdPresenter = (DownloadAdPresenter) this.target;
                downloadAdPresenter.getClass();
                downloadAdPresenter.userClicked = true;
                // Ad type 1 depends on the download state. State 0 closes if tryClose allows, 1
                // toggles pause, and 2 stops the player and closes without asking tryClose. Other
                // states do nothing. Other ad types close only if tryClose allows.
                if (downloadAdPresenter.adType == 1) {
                    int x = downloadAdPresenter.downloadState;
                    if (x == 0) {
                        if (downloadAdPresenter.tryClose("user")) {
                            downloadAdPresenter.closeAd();
                        }
                    } else if (x == 1) {
                        // The flag is flipped and its new value tested. false becomes true, so the
                        // download pauses and a pause label is shown. true becomes false, so it
                        // resumes.
                        if (downloadAdPresenter.paused ^= true) {
                            downloadAdPresenter.pauseDownload();
                            // Style code "2" gets the shorter label. equals is called on
                            // styleCode, so it must be non-null here.
                            if (downloadAdPresenter.styleCode.equals("2")) {
                                downloadAdPresenter.statusText.setText("暂停");
                            } else {
                                downloadAdPresenter.statusText.setText("下载暂停");
                            }
                        } else {
                            downloadAdPresenter.resumeDownload();
                        }
                        // The state is refreshed after either the pause or the resume.
                        downloadAdPresenter.updateState(downloadAdPresenter.adData);
                    } else if (x == 2) {
                        downloadAdPresenter.closeReason = "user";
                        downloadAdPresenter.stopPlayback();
                        downloadAdPresenter.releasePlayer();
                        downloadAdPresenter.updateState(downloadAdPresenter.adData);
                        downloadAdPresenter.closed = true;
                        downloadAdPresenter.closeAd();
                    }
                } else if (downloadAdPresenter.tryClose("user")) {
                    downloadAdPresenter.closeAd();
                }
                return;
            }
            case 4: {
                // Type 4 is the select-all toggle of the RSS import dialog. The first loop checks
                // whether every entry is selected and stops at the first false. An empty list
                // counts as all selected.
                ImportRssSourceDialog importRssSourceDialog = (ImportRssSourceDialog) this.target;
                Iterator<Boolean> iterator = importRssSourceDialog.getViewModel().selectStatus.iterator();
                boolean allSelected = true;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else {
                        boolean selected = iterator.next().booleanValue();
                        if (!selected) {
                            allSelected = false;
                            break;
                        }
                    }
                }
                // The second pass sets each entry to the opposite of that result. With [true,
                // false], allSelected is false, so both become true. With [true, true], both
                // become false. Only entries that differ are written.
                int index = 0;
                for (Object item : importRssSourceDialog.getViewModel().selectStatus) {
                    int nextIndex = index + 1;
                    // Kotlin's index overflow guard throws before the counter can wrap negative.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    boolean selected = (Boolean) item;
                    boolean newValue = !allSelected;
                    if (selected != newValue) {
                        importRssSourceDialog.getViewModel().selectStatus.set(index, newValue);
                    }
                    index = nextIndex;
                }
                // The adapter and the select text are refreshed only after every entry is updated.
                importRssSourceDialog.getAdapter().getValue().notifyDataSetChanged();
                importRssSourceDialog.updateSelectText();
                return;
            }
            case 5: {
                AllBookmarkActivity allBookmarkActivity = (AllBookmarkActivity) this.target;
                // Type 5 shows a blocking confirm dialog for deleting the selected bookmarks.
                // BookmarkDeleteConfirm receives the confirm action.
                allBookmarkActivity.showBlockingDialog("确认删除所选书签吗？", "确定", "取消", new BookmarkDeleteConfirm(allBookmarkActivity));
                return;
            }
            case 6: {
                BookInfoActivity bookInfoActivity = (BookInfoActivity) this.target;
                // Type 6 reloads the table of contents. It logs an analytics event and shows a
                // waiting toast before loading.
                MobclickAgent.onEvent(App.instance, "INFO_REFRESH");
                ToastUtils.show(bookInfoActivity, "正在刷新目录，请稍等…");
                // Nothing loads while the view model holds no book.
                java.lang.Object book = (Book) bookInfoActivity.getViewModel().bookData.getValue();
                if (book != null) {
                    Book currentBook = (Book) book;
                    // A local book's toc URL is set to empty before the chapter list reloads.
                    if (currentBook.isLocalBook()) {
                        currentBook.setTocUrl("");
                    }
                    BookInfoViewModel viewModel = bookInfoActivity.getViewModel();
                    // The load runs in the view model's own scope, so it is tied to that view
                    // model's lifetime.
                    viewModel.loadChapterList(currentBook, false, ViewModelKt.getViewModelScope(viewModel), null);
                }
                return;
            }
            case 7: {
                ImportBookActivity importBook = (ImportBookActivity) this.target;
                // Type 7 flips select-all. Selecting adds the URI string of each item that is not
                // a directory and whose name is not in lockedNames. Deselecting clears every
                // selection.
                importBook.selectAll ^= true;
                ImportBookAdapter book = importBook.getAdapter();
                if (importBook.selectAll) {
                    List<BookCheckItem> booksCheckItem = book.getItems();
                    for (Object item : booksCheckItem) {
                        BookCheckItem booleanBookItem = (BookCheckItem) item;
                        if (!booleanBookItem.isDirectory && !book.lockedNames.contains(booleanBookItem.name)) {
                            book.selectedItems.add(booleanBookItem.uri.toString());
                        }
                    }
                } else {
                    book.selectedItems.clear();
                }
                // After either branch, the list, the selection callback and the select view all
                // refresh.
                book.notifyDataSetChanged();
                book.callBack.onSelectionChanged();
                importBook.updateSelectView();
                return;
            }
            case 8: {
                ReadMenu readMenu = (ReadMenu) this.target;
                // Type 8 logs a listen event and hides the read menu, passing a ReadMenuListener
                // for the read menu to hideMenu.
                MobclickAgent.onEvent(App.instance, "LISTEN_BOOKS_READ");
                readMenu.hideMenu(new ReadMenuListener(readMenu));
                return;
            }
            case 9: {
                SearchMenu searchMenu = (SearchMenu) this.target;
                // Type 9 hides the search menu with a callback that does nothing.
                searchMenu.hideMenu(() -> kotlin.Unit.INSTANCE);
                return;
            }
            case 10: {
                ReadMoreDialog readMoreDialog = (ReadMoreDialog) this.target;
                // Type 10 dismisses the dialog before running its item click action.
                readMoreDialog.dismiss();
                readMoreDialog.itemClick.onClick();
                return;
            }
            case 11: {
                TocRegexDialog tocRegexDialog = (TocRegexDialog) this.target;
                // Type 11 dismisses while allowing state loss, so the dismiss does not throw if
                // the state was already saved.
                tocRegexDialog.dismissAllowingStateLoss();
                return;
            }
            case 12: {
                ResultActivity resultActivity = (ResultActivity) this.target;
                View progressBar = resultActivity.getBinding().refreshProgressBar;
                // the group dialog only opens while no search is running
                if (progressBar.getVisibility() != View.VISIBLE) {
                    // The dialog gets the group list, the current scope and the saved searchGroup
                    // preference, which defaults to null.
                    MessageDialog messageDialog = new MessageDialog(resultActivity, resultActivity.groupList, resultActivity.searchScope, SharedPrefs.getPrefString(resultActivity, "searchGroup", null));
                    messageDialog.setOnSelectListener(new SearchGroupSelectListener(resultActivity, messageDialog));
                    messageDialog.show();
                }
                return;
            }
            case 13: {
                BookSourceActivity bookSourceActivity = (BookSourceActivity) this.target;
                // Type 13 stops the source check and clears the shared checking flag. It then
                // redraws every item with a payload that sets checkSourceMessage to null, so the
                // adapter can rebind just that part.
                SourceCheckManager.stop(bookSourceActivity);
                SourceCheckState.checking = false;
                RecyclerView.Adapter adapter = bookSourceActivity.sourceAdapter;
                adapter.notifyItemRangeChanged(0, bookSourceActivity.sourceAdapter.getItemCount(),
                        BundleKt.bundleOf(new Pair<>("checkSourceMessage", null)));
                return;
            }
            case 14: {
                DialogCheckSourceConfigBinding binding = (DialogCheckSourceConfigBinding) this.target;
                // Type 14 couples two checkboxes. Unchecking category forces content unchecked and
                // disabled. Checking category only re-enables content and leaves it unchecked.
                if (!binding.checkCategory.isChecked()) {
                    binding.checkContent.setChecked(false);
                    binding.checkContent.setEnabled(false);
                } else {
                    binding.checkContent.setEnabled(true);
                }
                return;
            }
            case 15: {
                MoreSettingActivity moreSettingActivity = (MoreSettingActivity) this.target;
                // Type 15 saves keep_light as "0", posts true on the keep_light event channel, and
                // refreshes the selection shown.
                SharedPrefs.putPrefString(moreSettingActivity, "keep_light", "0");
                LiveEventBus.get("keep_light").post(Boolean.valueOf(true));
                moreSettingActivity.updateKeepLightSelection();
                return;
            }
            case 16: {
                MainActivity mainActivity = (MainActivity) this.target;
                // Type 16 shows a toast when no book is selected. Otherwise it logs an event and
                // shows a confirm dialog whose action is an EmptyClickListener.
                if (mainActivity.selectSize == 0) {
                    ToastUtils.show(mainActivity, "请先选择要取消缓存的书籍");
                } else {
                    MobclickAgent.onEvent(App.instance, "BOOKS_SHUJIA_CACHE_STOP");
                    mainActivity.showBlockingDialog("即将停止缓存，请问是否继续？", "确定", "取消", new EmptyClickListener());
                }
                return;
            }
            case 17: {
                BooksFragment booksFragment = (BooksFragment) this.target;
                // Type 17 leaves the bookshelf edit mode. When an adapter exists, its selections
                // are cleared and the new size, always 0 right after the clear, is posted on
                // SELECT_SIZE.
                BaseBooksAdapter adapter = booksFragment.bookAdapter;
                if (adapter != null) {
                    adapter.setEditMode(false);
                    BaseBooksAdapter baseBooksAdapter = booksFragment.bookAdapter;
                    baseBooksAdapter.getSelectedItems().clear();
                    BaseBooksAdapter baseBooksAdapter2 = booksFragment.bookAdapter;
                    Integer mListSize = baseBooksAdapter2.getSelectedItems().size();
                    LiveEventBus.get("SELECT_SIZE").post(mListSize);
                    booksFragment.updateSelectionState();
                }
                // These steps run whether or not the adapter existed: the tool bar hides, the top
                // bar shows, pull-to-refresh is enabled again, and main_show receives a pair of
                // two false values.
                RelativeLayout layout = booksFragment.getBinding().llBookTool;
                ViewExtensionsKt.gone(layout);
                LinearLayoutCompat llTop = booksFragment.getBinding().llTop;
                ViewExtensionsKt.visible(llTop);
                booksFragment.getBinding().refreshLayout.setEnabled(true);
                LiveEventBus.get("main_show").post(new Pair<>(Boolean.FALSE, Boolean.FALSE));
                return;
            }
            case 18: {
                FenLeiFragment fenLeiFragment = (FenLeiFragment) this.target;
                // Type 18 resets the category screen to its first tab and first page.
                fenLeiFragment.selectTab(0);
                fenLeiFragment.getBinding().viewPager.setCurrentItem(0);
                return;
            }
            case 19: {
                JingXuanMaleFragment maleFragment = (JingXuanMaleFragment) this.target;
                // Type 19 scrolls the list back to the top and resets the header view.
                maleFragment.getBinding().recyclerView.scrollToPosition(0);
                ViewScrollHelper.reset(maleFragment.getBinding().headerView);
                return;
            }
            case 20: {
                MyFragment myFragment = (MyFragment) this.target;
                // Type 20 logs a clear cache event and asks for confirmation. ClearCacheListener
                // receives the action.
                MobclickAgent.onEvent(App.instance, "CLEAR_CACHE_CLICK");
                myFragment.showConfirmDialog(myFragment.getString(R.string.clear_cache), "取消", "确定", new ClearCacheListener(myFragment));
                return;
            }
            case 21: {
                ReplaceRuleActivity replaceRuleActivity = (ReplaceRuleActivity) this.target;
                // Type 21 passes the click to the replace rule activity's own handler.
                replaceRuleActivity.handleButtonClick();
                return;
            }
            default: {
                // Any type not matched above, such as 22 or -1, ends here. The input text goes to
                // the callback when one is set, and the dialog is dismissed either way.
                SearchDialog searchDialog = (SearchDialog) this.target;
                if (searchDialog.callback != null) {
                    searchDialog.callback.onInput(searchDialog.binding.inputField.getText().toString());
                }
                searchDialog.dismiss();
                return;
            }
        }
    }
}
