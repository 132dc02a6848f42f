/*
 * Routes a view click to one of many screens or dialogs, chosen by an integer kind that is fixed
 * at construction together with the object the click acts on. Each numbered case casts target to
 * the one type that case expects, then finishes, toggles or reconfigures that object, or launches
 * background work through it. Any kind outside 0 to 27 treats target as a Function1 and hands it
 * the clicked view. Both fields are final, so a handler always performs the same action. A kind
 * paired with the wrong target type only fails, with a ClassCastException, when the view is
 * clicked.
 */
package app.adinfo.ui;

import app.ad.task.AdErrorReports;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;
import com.seldara.yedw.App;
import com.seldara.yedw.base.BaseViewModel;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.data.entities.BookSource;
import com.seldara.yedw.data.entities.ReplaceRule;
import com.seldara.yedw.databinding.ActivityReplaceEditBinding;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.about.DisclaimerActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceAdapter;
import com.seldara.yedw.ui.book.audio.AudioPlayActivity;
import com.seldara.yedw.ui.book.bookmark.BookmarkDetailActivity;
import com.seldara.yedw.ui.book.changesource.ChangeSourceActivity;
import com.seldara.yedw.ui.book.group.GroupSelectDialog;
import com.seldara.yedw.ui.book.read.ContentEditDialog;
import com.seldara.yedw.ui.book.read.ReadMenu;
import com.seldara.yedw.ui.book.read.SearchMenu;
import com.seldara.yedw.ui.book.read.config.BgTextConfigDialog;
import com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog;
import com.seldara.yedw.ui.book.read.config.ReadLightDialog;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.read.config.SpeakEngineDialog;
import com.seldara.yedw.ui.book.search.ResultActivity;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceViewModel;
import com.seldara.yedw.ui.book.toc.TocActivity;
import com.seldara.yedw.ui.config.BackupConfigActivity;
import com.seldara.yedw.ui.config.DrainageActivity;
import com.seldara.yedw.ui.config.UpgradeActivity;
import com.seldara.yedw.ui.main.MainActivity;
import com.seldara.yedw.ui.main.fenlei.FenLeiChildActivity;
import com.seldara.yedw.ui.main.fenlei.SubCategoryAdapter;
import com.seldara.yedw.ui.main.my.MyFragment;
import com.seldara.yedw.ui.replace.ReplaceRuleActivity;
import com.seldara.yedw.ui.replace.edit.ReplaceEditActivity;
import com.seldara.yedw.ui.replace.edit.ReplaceEditViewModel;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import app.ui.action.AnimatedAdView;
import app.ui.action.CheckableItem;

import backup.BackupCompletion;
import backup.BackupExportBlock;

import bookmark.BookmarkDetailBlock;

import config.ReadConfigStore;

import coroutine.AppScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import dialogs.MessageDialog;

import app.ad.task.CallbackDispatcher;

import kotlin.jvm.functions.Function1;

import read.ContentEditBlock;

import app.readconfig.listeners.ClickActionListener;
import readconfig.PresetSelectListener;

import replace.ReplaceErrorHandler;
import replace.ReplaceSaveBlock;
import replace.ReplaceSaveCallback;

import searchgroup.SearchGroupSelectListener;

import d1.AdLogger;

import n4.AudioPlayController;
import service.EngineHelper;
import reader.ReadAloudController;

import prefs.SharedPrefs;
import types.checker.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks by delegating to a referenced lambda or method.
 *
 */
