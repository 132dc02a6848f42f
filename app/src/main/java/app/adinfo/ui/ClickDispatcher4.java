/*
 * Works the same way as ActionClickListener2 but with its own numbering: the stored kind selects a
 * branch in onClick, and target is cast to that branch's type and acted on. Kinds 0 to 21 have
 * their own branches, and any other value reaches the default, which treats target as a
 * ReplaceRulePopup. Several branches mirror ActionClickListener2 ones with the opposite effect,
 * such as shrinking text where that one grows it, or showing the search bar where that one hides
 * it. A mismatched target type throws ClassCastException only on the click.
 */
package app.adinfo.ui;

import android.content.Intent;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;

/**
 * Dispatcher for an {@link android.view.View.OnClickListener} that runs
 * a click handler's body.
 */
public final class ClickDispatcher4 implements android.view.View.OnClickListener {
  /**
   * Chooses the branch in onClick. Values other than 0 to 21 fall to the default branch.
   */
  public final int kind;
  /**
   * Cast inside onClick to the type its kind expects. Both fields are final, so the pairing never
   * changes.
   */
  public final java.lang.Object target;

  public ClickDispatcher4(java.lang.Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override() public final void onClick(android.view.View view) {
    switch (kind) {
      case 0: {
        NMRewardVideoActivity d0 = (NMRewardVideoActivity)target;
        app.ad.RewardVideoAd adConfig = NMRewardVideoActivity.currentAd;
        // With an ad present, the ad is told about the close before the activity closes it.
        // Without one, the target is only dereferenced, which throws on null, and nothing else
        // happens.
        if (adConfig != null) {
          adConfig.onCloseClicked(d0.adData);
          d0.closeAd();
        } else {
          d0.getClass();
        }
        break;
      }
      case 1: {
        app.ui.click3.BookshelfStore d0 = (app.ui.click3.BookshelfStore)target;
        d0.getClass();
        d0.performAction("user");
        break;
      }
      case 2: {
        ((app.ui.action.AdBridge)target).adTask.holder.action.run();
        break;
      }
      case 3: {
        com.seldara.yedw.ui.about.ReadRecordActivity d0 = (com.seldara.yedw.ui.about.ReadRecordActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        d0.finish();
        break;
      }
      case 4: {
        com.seldara.yedw.ui.association.ImportBookSourceDialog d0 = (com.seldara.yedw.ui.association.ImportBookSourceDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        android.content.Context requireContext = d0.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Shows a loading dialog before the import starts. The holder built below passes both this
        // dialog and the import dialog on to the success callback.
        com.seldara.yedw.widget.LoadingDialog loadingDialog = new com.seldara.yedw.widget.LoadingDialog(requireContext);
        loadingDialog.show();
        com.seldara.yedw.ui.association.ImportBookSourceViewModel vm = d0.getViewModel();
        v4.ImportSourceDialogHolder importToMainHolder = new v4.ImportSourceDialogHolder(loadingDialog, d0);
        vm.getClass();
        // Starts the import task in the view model's scope and returns an AppScope handle. The
        // success callback is attached to that handle after the launch call.
        coroutine.AppScope doc = com.seldara.yedw.base.BaseViewModel.launch(vm, null, null, new v4.ImportSourceTask(vm, null), 3);
        v4.ImportSourceCallback importToMainCallback = new v4.ImportSourceCallback(importToMainHolder, null);
        doc.success = new coroutine.AppScope.Callback<>(null, importToMainCallback);
        break;
      }
      case 5: {
        com.seldara.yedw.ui.book.audio.AudioPlayActivity d0 = (com.seldara.yedw.ui.book.audio.AudioPlayActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        d0.finish();
        break;
      }
      case 6: {
        com.seldara.yedw.ui.book.changesource.ChangeBookSourceDialog d0 = (com.seldara.yedw.ui.book.changesource.ChangeBookSourceDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Clears both toolbar title and subtitle by setting them to empty strings.
        d0.getBinding().toolBar.setTitle("");
        d0.getBinding().toolBar.setSubtitle("");
        break;
      }
      case 7: {
        com.seldara.yedw.ui.book.changesource.ChangeSourceActivity d0 = (com.seldara.yedw.ui.book.changesource.ChangeSourceActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        android.widget.RelativeLayout relativeLayout = d0.getBinding().llTop;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.llTop");
        com.seldara.yedw.utils.ViewExtensionsKt.gone(relativeLayout);
        android.widget.LinearLayout linearLayout = d0.getBinding().llSearchBook;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llSearchBook");
        com.seldara.yedw.utils.ViewExtensionsKt.visible(linearLayout);
        break;
      }
      case 8: {
        com.seldara.yedw.ui.book.local.ImportBookActivity d0 = (com.seldara.yedw.ui.book.local.ImportBookActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        d0.finish();
        break;
      }
      case 9: {
        com.seldara.yedw.ui.book.read.ReadMenu d0 = (com.seldara.yedw.ui.book.read.ReadMenu)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        app.read.listeners.ReadMoreMenuListener callback = new app.read.listeners.ReadMoreMenuListener(d0);
        com.seldara.yedw.ui.book.read.config.ReadMoreDialog readMoreDialog = new com.seldara.yedw.ui.book.read.config.ReadMoreDialog(callback);
        // The menu dialog is shown only when an activity can be found for the menu view. Otherwise
        // the click does nothing.
        androidx.appcompat.app.AppCompatActivity appCompatActivity = com.seldara.yedw.utils.ViewExtensionsKt.getActivity(d0);
        if (appCompatActivity != null) {
          util.DialogUtils.showDialog(appCompatActivity, readMoreDialog);
        }
        break;
      }
      case 10: {
        com.seldara.yedw.ui.book.read.SearchMenu.handleClick(((com.seldara.yedw.ui.book.read.SearchMenu)target));
        break;
      }
      case 11: {
        com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog d0 = (com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Hands the clicked view to the listener, as kind 9 does in ActionClickListener2.
        d0.selectAction(new app.readconfig.listeners.ClickActionListener(d0, view));
        break;
      }
      case 12: {
        com.seldara.yedw.ui.book.read.config.ReadLightDialog d0 = (com.seldara.yedw.ui.book.read.config.ReadLightDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        types.checker.ToastUtils.showToast(d0.getActivity(), "请先取消跟随系统");
        break;
      }
      case 13: {
        com.seldara.yedw.ui.book.read.config.ReadStyleDialog d0 = (com.seldara.yedw.ui.book.read.config.ReadStyleDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        com.seldara.yedw.help.ReadBookConfig readBookConfig = com.seldara.yedw.help.ReadBookConfig.INSTANCE;
        // Keeps the text size at 5 or more: 6 becomes 5, and at 5 the click changes nothing and
        // posts no events.
        if (readBookConfig.getTextSize() > 5) {
          com.seldara.yedw.App app = com.seldara.yedw.App.instance;
          kotlin.jvm.internal.Intrinsics.checkNotNull(app);
          com.umeng.analytics.MobclickAgent.onEvent(app, "FONT_SIZE_DOWN");
          readBookConfig.setTextSize(readBookConfig.getTextSize() - 1);
          d0.updateTextSizeText();
          java.lang.Boolean res = java.lang.Boolean.TRUE;
          com.jeremyliao.liveeventbus.LiveEventBus.get("upConfig").post(res);
        }
        break;
      }
      case 14: {
        com.seldara.yedw.ui.book.search.ResultActivity d0 = (com.seldara.yedw.ui.book.search.ResultActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Clears the search text and stops the refresh the same way as kind 12 in
        // ActionClickListener2, but logs no analytics event.
        d0.getBinding().searchInput.setText("");
        search.RefreshController refreshController = d0.getViewModel().refreshController;
        refreshController.cancel();
        search.RefreshController.RefreshCallback refreshCallback = refreshController.callback;
        if (refreshCallback != null) {
          refreshCallback.onStop();
        }
        android.widget.LinearLayout linearLayout = d0.getBinding().refreshProgressBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.refreshProgressBar");
        com.seldara.yedw.utils.ViewExtensionsKt.gone(linearLayout);
        break;
      }
      case 15: {
        com.seldara.yedw.ui.book.search.SearchActivity d0 = (com.seldara.yedw.ui.book.search.SearchActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Asks for confirmation first. ClearHistoryAction receives the activity and is passed as
        // the dialog's action.
        d0.showConfirmDialog("是否清除搜索历史？", "取消", "确定", new searchui.ClearHistoryAction(d0));
        break;
      }
      case 16: {
        com.seldara.yedw.ui.book.toc.TocActivity d0 = (com.seldara.yedw.ui.book.toc.TocActivity)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        // Only clears the query and hides the keyboard. Which panel is visible does not change
        // here.
        d0.getBinding().searchInput.setText("");
        android.view.View peekDecorView = d0.getCurrentFocus();
        if (peekDecorView != null) {
          com.seldara.yedw.utils.ViewExtensionsKt.hideSoftInput(peekDecorView);
        }
        break;
      }
      case 17: {
        com.seldara.yedw.databinding.DialogCheckSourceConfigBinding d0 = (com.seldara.yedw.databinding.DialogCheckSourceConfigBinding)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "$this_run");
        // Keeps at least one option on: if both are unchecked after the click, checkDiscovery is
        // checked again.
        if (!d0.checkSearch.isChecked() && !d0.checkDiscovery.isChecked()) {
          d0.checkDiscovery.setChecked(true);
        }
        break;
      }
      case 18: {
        com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment d0 = (com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        com.seldara.yedw.App app = com.seldara.yedw.App.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(app);
        com.umeng.analytics.MobclickAgent.onEvent(app, "BOOK_SHELF_SEARCH");
        android.content.Context requireContext = d0.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Opens search with the current shelf search text, converted with toString, and
        // Boolean.TRUE as the third argument.
        com.seldara.yedw.ui.book.search.SearchActivity.Companion.start(requireContext, d0.getBinding().searchInput.getText().toString(), java.lang.Boolean.TRUE);
        break;
      }
      case 19: {
        com.seldara.yedw.ui.main.my.MyFragment d0 = (com.seldara.yedw.ui.main.my.MyFragment)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        com.seldara.yedw.App app = com.seldara.yedw.App.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(app);
        com.umeng.analytics.MobclickAgent.onEvent(app, "MY_SETTINGS_CLICK");
        android.content.Context requireContext = d0.requireContext();
        // Logs the analytics event before opening the settings screen.
        d0.startActivity(new Intent(requireContext, com.seldara.yedw.ui.config.SettingActivity.class));
        break;
      }
      case 20: {
        com.seldara.yedw.ui.rss.source.manage.GroupManageDialog d0 = (com.seldara.yedw.ui.rss.source.manage.GroupManageDialog)target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d0, "this$0");
        d0.dismissAllowingStateLoss();
        break;
      }
      case 21: {
        prompt.PopupState d0 = (prompt.PopupState)target;
        // Clears confirmed before closing, so the popup's stored result reads as not confirmed.
        d0.confirmed = false;
        d0.close();
        break;
      }
      default: {
        app.ui.popup.ReplaceRulePopup d0 = (app.ui.popup.ReplaceRulePopup)target;
        // Dismisses the popup first and then notifies its listener. The listener is called without
        // a null check.
        d0.dismiss();
        d0.listener.onAction();
        break;
      }
    }
  }
}
