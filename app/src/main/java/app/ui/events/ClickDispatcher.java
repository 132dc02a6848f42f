/*
 * Routes a view click to one screen action chosen by the fixed kind given at construction, casting
 * the stored target to the type that action needs. Most branches first null-check the target and
 * then call into that screen: they dismiss dialogs, finish activities, launch shelf updates on a
 * view model, stop services or source checks, switch tabs, or post bus events. No state changes
 * between clicks, so one instance can handle any number of clicks.
 */
package app.ui.events;

import helper.BackupHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.seldara.yedw.App;
import com.seldara.yedw.base.BaseViewModel;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.association.ImportReplaceRuleDialog;
import com.seldara.yedw.ui.book.changesource.ChangeChapterSourceDialog;
import com.seldara.yedw.ui.book.group.GroupEditDialog;
import com.seldara.yedw.ui.book.info.BookInfoActivity;
import com.seldara.yedw.ui.book.info.BookInfoViewModel;
import com.seldara.yedw.ui.book.info.edit.BookInfoEditActivity;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.config.AutoReadDialog;
import com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog;
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog;
import com.seldara.yedw.ui.book.read.config.ReadMoreDialog;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceDaoRuFragment;
import com.seldara.yedw.ui.config.BackupConfigActivity;
import com.seldara.yedw.ui.config.DirectLinkUploadConfig;
import com.seldara.yedw.ui.config.SettingActivity;
import com.seldara.yedw.ui.main.fenlei.RankAllTypeCategoryFragment;
import com.seldara.yedw.ui.main.rss.RssFragment;
import com.seldara.yedw.ui.replace.ReplaceRuleActivity;
import com.seldara.yedw.ui.rss.subscription.RuleSubActivity;
import com.seldara.yedw.utils.ViewExtensionsKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import app.bookinfo.AddShelfAction;
import bookinfo.AddShelfCallback;
import bookinfo.AddToShelfAction;
import app.bookinfo.DeleteBookDialog;
import app.bookinfo.OpenTocAction;
import bookinfo.RemoveFromShelfAction;
import bookinfo.RemoveFromShelfCallback;

import coroutine.AppScope;

import dialog.PromptDialog;

import groupedit.GroupDeleteAction;
import groupedit.GroupDeleteAlert;

import kotlin.Pair;


import service.EngineHelper;
import sourcecheck.SourceCheckManager;

import settings.FileSelectContract;