public final class ViewClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: each value from 0 to 27 expects its own target type, and any
     * other value falls through to the Function1 default.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; it is cast only at click time, not when the handler is
     * built.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then kind, which is the reverse of the field order.
     */
    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The cast sits outside the try below, so a wrong target type is not caught by
                // that block.
                NMRewardVideoActivity activity = (NMRewardVideoActivity) target;
                // X is a static field read from the activity class, not from the instance; when it
                // is null the whole case does nothing.
                app.ad.RewardVideoAd adConfig2 = NMRewardVideoActivity.X;
                if (adConfig2 != null) {
                    adConfig2.x = "user";
                    try {
                        adConfig2.n = true;
                        int state = activity.I;
                        if (state == 0) {
                            adConfig2.f0(activity.n);
                            activity.d();
                        } else if (state == 1) {
                            // Toggles L; for example, L false becomes true and calls K and sets
                            // the label on y, and the next click turns it back to false and calls
                            // M. k0 runs on both paths.
                            boolean paused = !activity.L;
                            activity.L = paused;
                            if (paused) {
                                adConfig2.K();
                                activity.y.setText("下载暂停");
                            } else {
                                adConfig2.M();
                            }
                            NMRewardVideoActivity.X.k0();
                        } else {
                            adConfig2.O();
                            NMRewardVideoActivity.X.I();
                            NMRewardVideoActivity.X.k0();
                            NMRewardVideoActivity.X.B = true;
                            activity.d();
                        }
                    } catch (Exception e) {
                        // Any exception thrown after the null check is reported through
                        // AdErrorReports with the "NMRewardVideoActivity 005: " prefix and code
                        // "004", so it does not leave onClick.
                        com.alliance.ssp.ad.manager.e_2 errorInfo = new com.alliance.ssp.ad.manager.e_2();
                        AdErrorReports.reportWithMessage(e, new StringBuilder("NMRewardVideoActivity 005: "), errorInfo,
                                "004", e);
                    }
                }
                break;
            }
            case 1: {
                CheckableItem item = (CheckableItem) target;
                // With no listener set, the click is ignored.
                CheckableItem.OnItemSelectedListener onItemSelectedListener = item.listener;
                if (onItemSelectedListener != null) {
                    // perform action with position
                    CallbackDispatcher dispatcher = (CallbackDispatcher) onItemSelectedListener;
                    // The listener must also be a CallbackDispatcher; it receives the item's own
                    // index and false.
                    int position = item.index;
                    dispatcher.dispatchAction(position, false);
                }
                break;
            }
            case 2:
                AnimatedAdView animatedAdView = (AnimatedAdView) target;
                // The click is delegated entirely to the view's stored clickAction.
                animatedAdView.clickAction.perform();
                break;
            case 3:
                DisclaimerActivity activity = (DisclaimerActivity) target;
                activity.finish();
                break;
            case 4:
                AudioPlayActivity activity1 = (AudioPlayActivity) target;
                // The adjusted flag alternates, so successive clicks call adjust with +1.0, then
                // -1.0, and so on, giving a net change of zero after every two clicks.
                if (activity1.adjusted) {
                    AudioPlayController.adjust(activity1, -1.0f);
                    activity1.adjusted = false;
                } else {
                    AudioPlayController.adjust(activity1, 1.0f);
                    activity1.adjusted = true;
                }
                break;
            case 5:
                BookmarkDetailActivity activity2 = (BookmarkDetailActivity) target;
                // The activity itself serves as the coroutine scope, so the BookmarkDetailBlock
                // work is tied to that activity; DEFAULT start schedules it at once.
                BuildersKt.launch(activity2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkDetailBlock(activity2, null));
                break;
            case 6:
                ChangeSourceActivity activity3 = (ChangeSourceActivity) target;
                activity3.finish();
                break;
            case 7:
                GroupSelectDialog dialog = (GroupSelectDialog) target;
                GroupSelectDialog.Callback callback = dialog.callback;
                // The dialog is dismissed whether or not a callback is set;
                // dismissAllowingStateLoss avoids the exception that dismiss would throw after
                // state has been saved.
                if (callback != null) {
                    callback.onGroupSelected(dialog.requestCode, dialog.selectedGroup);
                }
                dialog.dismissAllowingStateLoss();
                break;
            case 8:
                ContentEditDialog dialog1 = (ContentEditDialog) target;
                // Same pattern as case 5, with the dialog as scope and ContentEditBlock as the
                // work.
                BuildersKt.launch(dialog1, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentEditBlock(dialog1, null));
                break;
            case 9:
                // Static helpers on ReadMenu and SearchMenu receive the instance as their
                // argument.
                ReadMenu.onBackClick((ReadMenu) target);
                break;

            case 10:
                SearchMenu.handleClick((SearchMenu) target);
                break;

            case 11:
                BgTextConfigDialog bgTextConfigDialog = ((BgTextConfigDialog) target);
                App.instance.getClass();
                // The analytics event is sent before the preset list is built, so it fires even
                // when the selector is not shown.
                MobclickAgent.onEvent(App.instance, "DEFAULT_RESUME");
                // Names are collected in the same order as configs, and the selector receives both
                // the names and the configs list.
                List<ReadBookConfig.Config> configs = (List<ReadBookConfig.Config>) ReadConfigStore.configs.getValue();
                ArrayList arrayList = new ArrayList<>(configs.size());
                for (ReadBookConfig.Config it : configs) {
                    arrayList.add(it.getName());
                }
                Context dialogContext = bgTextConfigDialog.getContext();
                // getContext returns null when the fragment is not attached; in that case no
                // selector is shown.
                if (dialogContext == null) break;
                AdLogger.selector(dialogContext, "选择预设布局", arrayList, new PresetSelectListener(configs, bgTextConfigDialog));
                break;

            case 12:
                ClickActionConfigDialog clickActionConfigDialog = ((ClickActionConfigDialog) target);
                // The clicked view is passed into the listener together with the dialog.
                clickActionConfigDialog.selectAction(new ClickActionListener(clickActionConfigDialog, view));
                break;

            case 13:
                ReadLightDialog readLightDialog = ((ReadLightDialog) target);
                Context context = readLightDialog.requireContext();
                // Stores the inverse of the current auto-brightness value; the event below reads
                // isBrightnessAuto after this write.
                SharedPrefs.putPrefBoolean(context, "brightnessAuto", !readLightDialog.isBrightnessAuto());
                App.instance.getClass();
                MobclickAgent.onEvent(App.instance, "BRIGHTNESS_SYSTEM_CLICK", String.valueOf(readLightDialog.isBrightnessAuto()));
                // Views are refreshed only after the preference has been written.
                readLightDialog.updateViews();
                break;

            case 14:
                ReadStyleDialog dialog2 = (ReadStyleDialog) target;
                dialog2.dismiss();
                break;

            case 15:
                SpeakEngineDialog dialog3 = ((SpeakEngineDialog) target);
                // Clears the tts engine on the current read-aloud book, if there is one, before
                // the selection is stored app-wide under appTtsEngine.
                Book book = ReadAloudController.book;
                if (book != null) {
                    book.setTtsEngine(null);
                }
                String str = dialog3.selectedEngine;
                Context context1 = App.instance;
                context1.getClass();
                SharedPrefs.putPrefString(context1, "appTtsEngine", str);
                // The adapter and EngineHelper are refreshed before the dialog is dismissed.
                dialog3.adapter.refresh();
                EngineHelper.refresh();
                dialog3.dismissAllowingStateLoss();
                break;

            case 16:
                ResultActivity activity4 = ((ResultActivity) target);
                activity4.finish();
                break;

            case 17:
                SearchActivity activity5 = ((SearchActivity) target);
                App.instance.getClass();
                MobclickAgent.onEvent(App.instance, "SEARCH_SOURCE");
                // The dialog is built from the activity's group and source names plus the saved
                // searchGroup preference, which is null when unset.
                MessageDialog messageDialog = new MessageDialog(activity5, activity5.groupNames, activity5.sourceNames, SharedPrefs.getPrefString(activity5, "searchGroup", null));
                messageDialog.setOnSelectListener(new SearchGroupSelectListener(activity5, messageDialog));
                messageDialog.show();
                break;

            case 18:
                BookSourceActivity activity6 = ((BookSourceActivity) target);
                BookSourceAdapter bookNewSourceAdapter = activity6.sourceAdapter;
                bookNewSourceAdapter.getClass();
                // Disables every source currently in the adapter's list, with one updateSource
                // call per source; an empty list changes nothing.
                for (BookSource bookSource : (ArrayList<BookSource>) bookNewSourceAdapter.getItems()) {
                    bookSource.setEnabled(false);
                    ((BookSourceViewModel)activity6.viewModelDelegate.getValue()).updateSource(bookSource);
                }
                break;

            case 19:
                TocActivity activity7 = ((TocActivity) target);
                activity7.finish();
                break;

            case 20:
                BackupConfigActivity activity8 = ((BackupConfigActivity) target);
                App.instance.getClass();
                MobclickAgent.onEvent(App.instance, "MY_DATA_RESUME_CLICK");
                // BackupExportBlock runs on the IO dispatcher; the completion callback is attached
                // to the returned AppScope only after the launch call.
                AppScope appScope2 = AppScope.Companion.launch(null, Dispatchers.getIO(), new BackupExportBlock(activity8, null), 1);
                BackupCompletion backupCompletion = new BackupCompletion(activity8, null);
                appScope2.completion = new AppScope.Callback<>(null, backupCompletion);
                break;

            case 21:
                DrainageActivity activity9 = ((DrainageActivity) target);
                activity9.finish();
                break;

            case 22:
                UpgradeActivity activity10 = ((UpgradeActivity) target);
                // Any pending upgrade download is cancelled before the activity closes.
                Beta.cancelDownload();
                activity10.finish();
                break;

            case 23:
                MainActivity activity11 = ((MainActivity) target);
                // The tab and the pager are both moved to index 1 so the two stay in step.
                activity11.selectTab(1);
                activity11.getBinding().content.viewPager.setCurrentItem(1);
                break;

            case 24:
                FenLeiChildActivity activity12 = ((FenLeiChildActivity) target);
                // The field and the selector are both set to "reputation".
                activity12.sortType = "reputation";
                activity12.selectSort("reputation");
                SubCategoryAdapter subCategoryAdapter = activity12.subCategoryAdapter;
                if (subCategoryAdapter != null) {
                    subCategoryAdapter.clearItems();
                }
                // Existing items are cleared and the page is reset to 0 before loadData, so the
                // reload starts from the first page rather than appending to the old list.
                activity12.page = 0;

                activity12.loadData();
                break;

            case 25:
                MyFragment activity13 = ((MyFragment) target);
                App.instance.getClass();
                MobclickAgent.onEvent(App.instance, "MY_SHUYUAN_MANAGEMENT_CLICK");
                // requireContext throws if the fragment is detached, so this only works while it
                // is attached.
                activity13.startActivity(new Intent(activity13.requireContext(), BookSourceActivity.class));
                break;

            case 26:
                ReplaceRuleActivity activity14 = ((ReplaceRuleActivity) target);
                boolean z = activity14.selectMode;
                // Switching to tab 1 only happens outside select mode; in select mode the click
                // does nothing.
                if (!z) {
                    activity14.selectTab(1);
                    activity14.getBinding().viewPager.setCurrentItem(1);
                }

                break;

            case 27:
                ReplaceEditActivity activity15 = ((ReplaceEditActivity) target);
                ActivityReplaceEditBinding binding = activity15.getBinding();
                ReplaceEditViewModel viewModel = ((ReplaceEditViewModel)activity15.viewModelDelegate.getValue());
                ReplaceRule replaceRule = viewModel.replaceRule;
                // When the view model holds no rule, a new ReplaceRule is filled in from the three
                // inputs instead.
                if (replaceRule == null) {
                    replaceRule = new ReplaceRule();
                }
                replaceRule.setPattern(binding.patternInput.getText().toString());
                replaceRule.setReplacement(binding.replacementInput.getText().toString());
                replaceRule.setScope(binding.scopeInput.getText().toString());
                // An invalid rule only produces a toast; nothing is saved.
                if (!replaceRule.isValid()) {
                    ToastUtils.show(activity15, activity15.getString(R.string.replace_rule_invalid));

                } else {
                    ReplaceEditViewModel viewModel2 = (ReplaceEditViewModel)activity15.viewModelDelegate.getValue();
                    ReplaceErrorHandler handler = new ReplaceErrorHandler(activity15);
                    // The save runs through the view model's launch; the returned AppScope's
                    // success slot is then set to a callback wrapping a ReplaceErrorHandler for
                    // this activity.
                    AppScope appScope12 = BaseViewModel.launch(viewModel2, null, null, new ReplaceSaveBlock(replaceRule, null), 3);
                    ReplaceSaveCallback replaceSaveCallback = new ReplaceSaveCallback(handler, null);
                    AppScope.Callback completion1 = new AppScope.Callback<>(null, replaceSaveCallback);
                    appScope12.success = completion1;
                }

                break;
            default: {
                // Every kind outside 0 to 27 lands here, so target must be a Function1; it is
                // invoked with the clicked view.
                Function1 action = (Function1) target;
                action.invoke(view);
                break;
            }
        }
    }
}
