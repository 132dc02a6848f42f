/*
 * Handles clicks for many screens of a reading app through one listener. Each kind casts target to
 * its screen and either changes views or stored settings directly, or hands work to a view model.
 * Background work always follows one order: BaseViewModel.launch starts a block and returns an
 * AppScope, and that AppScope's success field is then set to a Callback wrapping the result block.
 * The result handling is therefore attached only after launch has returned. Branches that start
 * work build their callback from the target, so results are routed back to the screen that was
 * clicked.
 */
package app.adinfo.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.alliance.ssp.ad.activity.AppInfoViewActivity;
import com.seldara.yedw.App;
import com.seldara.yedw.base.BaseViewModel;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.databinding.ActivityBookInfoEditBinding;
import com.seldara.yedw.ui.association.ImportReplaceRuleDialog;
import com.seldara.yedw.ui.association.ImportReplaceRuleViewModel;
import com.seldara.yedw.ui.book.group.GroupManageDialog;
import com.seldara.yedw.ui.book.info.BookInfoActivity;
import com.seldara.yedw.ui.book.info.BookInfoViewModel;
import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity;
import com.seldara.yedw.ui.book.info.edit.BookInfoEditViewModel;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadMenu;
import com.seldara.yedw.ui.book.read.config.AutoReadDialog;
import com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog;
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceInnerFragment;
import com.seldara.yedw.ui.book.toc.ChapterListFragment;
import com.seldara.yedw.ui.config.DirectLinkUploadConfig;
import com.seldara.yedw.ui.config.SettingActivity;
import com.seldara.yedw.ui.main.fenlei.FenLeiChildActivity;
import com.seldara.yedw.ui.main.fenlei.RankAllTypeCategoryFragment;
import com.seldara.yedw.ui.main.jingxuan.JingXuanFeMaleFragment;
import com.seldara.yedw.ui.widget.SelectActionBar;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import app.ui.action.AnimatedAdView;
import app.ui.action.TaskObserver;
import adevent.AdEventHandler;
import app.ui.popup.NumPopup;
import app.readconfig.listeners.ClickActionListener;
import app.bookinfo.RefreshAction;
import bookinfo.LoadBookBlock;
import bookinfo.LoadBookResultBlock;


import appconfig.AnalyticsHelper;
import appconfig.DirectLinkStore;

import coroutine.AppScope;

import kotlin.reflect.KProperty;

import bookedit.EditResultCallback;
import bookedit.SaveBookBlock;
import bookedit.SaveResultBlock;

import kotlin.Pair;

import service.SourceCheckManager;
import service.SourceCheckState;

import scrollutil.ViewScrollHelper;

import configui.DownloadNumCallback;

import replacerule.ImportBlock;
import replacerule.ImportProgressCallback;
import replacerule.ImportResultBlock;

import kotlin.jvm.functions.Function1;

import com.seldara.yedw.widget.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

import app.ad.task.AccountStore;

