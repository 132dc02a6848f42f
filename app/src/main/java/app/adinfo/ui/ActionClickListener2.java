/*
 * Routes one click to one of many screen actions. The constructor stores a target object and an
 * integer kind, and onClick switches on kind, casts target to the type that branch expects and
 * runs that branch's action on it. Both fields are final, so each instance stays tied to one
 * branch for its whole life. Kinds 0 to 20 have their own branches, and every other value falls to
 * the default, which treats target as a PopupState. A target whose type does not match its kind
 * fails with a ClassCastException on the click, not at construction.
 */
package app.adinfo.ui;

import app.ad.task.AdErrorReports;
import com.alliance.ssp.ad.activity.NMRewardVideoActivity;

import java.util.Iterator;

/**
 * Dispatcher for an {@link android.view.View.OnClickListener} that runs
 * a click handler's body.
 */
public final class ActionClickListener2 implements android.view.View.OnClickListener {
  /**
   * Selects the switch branch in onClick. Any value outside 0 to 20, negatives included, reaches
   * the default branch.
   */
  public final int kind;
  /**
   * The object the chosen branch acts on. It is stored untyped and cast inside onClick, so the
   * caller must pair each kind with the matching type.
   */
  public final java.lang.Object target;

  public ActionClickListener2(java.lang.Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The view argument is passed on only by kind 9. Every other branch ignores which view was
   * clicked.
   */
  @Override() public final void onClick(android.view.View view) {
    switch (kind) {
      case 0: {
        NMRewardVideoActivity d0 = (NMRewardVideoActivity)target;
        app.ad.RewardVideoAd adConfig = NMRewardVideoActivity.currentAd;
        // Dereferences the activity, so a null target throws here before any ad or presenter state
        // changes.
        d0.getClass();
        player2.AdPresenter adPresenter = d0.presenter;
        // The presenter may be absent, so playback is stopped only when one exists.
        if (adPresenter != null) {
          adPresenter.stop();
        }
        // Without a current ad there is nothing to report or finish, and the click only stops
        // playback.
        if (NMRewardVideoActivity.currentAd != null) {
          // Removing the activity's callback can throw. The exception is caught and reported so
          // that the skip, release and finish steps below still run.
          try {
            adreward.AdConfig.callbacks.remove(d0.callback);
          } catch (java.lang.Exception e) {
            com.alliance.ssp.ad.manager.AdErrorInfo adErrorInfo = new com.alliance.ssp.ad.manager.AdErrorInfo();
            AdErrorReports.reportWithMessage(e, new java.lang.StringBuilder("NMRewardVideoActivity 006: "), adErrorInfo, "004", e);
          }
          app.ad.RewardVideoAd rewardVideoAd = NMRewardVideoActivity.currentAd;
          rewardVideoAd.report(rewardVideoAd.adSlot);
          // After reporting the slot, the ad is told about the skip, released, tracked and then
          // finished, in that order. The static field is read again at each step rather than
          // cached once.
          NMRewardVideoActivity.currentAd.onSkipClicked(d0.adData);
          NMRewardVideoActivity.currentAd.release();
          app.ad.RewardVideoAd rewardVideoAd2 = NMRewardVideoActivity.currentAd;
          new com.alliance.ssp.ad.manager.AdErrorInfo().track(3, 1, rewardVideoAd2.adSlot, rewardVideoAd2.adRequest, "");
          NMRewardVideoActivity.currentAd.onFinished();
        }
        break;
      }
      case 1: {
        com.seldara.yedw.ui.association.ImportBookSourceDialog d0 = (com.seldara.yedw.ui.association.ImportBookSourceDialog)target;
        // Fails at once if target is null, before any view-model access.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // A true result means every entry in selectStatus is true. An empty list leaves it true,
        // because the loop finds no false entry.
        boolean isSelectAll = true;
        Iterator<Boolean> it = d0.getViewModel().selectStatus.iterator();
        while (true) {
          if (!it.hasNext()) break;
          if (!it.next()) {
            isSelectAll = false;
            break;
          }
        }
        // Sets every entry to the opposite of isSelectAll, so a full selection is cleared and any
        // partial selection becomes full. For example, [true, false, true] gives isSelectAll
        // false, and all three entries become true.
        int index = 0;
        for (java.lang.Object item : d0.getViewModel().selectStatus) {
          int i = index + 1;
          // The index turns negative only after more than Integer.MAX_VALUE items. It then throws
          // instead of writing to a wrapped index.
          if (index < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
            throw null;
          }
          boolean value = (Boolean)item;
          // Only entries that differ from the target value are written, so entries already correct
          // are left untouched.
          if (value != (!isSelectAll)) {
            d0.getViewModel().selectStatus.set(index, (!isSelectAll));
          }
          index = i;
        }
        // The whole list is redrawn because any number of rows may have changed. The selected
        // count is refreshed afterwards.
        com.seldara.yedw.ui.association.ImportBookSourceDialog.SourcesAdapter sourcesAdapter = (com.seldara.yedw.ui.association.ImportBookSourceDialog.SourcesAdapter)d0.getAdapterLazy().getValue();
        sourcesAdapter.notifyDataSetChanged();
        d0.updateSelectCount();
        break;
      }
      case 2: {
        com.seldara.yedw.ui.association.ImportRssSourceDialog d0 = (com.seldara.yedw.ui.association.ImportRssSourceDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        d0.dismissAllowingStateLoss();
        break;
      }
      case 3: {
        com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity d0 = (com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        d0.finish();
        break;
      }
      case 4: {
        com.seldara.yedw.ui.book.changesource.ChangeSourceActivity d0 = (com.seldara.yedw.ui.book.changesource.ChangeSourceActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Shows the top bar and hides the search bar. Kind 7 in ClickDispatcher4 does the reverse.
        android.widget.RelativeLayout relativeLayout = d0.getBinding().llTop;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.llTop");
        com.seldara.yedw.utils.ViewExtensionsKt.visible(relativeLayout);
        android.widget.LinearLayout linearLayout = d0.getBinding().llSearchBook;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llSearchBook");
        com.seldara.yedw.utils.ViewExtensionsKt.gone(linearLayout);
        break;
      }
      case 5: {
        com.seldara.yedw.ui.book.local.ImportBookActivity d0 = (com.seldara.yedw.ui.book.local.ImportBookActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        helper.BackupHelper.launch(d0.folderLauncher);
        break;
      }
      case 6: {
        com.seldara.yedw.ui.book.read.ReadMenu.onNightModeClick(((com.seldara.yedw.ui.book.read.ReadMenu)target));
        break;
      }
      case 7: {
        com.seldara.yedw.ui.book.read.SearchMenu.handleClick(((com.seldara.yedw.ui.book.read.SearchMenu)target));
        break;
      }
      case 8: {
        com.seldara.yedw.ui.book.read.config.BgTextConfigDialog d0 = (com.seldara.yedw.ui.book.read.config.BgTextConfigDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // deleteDur decides whether a deletion happened. Only then is the config-change event
        // posted and the dialog closed. Otherwise a toast explains why nothing was deleted.
        boolean canDelete = com.seldara.yedw.help.ReadBookConfig.INSTANCE.deleteDur();
        if (canDelete) {
          java.lang.Boolean res = java.lang.Boolean.TRUE;
          com.jeremyliao.liveeventbus.LiveEventBus.get("upConfig").post(res);
          d0.dismissAllowingStateLoss();
        } else {
          types.checker.ToastUtils.showToast(d0.requireContext(), "数量已是最少,不能删除.");
        }
        break;
      }
      case 9: {
        com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog d0 = (com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Hands the clicked view to the listener so the chosen action can be tied to that view.
        d0.selectAction(new app.readconfig.listeners.ClickActionListener(d0, view));
        break;
      }
      case 10: {
        com.seldara.yedw.ui.book.read.config.ReadLightDialog d0 = (com.seldara.yedw.ui.book.read.config.ReadLightDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Only shows a toast. No light setting is changed here.
        types.checker.ToastUtils.showToast(d0.getActivity(), "请先取消跟随系统");
        break;
      }
      case 11: {
        com.seldara.yedw.ui.book.read.config.ReadStyleDialog d0 = (com.seldara.yedw.ui.book.read.config.ReadStyleDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        com.seldara.yedw.help.ReadBookConfig readBookConfig = com.seldara.yedw.help.ReadBookConfig.INSTANCE;
        // Caps the text size at 50: a size of 49 becomes 50, and at 50 the click does nothing,
        // with no analytics event and no config event.
        if (readBookConfig.getTextSize() < 50) {
          com.seldara.yedw.App app = com.seldara.yedw.App.instance;
          kotlin.jvm.internal.Intrinsics.checkNotNull(app);
          com.umeng.analytics.MobclickAgent.onEvent(app, "FONT_SIZE_UP");
          // The size is written before the label is refreshed and before the upConfig event is
          // posted, so both of those read the new value.
          readBookConfig.setTextSize(readBookConfig.getTextSize() + 1);
          d0.updateTextSizeText();
          java.lang.Boolean res = java.lang.Boolean.TRUE;
          com.jeremyliao.liveeventbus.LiveEventBus.get("upConfig").post(res);
        }
        break;
      }
      case 12: {
        com.seldara.yedw.ui.book.search.ResultActivity d0 = (com.seldara.yedw.ui.book.search.ResultActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        search.RefreshController refreshController = d0.getViewModel().refreshController;
        // Cancels the refresh first and then tells its callback, if one is set, that it stopped.
        // After that the progress bar is hidden and an analytics event is logged.
        refreshController.cancel();
        search.RefreshController.RefreshCallback refreshCallback = refreshController.callback;
        if (refreshCallback != null) {
          refreshCallback.onStop();
        }
        android.widget.LinearLayout linearLayout = d0.getBinding().refreshProgressBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.refreshProgressBar");
        com.seldara.yedw.utils.ViewExtensionsKt.gone(linearLayout);
        com.seldara.yedw.App app = com.seldara.yedw.App.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(app);
        com.umeng.analytics.MobclickAgent.onEvent(app, "SEARCH_STOP");
        break;
      }
      case 13: {
        com.seldara.yedw.ui.book.bookmark.BookmarkDialog d0 = (com.seldara.yedw.ui.book.bookmark.BookmarkDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        d0.dismiss();
        break;
      }
      case 14: {
        com.seldara.yedw.ui.book.toc.TocActivity d0 = (com.seldara.yedw.ui.book.toc.TocActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        android.widget.LinearLayout linearLayout = d0.getBinding().llSearchBook;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llSearchBook");
        com.seldara.yedw.utils.ViewExtensionsKt.gone(linearLayout);
        // Hides the search bar, shows the top bar and clears the search text. The keyboard is
        // hidden only when some view holds focus, because getCurrentFocus returns null otherwise.
        android.widget.RelativeLayout relativeLayout = d0.getBinding().llTop;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.llTop");
        com.seldara.yedw.utils.ViewExtensionsKt.visible(relativeLayout);
        d0.getBinding().searchInput.setText("");
        android.view.View peekDecorView = d0.getCurrentFocus();
        if (peekDecorView != null) {
          com.seldara.yedw.utils.ViewExtensionsKt.hideSoftInput(peekDecorView);
        }
        break;
      }
      case 15: {
        com.seldara.yedw.ui.config.BackupConfigActivity d0 = (com.seldara.yedw.ui.config.BackupConfigActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Highlights the first tab and dims the second. Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so
        // the sizes are 16dp for tv1 and 14dp for tv2. iv12 and lin1 are shown, and iv22 and lin2
        // are hidden.
        d0.getBinding().tv1.setTextColor(d0.getResources().getColor(com.yystv.www.R.color.text_title));
        d0.getBinding().tv1.setTextSize(1, 16f);
        android.widget.ImageView imageView = d0.getBinding().iv12;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv12");
        com.seldara.yedw.utils.ViewExtensionsKt.visible(imageView);
        android.widget.LinearLayout linearLayout = d0.getBinding().lin1;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.lin1");
        com.seldara.yedw.utils.ViewExtensionsKt.visible(linearLayout);
        d0.getBinding().tv2.setTextColor(d0.getResources().getColor(com.yystv.www.R.color.color_999999));
        d0.getBinding().tv2.setTextSize(1, 14f);
        android.widget.ImageView imageView2 = d0.getBinding().iv22;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iv22");
        com.seldara.yedw.utils.ViewExtensionsKt.gone(imageView2);
        android.widget.LinearLayout linearLayout2 = d0.getBinding().lin2;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.lin2");
        com.seldara.yedw.utils.ViewExtensionsKt.gone(linearLayout2);
        break;
      }
      case 16: {
        com.seldara.yedw.databinding.DialogCheckSourceConfigBinding d0 = (com.seldara.yedw.databinding.DialogCheckSourceConfigBinding)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "$this_run");
        // If this click left both options unchecked, checkSearch is checked again, so at least one
        // of the two always stays on. Kind 17 in ClickDispatcher4 does the same with
        // checkDiscovery.
        if (!d0.checkSearch.isChecked() && !d0.checkDiscovery.isChecked()) {
          d0.checkSearch.setChecked(true);
        }
        break;
      }
      case 17: {
        com.seldara.yedw.ui.config.HelpActivity d0 = (com.seldara.yedw.ui.config.HelpActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        d0.finish();
        break;
      }
      case 18: {
        com.seldara.yedw.ui.main.MainActivity d0 = (com.seldara.yedw.ui.main.MainActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // With nothing selected, only a toast is shown. Otherwise an analytics event is logged and
        // a blocking confirmation dialog opens, with MainUtils handling the answer.
        if (d0.selectSize == 0) {
          types.checker.ToastUtils.showToast(d0, "请先选择要删除的书籍");
        } else {
          com.seldara.yedw.App app = com.seldara.yedw.App.instance;
          kotlin.jvm.internal.Intrinsics.checkNotNull(app);
          com.umeng.analytics.MobclickAgent.onEvent(app, "BOOK_SHELF_DELETE");
          d0.showBlockingDialog("所选书籍将移除书架，\n请问是否继续？", "确定", "取消", new main.MainUtils());
        }
        break;
      }
      case 19: {
        com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment d0 = (com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Toggles the shelf layout: the current list-mode flag decides which analytics event is
        // logged and is stored inverted under is_list. Mode 0 is Context.MODE_PRIVATE.
        boolean miShelf = config.AdHelper.isListMode(d0.getContext());
        if (miShelf) {
          com.seldara.yedw.App app = com.seldara.yedw.App.instance;
          kotlin.jvm.internal.Intrinsics.checkNotNull(app);
          com.umeng.analytics.MobclickAgent.onEvent(app, "BOOK_SHELF_GRID");
          android.content.SharedPreferences sharedPref = d0.getContext().getSharedPreferences("system_config", 0);
          android.content.SharedPreferences.Editor editor = sharedPref.edit();
          editor.putBoolean("is_list", false);
          // apply updates the in-memory preferences at once and writes to disk in the background.
          // Reads through the same preferences after this line therefore already see the new flag.
          editor.apply();
        } else {
          com.seldara.yedw.App app = com.seldara.yedw.App.instance;
          kotlin.jvm.internal.Intrinsics.checkNotNull(app);
          com.umeng.analytics.MobclickAgent.onEvent(app, "BOOK_SHELF_LIST");
          android.content.SharedPreferences sharedPref = d0.getContext().getSharedPreferences("system_config", 0);
          android.content.SharedPreferences.Editor editor = sharedPref.edit();
          editor.putBoolean("is_list", true);
          editor.apply();
        }
        // The list is rebuilt only after the flag has been saved, so it picks up the new layout.
        d0.setupRecyclerView();
        d0.reloadBooks();
        break;
      }
      case 20: {
        com.seldara.yedw.ui.replace.ReplaceRuleActivity d0 = (com.seldara.yedw.ui.replace.ReplaceRuleActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        d0.finish();
        break;
      }
      default: {
        // Also catches every kind without its own branch. It passes the popup's confirmed flag to
        // its listener, and it does nothing when no listener is set.
        prompt.PopupState d0 = (prompt.PopupState)target;
        prompt.PopupState.DialogListener dialogListener = d0.listener;
        if (dialogListener != null) {
          dialogListener.onResult(d0.confirmed);
        }
        break;
      }
    }
  }
}
