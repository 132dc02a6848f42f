/*
 * Routes each click to a handler chosen by the integer kind fixed at construction, casting the
 * stored target to the type that handler expects. Handlers cover an ad close flow, RSS import,
 * reader menus and dialogs, bookshelf and settings screens, and a check box animation. The only
 * state is the final pair of target and kind, so one instance always runs the same branch. A kind
 * from 0 to 23 picks a named case, and any other value falls to the default, which dismisses a
 * PopupState.
 */
package app.adinfo.ui;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import app.ad.task.AdErrorReports;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;
import com.alliance.ssp.ad.manager.e_2;
import com.seldara.yedw.App;
import com.seldara.yedw.base.BaseViewModel;
import com.seldara.yedw.data.entities.Bookmark;
import com.seldara.yedw.databinding.DialogCheckSourceConfigBinding;
import com.seldara.yedw.databinding.DialogPageKeyBinding;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.about.ReadRecordActivity;
import com.seldara.yedw.ui.association.ImportRssSourceDialog;
import com.seldara.yedw.ui.book.audio.AudioPlayActivity;
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity;
import com.seldara.yedw.ui.book.changesource.ChangeSourceActivity;
import com.seldara.yedw.ui.book.info.BookInfoActivity;
import com.seldara.yedw.ui.book.local.ImportBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadMenu;
import com.seldara.yedw.ui.book.read.SearchMenu;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.read.config.TipConfigDialog;
import com.seldara.yedw.ui.book.search.ResultActivity;
import com.seldara.yedw.ui.book.toc.TocActivity;
import com.seldara.yedw.ui.config.BackupConfigActivity;
import com.seldara.yedw.ui.config.CheckSourceConfig;
import com.seldara.yedw.ui.config.MoreSettingActivity;
import com.seldara.yedw.ui.config.SettingActivity;
import com.seldara.yedw.ui.main.MainActivity;
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment;
import com.seldara.yedw.ui.main.my.MyFragment;
import com.seldara.yedw.ui.replace.ReplaceRuleActivity;
import com.seldara.yedw.ui.widget.checkbox.SmoothCheckBox;
import com.seldara.yedw.utils.ViewExtensionsKt;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import anim.CheckProgressListener;
import anim.CheckScaleListener;
import anim.UncheckProgressListener;
import anim.UncheckScaleListener;
import app.ad.task.AccountStore;
import app.ad.task.RunnableDispatcher;
import app.bookshelf.BookshelfToolHandler;
import app.bookshelf.MorePopupDismissListener;
import app.read.listeners.OpenCatalogueAction;
import app.readconfig.listeners.PageKeyDialog;
import app.readconfig.listeners.TipOptionSelectCallback;
import app.ui.popup.BookShelfMorePopup;
import n4.AudioPlayController;
import common.CacheConfirmAction;
import main.MainUtils;
import coroutine.AppScope;
import d1.AdLogger;
import kotlin.collections.CollectionsKt;
import com.seldara.yedw.widget.LoadingDialog;
import local.LoadDocTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import result.OptionSelectListener;
import search.PopupState;
import stack.ActivityStack;
import types.checker.ToastUtils;
import common.BookCheckItem;
import prefs.SharedPrefs;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import v4.ImportResultCallback;
import v4.ImportSourcesTask;
import v4.ImportSuccessTask;

/**
 * 按 kind 将点击事件分派给 target 对应的处理逻辑.
 */
public final class ClickDispatcher5 implements View.OnClickListener {

	/**
	 * Receiver of the click. Its runtime type must match the cast in the branch that kind selects,
	 * or onClick throws ClassCastException.
	 */
	public final Object target;

	/**
	 * Selects the branch in onClick and stays fixed for the listener's life.
	 */
	public final int kind;