import types.checker.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves many screens. kind picks the branch, and target must have that branch's type
 * or the click throws ClassCastException. Every kind outside 0–21 does nothing.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the field order. A wrong pairing only
     * shows up at click time, as a failed cast.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                // kinds 0 and 1: the ad SDK's own banner-close and video audio-switch clicks (the SDK is a
                // stand-in here; its internals are not served): dropped.
                return;
            case 2:
                ImportReplaceRuleDialog importReplaceRuleDialog = (ImportReplaceRuleDialog) this.target;
                // checkNotNullParameter throws NullPointerException for a null target before any
                // screen method runs; the same guard opens most branches below.
                Intrinsics.checkNotNullParameter(importReplaceRuleDialog, "this$0");
                // dismissAllowingStateLoss still dismisses after the host's state has been saved,
                // where plain dismiss would throw.
                importReplaceRuleDialog.dismissAllowingStateLoss();
                return;
            case 3:
                ChangeChapterSourceDialog changeChapterSourceDialog = (ChangeChapterSourceDialog) this.target;
                Intrinsics.checkNotNullParameter(changeChapterSourceDialog, "this$0");
                ConstraintLayout constraintLayout = changeChapterSourceDialog.getBinding().clToc;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clToc");
                // Makes clToc gone so it stops taking layout space; the dialog itself stays open.
                ViewExtensionsKt.gone(constraintLayout);
                return;
            case 4:
                GroupEditDialog groupEditDialog = (GroupEditDialog) this.target;
                Intrinsics.checkNotNullParameter(groupEditDialog, "this$0");
                // GroupDeleteAction gets the dialog and GroupDeleteAlert gets that action. Only
                // the wrapper is handed to BackupHelper.alert, together with the delete title and
                // the sure_del message, and the alert is shown on the hosting activity.
                GroupDeleteAction deleteAction = new GroupDeleteAction(groupEditDialog);
                Integer deleteTitle = Integer.valueOf((int) R.string.delete);
                GroupDeleteAlert deleteAlert = new GroupDeleteAlert(deleteAction);
                FragmentActivity requireActivity = groupEditDialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                BackupHelper.alert(requireActivity, deleteTitle, Integer.valueOf((int) R.string.sure_del), deleteAlert);
                return;
            case 5:
                BookInfoActivity bookInfoActivity = (BookInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(bookInfoActivity, "this$0");
                // Toggles shelf membership on the view model's inBookshelf flag: the true branch
                // removes the book and returns early, and falling through adds it.
                if (bookInfoActivity.getViewModel().inBookshelf) {
                    App app = App.instance;
                    Intrinsics.checkNotNull(app);
                    // Logs a removal analytics event with the app-wide instance, which must
                    // already be set or checkNotNull throws.
                    MobclickAgent.onEvent(app, "REMOVE_BOOKSHELF_DETAIL");
                    Book value = bookInfoActivity.getViewModel().bookLiveData.getValue();
                    // With no current book the removal is skipped, but the result extra and the
                    // toast below still run.
                    if (value != null) {
                        // A local book goes through a confirmation alert whose handler is
                        // DeleteBookDialog. Any other book is removed by a launched background
                        // task.
                        if (value.isLocalBook()) {
                            BackupHelper.alert(bookInfoActivity, Integer.valueOf((int) R.string.sure), Integer.valueOf((int) R.string.sure_del), new DeleteBookDialog(bookInfoActivity));
                        } else {
                            BookInfoViewModel viewModel = bookInfoActivity.getViewModel();
                            OpenTocAction onRemoved = new OpenTocAction(bookInfoActivity);
                            viewModel.getClass();
                            // Runs RemoveFromShelfAction in the view model's scope.
                            // RemoveFromShelfCallback, wrapping OpenTocAction for this activity,
                            // is registered as the task's success callback.
                            AppScope task = BaseViewModel.launch(viewModel, null, null, new RemoveFromShelfAction(viewModel, false, null), 3);
                            task.success = new AppScope.Callback<>(null, new RemoveFromShelfCallback(onRemoved, null));
                        }
                    }
                    // Puts changeShelf=true on the intent and returns it with result code -1
                    // (Activity.RESULT_OK), so the caller can tell the shelf changed. This and the
                    // toast run at once, without waiting for the confirmation or the background
                    // task.
                    bookInfoActivity.getIntent().putExtra("changeShelf", true);
                    bookInfoActivity.setResult(-1, bookInfoActivity.getIntent());
                    ToastUtils.show(bookInfoActivity, "已移出书架");
                    return;
                }
                BookInfoViewModel shelfViewModel = bookInfoActivity.getViewModel();
                AddShelfAction onAdded = new AddShelfAction(bookInfoActivity);
                shelfViewModel.getClass();
                // Adding mirrors removal: AddToShelfAction runs as a launched task, and
                // AddShelfCallback holding AddShelfAction is set as its success callback. This
                // path sets no result extra and shows no toast.
                AppScope addTask = BaseViewModel.launch(shelfViewModel, null, null, new AddToShelfAction(shelfViewModel, null), 3);
                addTask.success = new AppScope.Callback<>(null, new AddShelfCallback(onAdded, null));
                return;
            case 6:
                BookInfoEditActivity bookInfoEditActivity = (BookInfoEditActivity) this.target;
                Intrinsics.checkNotNullParameter(bookInfoEditActivity, "this$0");
                bookInfoEditActivity.finish();
                return;
            case 7:
                AutoReadDialog autoReadDialog = (AutoReadDialog) this.target;
                Intrinsics.checkNotNullParameter(autoReadDialog, "this$0");
                // Resets the auto-read speed to 38. The slider and ReadBookConfig both hold 38
                // before onSpeedChanged runs.
                autoReadDialog.getBinding().speedProgress.setProgress(38.0f);
                ReadBookConfig.INSTANCE.setAutoReadSpeed(38);
                autoReadDialog.onSpeedChanged();
                return;
            case 8:
                ClickActionConfigDialog clickActionConfigDialog = (ClickActionConfigDialog) this.target;
                Intrinsics.checkNotNullParameter(clickActionConfigDialog, "this$0");
                clickActionConfigDialog.dismissAllowingStateLoss();
                return;
            case 9:
                ReadAloudDialog readAloudDialog = (ReadAloudDialog) this.target;
                Intrinsics.checkNotNullParameter(readAloudDialog, "this$0");
                Class<?> serviceClass = EngineHelper.serviceClass;
                Context requireContext = readAloudDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Stops the read-aloud service through EngineHelper using the dialog's context,
                // taken while the dialog is still showing, and then closes the dialog.
                EngineHelper.stopService(requireContext);
                readAloudDialog.dismissAllowingStateLoss();
                return;
            case 10:
                ReadMoreDialog readMoreDialog = (ReadMoreDialog) this.target;
                Intrinsics.checkNotNullParameter(readMoreDialog, "this$0");
                readMoreDialog.dismiss();
                // The dialog is dismissed first; only then is the stored itemClick callback
                // invoked.
                readMoreDialog.itemClick.onClick();
                return;
            case 11:
                ReadStyleDialog readStyleDialog = (ReadStyleDialog) this.target;
                Intrinsics.checkNotNullParameter(readStyleDialog, "this$0");
                // Passes "0" to setScreenOrientation, then refreshes the background colours and
                // re-applies the read style on the hosting activity.
                config.AnalyticsHelper.setScreenOrientation("0");
                readStyleDialog.updateBgColors();
                // getReadActivity must be non-null, or checkNotNull throws before either style
                // call runs.
                Intrinsics.checkNotNull(readStyleDialog.getReadActivity());
                readStyleDialog.getReadActivity().refreshReadStyle();
                FullBaseReadBookActivity readActivity = readStyleDialog.getReadActivity();
                Intrinsics.checkNotNull(readActivity);
                readActivity.applyReadStyle();
                return;
            case 12:
                BookSourceActivity bookSourceActivity = (BookSourceActivity) this.target;
                Intrinsics.checkNotNullParameter(bookSourceActivity, "this$0");
                bookSourceActivity.finish();
                return;
            case 13:
                BookSourceDaoRuFragment bookSourceDaoRuFragment = (BookSourceDaoRuFragment) this.target;
                Intrinsics.checkNotNullParameter(bookSourceDaoRuFragment, "this$0");
                SourceCheckManager sourceCheckManager = SourceCheckManager.instance;
                Context requireContext2 = bookSourceDaoRuFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // Stopping a source check takes three steps: stop the manager, clear the global
                // checking flag, then redraw every adapter row.
                sourceCheckManager.stop(requireContext2);
                SourceCheckManager.setChecking(false);
                // Rebinds all rows with a payload bundle whose checkSourceMessage is null, so each
                // row can clear its check message through a partial bind. An empty adapter gives a
                // range of zero, and nothing changes.
                bookSourceDaoRuFragment.getAdapter().notifyItemRangeChanged(0, bookSourceDaoRuFragment.getAdapter().getItemCount(), BundleKt.bundleOf(new Pair<>("checkSourceMessage", null)));
                return;
            case 14:
                BackupConfigActivity backupConfigActivity = (BackupConfigActivity) this.target;
                Intrinsics.checkNotNullParameter(backupConfigActivity, "this$0");
                backupConfigActivity.finish();
                return;
            case 15:
                DirectLinkUploadConfig directLinkUploadConfig = (DirectLinkUploadConfig) this.target;
                Intrinsics.checkNotNullParameter(directLinkUploadConfig, "this$0");
                directLinkUploadConfig.dismiss();
                return;
            case 16:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Opens the file picker through the activity's registered launcher, with a
                // FileSelectContract for this activity as input.
                settingActivity.getFileLauncher().launch(new FileSelectContract(settingActivity));
                return;
            case 17:
                RankAllTypeCategoryFragment rankAllTypeCategoryFragment = (RankAllTypeCategoryFragment) this.target;
                Intrinsics.checkNotNullParameter(rankAllTypeCategoryFragment, "this$0");
                // Tab 2 and pager page 2 are set together, so the tab strip and the pager show the
                // same section.
                rankAllTypeCategoryFragment.selectTab(2);
                rankAllTypeCategoryFragment.getBinding().viewPager.setCurrentItem(2);
                return;
            case 18:
                RssFragment rssFragment = (RssFragment) this.target;
                Intrinsics.checkNotNullParameter(rssFragment, "this$0");
                rssFragment.startActivity(new Intent(rssFragment.requireContext(), RuleSubActivity.class));
                return;
            case 19:
                ReplaceRuleActivity replaceRuleActivity = (ReplaceRuleActivity) this.target;
                Intrinsics.checkNotNullParameter(replaceRuleActivity, "this$0");
                // Only announces the deletion: the selected group id is posted on the
                // DELETE_RULE_ALL channel, and observers of that channel act on it.
                LiveEventBus.get("DELETE_RULE_ALL").post(replaceRuleActivity.getSelectedGroupId());
                return;
            case 20:
                // This branch has no null guard, so a null target fails at dismiss.
                PromptDialog promptDialog = (PromptDialog) this.target;
                promptDialog.dismiss();
                return;
            case 21:
                ((RefreshLayout) this.target).getClass();
                return;
        }
    }
}