/**
 * One click listener shared by many views. kind picks the branch, and target must be the type that
 * branch casts to. A kind outside 0..22 does nothing.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener instance always runs the same branch.
     */
    public final int kind;
    /**
     * Besides being cast here, it is handed to the callbacks or listeners built in cases 3, 5, 6,
     * 9 and 17.
     */
    public final Object target;

    public ClickDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The target here must be a CallbackAdapter whose own target is a View; any other
                // type fails at the casts below.
                AppInfoViewActivity.ActivityListener activityListener = (AppInfoViewActivity.ActivityListener) this.target;
                AccountStore accountStore = AppInfoViewActivity.accountStore;
                // Kind 0 reaches through a CallbackAdapter to the View it wraps. GONE becomes
                // VISIBLE; any other state, INVISIBLE included, becomes GONE.
                View view2 = (View) ((CallbackAdapter) activityListener).target;
                if (view2.getVisibility() == View.GONE) {
                    view2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    view2.setVisibility(View.GONE);
                    return;
                }
            case 1:
                ((AnimatedAdView) this.target).animator.start();
                return;
            case 2:
                AdEventHandler adEventHandler = (AdEventHandler) this.target;
                adEventHandler.getClass();
                // The close path runs only when the countdown is at or below zero and canClose
                // agrees; with remaining at 2.5 the click skips straight to the dialog check. A
                // finishable handler marks itself finished, completes, notifies the optional
                // observer and returns.
                if (adEventHandler.remaining <= 0.0f && adEventHandler.canClose()) {
                    adEventHandler.dismiss(adEventHandler.closeReason, null);
                    adEventHandler.ldpInfo.getLdptype();
                    adEventHandler.closeType = "close_button";
                    if (adEventHandler.isFinishable()) {
                        adEventHandler.finished = true;
                        adEventHandler.complete();
                        TaskObserver taskObserver = adEventHandler.observer;
                        if (taskObserver != null) {
                            taskObserver.notifyFinished();
                        }
                        return;
                    }
                }
                // Reached when closing was not allowed, or when it was but the handler was not
                // finishable. In the second case the handler was already dismissed and is now also
                // reset and released. None of these steps run without a dialog.
                if (adEventHandler.dialog != null) {
                    adEventHandler.showState(3);
                    adEventHandler.reset();
                    adEventHandler.release();
                    return;
                }
                return;
            case 3:
                ImportReplaceRuleDialog importReplaceRuleDialog = (ImportReplaceRuleDialog) this.target;
                Intrinsics.checkNotNullParameter(importReplaceRuleDialog, "this$0");
                Context dialogContext = importReplaceRuleDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext()");
                // The loading dialog is shown before the import starts and is handed, together
                // with this dialog, to ImportProgressCallback. This branch never closes it, so
                // that is left to the result path.
                LoadingDialog loadingDialog2 = new LoadingDialog(dialogContext);
                loadingDialog2.show();
                ImportReplaceRuleViewModel viewModel = importReplaceRuleDialog.getViewModel();
                ImportProgressCallback importProgressCallback = new ImportProgressCallback(loadingDialog2, importReplaceRuleDialog);
                viewModel.getClass();
                AppScope importTask = BaseViewModel.launch(viewModel, null, null, new ImportBlock(viewModel, null), 3);
                ImportResultBlock importResultBlock = new ImportResultBlock(importProgressCallback, null);
                // Assigned after launch returns, as in cases 5 and 6.
                importTask.success = new AppScope.Callback<>(null, importResultBlock);
                return;
            case 4:
                GroupManageDialog groupManageDialog = (GroupManageDialog) this.target;
                Intrinsics.checkNotNullParameter(groupManageDialog, "this$0");
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // instance state.
                groupManageDialog.dismissAllowingStateLoss();
                return;
            case 5:
                BookInfoActivity bookInfoActivity = (BookInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(bookInfoActivity, "this$0");
                // Does nothing until the book page has loaded. After that, each click logs an
                // analytics event. It then calls refreshBook on the activity while the view model
                // is busy, or else starts LoadBookBlock for the current book with RefreshAction
                // receiving the result.
                if (bookInfoActivity.loaded) {
                    App app = App.instance;
                    Intrinsics.checkNotNull(app);
                    MobclickAgent.onEvent(app, "CATALOGUE_BOOK_INTRODUCTION");
                    if (bookInfoActivity.getViewModel().busy) {
                        bookInfoActivity.refreshBook();
                        return;
                    }
                    BookInfoViewModel viewModel2 = bookInfoActivity.getViewModel();
                    Book value = bookInfoActivity.getViewModel().bookData.getValue();
                    RefreshAction refreshAction = new RefreshAction(bookInfoActivity);
                    viewModel2.getClass();
                    // A null book ends the click after the event has already been logged.
                    if (value == null) {
                        return;
                    }
                    AppScope loadTask = BaseViewModel.launch(viewModel2, null, null, new LoadBookBlock(value, null), 3);
                    LoadBookResultBlock loadBookResultBlock = new LoadBookResultBlock(refreshAction, null);
                    loadTask.success = new AppScope.Callback<>(null, loadBookResultBlock);
                    return;
                }
                return;
            case 6:
                BookInfoEditActivity bookInfoEditActivity = (BookInfoEditActivity) this.target;
                Intrinsics.checkNotNullParameter(bookInfoEditActivity, "this$0");
                ActivityBookInfoEditBinding binding = bookInfoEditActivity.getBinding();
                // The form values are written into the Book taken from bookData, and that object
                // is then saved. With a null book, nothing is written or saved.
                Book book = bookInfoEditActivity.getViewModel().bookData.getValue();
                if (book == null) {
                    return;
                }
                Editable text = binding.etName.getText();
                String str;
                // Empty or missing name and author text become "" rather than null.
                if (text == null || (str = text.toString()) == null) {
                    str = "";
                }
                book.setName(str);
                Editable text2 = binding.etAuthor.getText();
                String str2;
                if (text2 == null || (str2 = text2.toString()) == null) {
                    str2 = "";
                }
                book.setAuthor(str2);
                Editable text3 = binding.etCoverUrl.getText();
                String coverUrl = text3 != null ? text3.toString() : null;
                // The cover field counts as custom only when it differs from the book's cover. If
                // both read "c.jpg", the custom cover is cleared to null; "d.jpg" would be kept as
                // the custom cover.
                if (Intrinsics.areEqual(coverUrl, book.getCoverUrl())) {
                    coverUrl = null;
                }
                book.setCustomCoverUrl(coverUrl);
                Editable text4 = binding.etIntro.getText();
                // Unlike name and author, a missing intro stays null.
                book.setCustomIntro(text4 != null ? text4.toString() : null);
                BookInfoEditViewModel viewModel3 = bookInfoEditActivity.getViewModel();
                EditResultCallback editResultCallback = new EditResultCallback(bookInfoEditActivity);
                viewModel3.getClass();
                AppScope saveTask = BaseViewModel.launch(viewModel3, null, null, new SaveBookBlock(book, null), 3);
                SaveResultBlock saveResultBlock = new SaveResultBlock(editResultCallback, null);
                saveTask.success = new AppScope.Callback<>(null, saveResultBlock);
                return;
            case 7:
                ReadMenu readMenu = (ReadMenu) this.target;
                Intrinsics.checkNotNullParameter(readMenu, "this$0");
                readMenu.hide(null);
                return;
            case 8:
                AutoReadDialog autoReadDialog = (AutoReadDialog) this.target;
                Intrinsics.checkNotNullParameter(autoReadDialog, "this$0");
                FragmentActivity activity = autoReadDialog.getActivity();
                // Stopping auto-read is reported only when the host activity implements
                // AutoReadDialog.Callback; a dialog with no activity skips it. The dialog is
                // dismissed either way.
                AutoReadDialog.Callback callback = activity instanceof AutoReadDialog.Callback ? (AutoReadDialog.Callback) activity : null;
                if (callback != null) {
                    callback.onStop();
                }
                autoReadDialog.dismissAllowingStateLoss();
                return;
            case 9:
                ClickActionConfigDialog clickActionConfigDialog = (ClickActionConfigDialog) this.target;
                Intrinsics.checkNotNullParameter(clickActionConfigDialog, "this$0");
                // The clicked view is passed together with the dialog into the listener given to
                // selectAction.
                clickActionConfigDialog.selectAction(new ClickActionListener(clickActionConfigDialog, view));
                return;
            case 10:
                ReadMoreDialog readMoreDialog = (ReadMoreDialog) this.target;
                Intrinsics.checkNotNullParameter(readMoreDialog, "this$0");
                readMoreDialog.dismiss();
                // The dialog is dismissed before its item action runs.
                readMoreDialog.itemClick.onClick();
                return;
            case 11:
                ReadStyleDialog readStyleDialog = (ReadStyleDialog) this.target;
                Intrinsics.checkNotNullParameter(readStyleDialog, "this$0");
                // This config.AnalyticsHelper is a different class from the imported
                // appconfig.AnalyticsHelper read in case 17.
                config.AnalyticsHelper.setScreenOrientation("1");
                readStyleDialog.updateBgColors();
                // A missing reading activity throws at this check, after updateBgColors has run
                // but before refreshStyle. Otherwise refreshStyle runs before applyStyle.
                Intrinsics.checkNotNull(readStyleDialog.getReadActivity());
                readStyleDialog.getReadActivity().refreshStyle();
                FullBaseReadBookActivity readActivity = readStyleDialog.getReadActivity();
                Intrinsics.checkNotNull(readActivity);
                readActivity.applyStyle();
                return;
            case 12:
                SearchActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.finish();
                return;
            case 13:
                BookSourceActivity bookSourceActivity = (BookSourceActivity) this.target;
                Intrinsics.checkNotNullParameter(bookSourceActivity, "this$0");
                // Clearing the box and then reading it back means searchSource receives the text
                // that was just cleared.
                bookSourceActivity.getBinding().etSearch.setText("");
                bookSourceActivity.searchSource(bookSourceActivity.getBinding().etSearch.getText().toString(), null);
                return;
            case 14:
                BookSourceInnerFragment bookSourceInnerFragment = (BookSourceInnerFragment) this.target;
                Intrinsics.checkNotNullParameter(bookSourceInnerFragment, "this$0");
                Context fragmentContext = bookSourceInnerFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
                // Stops the source check through its manager and clears the shared checking flag.
                // It then repaints every row from 0 to itemCount with a payload whose
                // checkSourceMessage is null, so rows bound with payloads can update just that
                // part.
                SourceCheckManager.stop(fragmentContext);
                SourceCheckState.checking = false;
                bookSourceInnerFragment.getAdapter().notifyItemRangeChanged(0, bookSourceInnerFragment.getAdapter().getItemCount(), BundleKt.bundleOf(new Pair<>("checkSourceMessage", null)));
                return;
            case 15:
                ChapterListFragment chapterListFragment = (ChapterListFragment) this.target;
                Intrinsics.checkNotNullParameter(chapterListFragment, "this$0");
                // Jumps to the first chapter row with no offset.
                chapterListFragment.getLayoutManager().scrollToPositionWithOffset(0, 0);
                return;
            case 16:
                DirectLinkUploadConfig directLinkUploadConfig = (DirectLinkUploadConfig) this.target;
                Intrinsics.checkNotNullParameter(directLinkUploadConfig, "this$0");
                // Removes the three stored direct-link settings before closing the dialog.
                DirectLinkStore.remove("directLinkUploadUrl");
                DirectLinkStore.remove("directLinkDownloadUrlRule");
                DirectLinkStore.remove("directSummary");
                directLinkUploadConfig.dismiss();
                return;
            case 17:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // The count is read fresh on each click, so a new popup opens with the latest
                // stored value.
                int downloadNum = AnalyticsHelper.getDownloadNum();
                DownloadNumCallback downloadNumCallback = new DownloadNumCallback(settingActivity);
                LinearLayout linearLayout = settingActivity.getBinding().llDownloadNum;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llDownloadNum");
                // pendingDialog is replaced by a new popup on each click while none is showing,
                // anchored below llDownloadNum and opened with the current download count.
                if (settingActivity.pendingDialog != null && settingActivity.pendingDialog.isShowing()) {
                    return;
                }
                settingActivity.pendingDialog = new NumPopup(settingActivity, 1, 9999, downloadNum, downloadNumCallback);
                PopupWindow popupWindow2 = settingActivity.pendingDialog;
                Intrinsics.checkNotNull(popupWindow2);
                popupWindow2.showAsDropDown(linearLayout);
                return;
            case 18:
                FenLeiChildActivity fenLeiChildActivity = (FenLeiChildActivity) this.target;
                Intrinsics.checkNotNullParameter(fenLeiChildActivity, "this$0");
                fenLeiChildActivity.finish();
                return;
            case 19:
                RankAllTypeCategoryFragment rankAllTypeCategoryFragment = (RankAllTypeCategoryFragment) this.target;
                Intrinsics.checkNotNullParameter(rankAllTypeCategoryFragment, "this$0");
                // Tab and pager are both set to index 1, so the header and the page stay in step.
                rankAllTypeCategoryFragment.selectTab(1);
                rankAllTypeCategoryFragment.getBinding().viewPager.setCurrentItem(1);
                return;
            case 20:
                JingXuanFeMaleFragment jingXuanFeMaleFragment = (JingXuanFeMaleFragment) this.target;
                Intrinsics.checkNotNullParameter(jingXuanFeMaleFragment, "this$0");
                // Returns the list to its first item and resets contentLayout with
                // ViewScrollHelper.
                jingXuanFeMaleFragment.getBinding().recyclerView.scrollToPosition(0);
                ViewScrollHelper.reset(jingXuanFeMaleFragment.getBinding().contentLayout);
                return;
            case 21:
                SelectActionBar selectActionBar = (SelectActionBar) this.target;
                Intrinsics.checkNotNullParameter(selectActionBar, "this$0");
                // Toggles select-all from the current selected flag. A selected bar reports false
                // and shows ic_weixuan; an unselected one reports true and shows ic_quanxuan. The
                // flag itself is not changed here, and the icon changes even when no listener is
                // set.
                if (selectActionBar.selected) {
                    SelectActionBar.Listener listener = selectActionBar.listener;
                    if (listener != null) {
                        listener.onSelectAllChanged(false);
                    }
                    ImageView imageView = selectActionBar.binding.cbSelectedAll;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.cbSelectedAll");
                    imageView.setImageDrawable(selectActionBar.getResources().getDrawable(R.drawable.ic_weixuan));
                    return;
                }
                SelectActionBar.Listener listener2 = selectActionBar.listener;
                if (listener2 != null) {
                    listener2.onSelectAllChanged(true);
                }
                ImageView imageView2 = selectActionBar.binding.cbSelectedAll;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.cbSelectedAll");
                imageView2.setImageDrawable(selectActionBar.getResources().getDrawable(R.drawable.ic_quanxuan));
                return;
            case 22:
                // Forwards the click to a plain function, passing the clicked view through
                // unchanged; a null target throws at the check.
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(view);
                return;
        }
    }
}