	public ClickDispatcher5(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Each case first casts target. Most then check it through Intrinsics, which throws when
		// it is null.
		switch (kind) {
			case 0: {
				var activity = (NMRewardVideoActivity) this.target;
				var config = NMRewardVideoActivity.X;
				activity.getClass();
				activity.c();
				break;
			}
			case 1: {
				var store = (AccountStore) this.target;
				store.getClass();
				try {
					// The close URLs are reported and the close is offered to interceptAction only
					// after the close countdown has run out and shouldReportClose agrees. If
					// interceptAction claims the click, the ad is dismissed with state 1 and the
					// teardown below is skipped.
					if (store.closeCountdown <= 0.0f && store.shouldReportClose()) {
						store.reportUrls(store.closeTrackUrls, null);
						if (store.interceptAction("close_button", false)) {
							store.closeIntercepted = true;
							store.dismiss();
							store.onStateChanged(1);
							break;
						}
					}
					// On the normal close path, event 2 is reported, timers stop, and the video
					// controller is released and cleared before state 4 is signalled. Finally the
					// scroll listener is unregistered so the view tree no longer calls back into a
					// closed ad.
					store.reportEvent(2, null, 0, null);
					store.stopTimers();
					if (store.videoController != null) {
						store.videoController.release();
						store.videoController = null;
					}
					store.onStateChanged(4);
					if (store.scrollTracker != null) {
						var scrollTracker = store.scrollTracker;
						scrollTracker.view.getViewTreeObserver().removeOnScrollChangedListener(scrollTracker.scrollListener);
						store.scrollTracker = null;
					}
				} catch (Exception e2) {
					// Any failure in the close flow is logged with the prefix and code shown
					// instead of escaping the click handler.
					var error = new e_2();
					AdErrorReports.reportWithMessage(e2, new StringBuilder("NMExpressFeedAdImpl 016: "), error, "004", e2);
				}
				break;
			}
			case 2: {
				var dialog = (ImportRssSourceDialog) this.target;
				Intrinsics.checkNotNullParameter(dialog, "this$0");
				var context = dialog.requireContext();
				// The loading dialog is shown before the import starts and is handed to the result
				// callback together with the import dialog.
				var loadingDialog = new LoadingDialog(context);
				loadingDialog.show();
				var model = dialog.getViewModel();
				var callback = new ImportResultCallback(loadingDialog, dialog);
				AppScope scope = BaseViewModel.launch(model, null, null, new ImportSourcesTask(model, null), 3);
				var completion = new ImportSuccessTask(callback, null);
				// The success callback is attached to the returned scope after launch, so it is
				// set on a task already in flight.
				var taskResult = new AppScope.Callback<>(null, completion);
				scope.success = taskResult;
				break;
			}
			case 3: {
				AudioPlayActivity audioPlayActivity = (AudioPlayActivity) this.target;
				Intrinsics.checkNotNullParameter(audioPlayActivity, "this$0");
				// Any BookInfoActivity already on the stack is finished before a new one is
				// launched for the current audio book URL, so the launch does not pile a second
				// copy on top.
				if (ActivityStack.contains(BookInfoActivity.class)) {
					ActivityStack.finish(BookInfoActivity.class);
				}
				audioPlayActivity.bookInfoLauncher.launch(AudioPlayController.bookUrl);
				break;
			}
			case 4: {
				AllBookmarkActivity allBookmarkActivity = (AllBookmarkActivity) this.target;
				// Select-all is toggled by comparing counts. With 5 items and 5 checked, the
				// selection is cleared. With 5 items and 2 checked, every item is added. An empty
				// list (0 and 0) takes the clearing branch.
				if (allBookmarkActivity.getAdapter().getCheckedBookmarks().size() == allBookmarkActivity.getAdapter().getItemCount()) {
					allBookmarkActivity.getAdapter().getCheckedBookmarks().clear();
					allBookmarkActivity.setSelectAllState(false);
				} else {
					Iterator it = allBookmarkActivity.getAdapter().getItems().iterator();
					while (it.hasNext()) {
						Bookmark bookmark = (Bookmark) it.next();
						allBookmarkActivity.getAdapter().getCheckedBookmarks().add(bookmark);
					}
					allBookmarkActivity.setSelectAllState(true);
				}
				// A full rebind is needed because any row's check mark may have changed.
				allBookmarkActivity.getAdapter().notifyDataSetChanged();
				break;
			}
			case 5: {
				var changeSourceActivity = (ChangeSourceActivity) this.target;
				Intrinsics.checkNotNullParameter(changeSourceActivity, "this$0");
				changeSourceActivity.getBinding().etSearch.setText("");
				var currentFocus = changeSourceActivity.getCurrentFocus();
				// Throws if no view holds focus when the clear button is pressed.
				Intrinsics.checkNotNull(currentFocus);
				ViewExtensionsKt.hideSoftInput(currentFocus);
				break;
			}
			case 6: {
				var bookInfoActivity = (BookInfoActivity) this.target;
				Intrinsics.checkNotNullParameter(bookInfoActivity, "this$0");
				bookInfoActivity.finish();
				break;
			}
			case 7: {
				var importBookActivity = (ImportBookActivity) this.target;
				Intrinsics.checkNotNullParameter(importBookActivity, "this$0");
				BookCheckItem bookCheckItem = importBookActivity.currentDoc;
				// Nothing happens until a document is open. The reload target is the last entry of
				// subDocs when there is one, otherwise currentDoc, so the listing reloads at the
				// last-pushed level.
				if (bookCheckItem != null) {
					importBookActivity.getAdapter().clearItems();
					BookCheckItem subDoc = CollectionsKt.lastOrNull(importBookActivity.subDocs);
					if (subDoc != null) {
						bookCheckItem = subDoc;
					}
					importBookActivity.getBinding().refreshProgressBar.setAutoLoading(true);
					// Listing runs on the IO dispatcher in the activity's scope. By then the
					// adapter is already empty and the progress bar set to auto-load.
					BuildersKt.launch(importBookActivity, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadDocTask(importBookActivity, bookCheckItem, null));
					break;
				}
				break;
			}
			case 8: {
				var readMenu = (ReadMenu) this.target;
				Intrinsics.checkNotNullParameter(readMenu, "this$0");
				var app_r = App.instance;
				// App.instance must be set before the analytics event is sent, because
				// checkNotNull throws otherwise. The same holds for every branch below that sends
				// an event.
				Intrinsics.checkNotNull(app_r);
				MobclickAgent.onEvent(app_r, "CATALOGUE_READ");
				// Opening the catalogue is handed to hide as its action rather than started here
				// directly.
				readMenu.hide(new OpenCatalogueAction(readMenu));
				break;
			}
			case 9: {
				var searchMenu = (SearchMenu) this.target;
				Intrinsics.checkNotNullParameter(searchMenu, "this$0");
				// Hides the search menu with a completion that does nothing.
				searchMenu.hideMenu(() -> kotlin.Unit.INSTANCE);
				break;
			}
			case 10: {
				var binding = (DialogPageKeyBinding) this.target;
				Intrinsics.checkNotNullParameter(binding, "$this_run");
				binding.etNext.setText("");
				binding.etPrev.setText("");
				break;
			}
			case 11: {
				var readStyleDialog = (ReadStyleDialog) this.target;
				Intrinsics.checkNotNullParameter(readStyleDialog, "this$0");
				// Line spacing is restored to 16, left and right padding to 30, and top and bottom
				// padding to 6. Colours are refreshed next, and the page is redrawn only when the
				// dialog has a reading activity.
				ReadBookConfig.INSTANCE.setLineSpacingExtra(16);
				ReadBookConfig.INSTANCE.setPaddingLeft(30);
				ReadBookConfig.INSTANCE.setPaddingRight(30);
				ReadBookConfig.INSTANCE.setPaddingTop(6);
				ReadBookConfig.INSTANCE.setPaddingBottom(6);
				readStyleDialog.updateLineSpacingColors();
				if (readStyleDialog.getReadActivity() != null) {
					readStyleDialog.getReadActivity().refreshReadStyle();
				}
				break;
			}
			case 12: {
				var readTipConfigDialog = (TipConfigDialog) this.target;
				Intrinsics.checkNotNullParameter(readTipConfigDialog, "this$0");
				var context = readTipConfigDialog.getContext();
				// Nothing is offered when the dialog has no context, as when it is detached.
				// Otherwise the selector lists two labels, follow the body text and custom, and
				// reports the choice to TipOptionSelectCallback.
				if (context != null) {
					var items = CollectionsKt.listOf(new String[]{"跟随正文", "自定义"});
					AdLogger.selector(context, items, new TipOptionSelectCallback(readTipConfigDialog));
				}
				break;
			}
			case 13: {
				var resultActivity = (ResultActivity) this.target;
				Intrinsics.checkNotNullParameter(resultActivity, "this$0");
				View progressBar = resultActivity.getBinding().refreshProgressBar;
				Intrinsics.checkNotNullExpressionValue(progressBar, "binding.refreshProgressBar");
				// The filter popup opens only while the progress bar is not shown. The precision setting defaults to false.
				if (progressBar.getVisibility() != View.VISIBLE) {
					boolean precisionSearch = SharedPrefs.getBoolean(resultActivity, "precisionSearch", false);
					var popupState = new PopupState(resultActivity, precisionSearch);
					var listener = new OptionSelectListener(0, resultActivity, popupState);
					popupState.setOnSelectListener(listener);
					// The select listener is set before show, so the popup can report a choice
					// from its first use.
					popupState.show();
					break;
				}
				break;
			}
			case 14: {
				var tocActivity = (TocActivity) this.target;
				Intrinsics.checkNotNullParameter(tocActivity, "this$0");
				var app_r = App.instance;
				Intrinsics.checkNotNull(app_r);
				MobclickAgent.onEvent(app_r, "TOC_SEARCH");
				View searchBar = tocActivity.getBinding().llSearchBook;
				Intrinsics.checkNotNullExpressionValue(searchBar, "binding.llSearchBook");
				// Visibility of the search bar alone decides the swap. In each branch llTop is set
				// to the opposite state, whatever it was before.
				if (searchBar.getVisibility() == View.VISIBLE) {
					LinearLayout linearLayout = tocActivity.getBinding().llSearchBook;
					Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llSearchBook");
					ViewExtensionsKt.gone(linearLayout);
					RelativeLayout relativeLayout = tocActivity.getBinding().llTop;
					Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.llTop");
					ViewExtensionsKt.visible(relativeLayout);
					break;
				} else {
					LinearLayout linearLayout2 = tocActivity.getBinding().llSearchBook;
					Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llSearchBook");
					ViewExtensionsKt.visible(linearLayout2);
					RelativeLayout relativeLayout2 = tocActivity.getBinding().llTop;
					Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.llTop");
					ViewExtensionsKt.gone(relativeLayout2);
					break;
				}
			}
			case 15: {
				var backupConfigActivity = (BackupConfigActivity) this.target;
				Intrinsics.checkNotNullParameter(backupConfigActivity, "this$0");
				// Makes tab 2 the active tab: title colour and 16 dip text (unit 1 is dip in
				// TypedValue), with its indicator and panel shown. Tab 1 drops to color_999999 at
				// 14 dip, with its indicator and panel gone.
				backupConfigActivity.getBinding().tvTab2.setTextColor(backupConfigActivity.getResources().getColor(R.color.text_title));
				TextView textView = backupConfigActivity.getBinding().tvTab2;
				textView.setTextSize(1, 16.0f);
				ImageView imageView = backupConfigActivity.getBinding().iv22;
				Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv22");
				ViewExtensionsKt.visible(imageView);
				LinearLayout linearLayout3 = backupConfigActivity.getBinding().lin2;
				Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.lin2");
				ViewExtensionsKt.visible(linearLayout3);
				backupConfigActivity.getBinding().tvTab1.setTextColor(backupConfigActivity.getResources().getColor(R.color.color_999999));
				TextView textView2 = backupConfigActivity.getBinding().tvTab1;
				textView2.setTextSize(1, 14.0f);
				ImageView imageView2 = backupConfigActivity.getBinding().iv12;
				Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iv12");
				ViewExtensionsKt.gone(imageView2);
				LinearLayout linearLayout4 = backupConfigActivity.getBinding().lin1;
				Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.lin1");
				ViewExtensionsKt.gone(linearLayout4);
				break;
			}
			case 16: {
				var binding = (DialogCheckSourceConfigBinding) this.target;
				Intrinsics.checkNotNullParameter(binding, "$this_run");
				// Unchecking info also unchecks and disables category and content. Checking it
				// again re-enables only category, so content stays disabled here.
				if (!binding.checkInfo.isChecked()) {
					binding.checkCategory.setChecked(false);
					binding.checkContent.setChecked(false);
					binding.checkCategory.setEnabled(false);
					binding.checkContent.setEnabled(false);
					break;
				} else {
					binding.checkCategory.setEnabled(true);
					break;
				}
			}
			case 17: {
				var moreSettingActivity = (MoreSettingActivity) this.target;
				Intrinsics.checkNotNullParameter(moreSettingActivity, "this$0");
				moreSettingActivity.finish();
				break;
			}
			case 18: {
				var settingActivity = (SettingActivity) this.target;
				Intrinsics.checkNotNullParameter(settingActivity, "this$0");
				settingActivity.finish();
				break;
			}
			case 19: {
				var mainActivity = (MainActivity) this.target;
				Intrinsics.checkNotNullParameter(mainActivity, "this$0");
				// With no books selected, a toast asks the user to choose books first. Otherwise
				// an analytics event is sent and a dialog asks whether to start caching, with
				// CacheConfirmAction passed as its action.
				if (mainActivity.selectSize == 0) {
					ToastUtils.showToast(mainActivity, "请先选择要缓存的书籍");
					break;
				} else {
					var app_r = App.instance;
					Intrinsics.checkNotNull(app_r);
					MobclickAgent.onEvent(app_r, "BOOK_SHELF_CACHE");
					mainActivity.showBlockingDialog("即将开始缓存，请问是否继续？", "确定", "取消", new CacheConfirmAction());
					break;
				}
			}
			case 20: {
				var booksFragment = (BooksFragment) this.target;
				Intrinsics.checkNotNullParameter(booksFragment, "this$0");
				// The more popup is offered only while the selection action bar is not visible. It
				// is built anew only while none is showing, and placed 222 dp to the right of ivMore
				// with no vertical offset.
				if (booksFragment.getBinding().selectActionBar.getVisibility() != View.VISIBLE) {
					var activity = booksFragment.getActivity();
					var bookshelfToolHandler = new BookshelfToolHandler(booksFragment);
					// The dismiss listener is attached before the popup is shown, and setupHelper
					// runs only on this path, after a new popup is on screen.
					if (booksFragment.getMorePopup() == null || !booksFragment.getMorePopup().isShowing()) {
						booksFragment.setMorePopup(new BookShelfMorePopup(activity, bookshelfToolHandler));
						booksFragment.getMorePopup().setOnDismissListener(new MorePopupDismissListener(booksFragment));
						booksFragment.getMorePopup().showAsDropDown(booksFragment.getBinding().ivMore, MainUtils.dpToPx(booksFragment.getContext(), 222.0d), MainUtils.dpToPx(booksFragment.getContext(), 0.0d));
						booksFragment.setupHelper();
						break;
					}
					break;
				}
				break;
			}
			case 21: {
				var fragment = (MyFragment) this.target;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				var app_r = App.instance;
				Intrinsics.checkNotNull(app_r);
				MobclickAgent.onEvent(app_r, "MY_HISTORY_CLICK");
				var context = fragment.requireContext();
				var intent = new Intent(context, ReadRecordActivity.class);
				fragment.startActivity(intent);
				break;
			}
			case 22: {
				var replaceRuleActivity = (ReplaceRuleActivity) this.target;
				Intrinsics.checkNotNullParameter(replaceRuleActivity, "this$0");
				replaceRuleActivity.showMoreMenu();
				break;
			}
			case 23: {
				var checkBox = (SmoothCheckBox) this.target;
				Intrinsics.checkNotNullParameter(checkBox, "this$0");
				// toggle flips checkedState first, so the branch below sees the new value. The
				// tick drawing is reset to zero before either animation starts.
				checkBox.toggle();
				checkBox.drawingTick = false;
				checkBox.tickProgress = 0.0f;
				// When checkedState is now true, progress runs from 1 to 0 over two thirds of
				// animDuration, dividing first: 300 gives 100 times 2, so 200 ms, and 100 gives 33
				// times 2, so 66 ms. The scale dips from 1 to 0.8 and back to 1 over the full
				// duration. A RunnableDispatcher of kind 4 is posted to run once that full
				// duration has passed.
				if (checkBox.checkedState) {
					ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
					valueAnimatorOfFloat.setDuration((checkBox.animDuration / 3) * 2);
					valueAnimatorOfFloat.setInterpolator(new LinearInterpolator());
					valueAnimatorOfFloat.addUpdateListener(new UncheckProgressListener(checkBox));
					valueAnimatorOfFloat.start();
					ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
					valueAnimatorOfFloat2.setDuration(checkBox.animDuration);
					valueAnimatorOfFloat2.setInterpolator(new LinearInterpolator());
					valueAnimatorOfFloat2.addUpdateListener(new UncheckScaleListener(checkBox));
					valueAnimatorOfFloat2.start();
					checkBox.postDelayed(new RunnableDispatcher(checkBox, 4), checkBox.animDuration);
					break;
				} else {
					// Otherwise progress runs from 0 to 1 and the same scale dip plays, both over
					// the full animDuration, with nothing posted afterwards.
					ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
					valueAnimatorOfFloat3.setDuration(checkBox.animDuration);
					valueAnimatorOfFloat3.setInterpolator(new LinearInterpolator());
					valueAnimatorOfFloat3.addUpdateListener(new CheckProgressListener(checkBox));
					valueAnimatorOfFloat3.start();
					ValueAnimator valueAnimatorOfFloat4 = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
					valueAnimatorOfFloat4.setDuration(checkBox.animDuration);
					valueAnimatorOfFloat4.setInterpolator(new LinearInterpolator());
					valueAnimatorOfFloat4.addUpdateListener(new CheckScaleListener(checkBox));
					valueAnimatorOfFloat4.start();
					break;
				}
			}
			default: {
				// Any kind outside 0 to 23 treats target as a PopupState and dismisses it.
				Dialog dialog = (PopupState) this.target;
				dialog.dismiss();
				break;
			}
		}
	}

}
