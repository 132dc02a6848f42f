/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores a target object and an integer kind, and onClick switches on kind, casts target to the
 * type that branch expects and runs that screen's action. The branches share no state with each
 * other. Each one touches only its target, static singletons such as ReadBookConfig and
 * ReadAloudController, or stored preferences, and several log a MobclickAgent event first. A
 * target of the wrong type throws ClassCastException at the cast, and any kind outside 0 to 22,
 * negatives included, reaches the default branch, which expects a BookShelfMorePopup.
 */
package app.adinfo.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;
import com.seldara.yedw.App;
import com.seldara.yedw.base.BaseViewModel;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.data.entities.BookSource;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.book.source.manage.BookSourceAdapter;
import com.seldara.yedw.ui.book.audio.AudioPlayActivity;
import com.seldara.yedw.ui.book.bookmark.AllBookmarkActivity;
import com.seldara.yedw.ui.book.changesource.ChangeBookSourceViewModel;
import com.seldara.yedw.ui.book.changesource.ChangeSourceActivity;
import com.seldara.yedw.ui.book.group.GroupSelectDialog;
import com.seldara.yedw.ui.book.read.FullBaseReadBookActivity;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.SearchMenu;
import com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog;
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog;
import com.seldara.yedw.ui.book.read.config.ReadProgressDialog;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.read.config.SpeakEngineDialog;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceViewModel;
import com.seldara.yedw.ui.config.BackupConfigActivity;
import com.seldara.yedw.ui.config.SettingActivity;
import com.seldara.yedw.ui.config.UpgradeActivity;
import com.seldara.yedw.ui.main.MainActivity;
import com.seldara.yedw.ui.main.fenlei.FenLeiChildActivity;
import com.seldara.yedw.ui.main.fenlei.SubCategoryAdapter;
import com.seldara.yedw.ui.main.my.MyFragment;
import com.seldara.yedw.ui.replace.ReplaceRuleActivity;
import com.seldara.yedw.ui.replace.edit.ReplaceEditActivity;
import com.seldara.yedw.ui.widget.SelectActionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import appconfig.AnalyticsHelper;

import changesource.ChangeSourceTask;

import coroutine.AppScope;

import search.PopupState;
import dialogs.SelectDialog;

import types.checker.ToastUtils;

import app.permission.PermissionRequest;

import readbook.AudioPlayTask;
import service.EngineHelper;
import reader.ReadAloudController;

import app.readconfig.listeners.ClickActionListener;

import app.read.listeners.SearchMenuDismissAction;

import selection.SelectAction;

import settings.BackupCallback;
import settings.BackupPermissionAction;
import settings.BackupTask;
import settings.RestoreTask;
import settings.UpgradeDialogAction;

import app.ui.popup.BookShelfMorePopup;

import helper.BackupHelper;

import utils.FolderChecker;
import utils.PureModeHelper;
import prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Shared click listener. kind picks the branch, and target must be the type cast there. Any kind
 * above 22 falls to the bookshelf popup branch.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick and is final, so one instance always runs the same
     * action.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; nothing checks its type before the cast.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every case ends in return, so no branch falls through into the next. The clicked view is
     * used only by kind 6.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NMRewardVideoActivity activity = (NMRewardVideoActivity) target;
                // X is read from the static field on the class, not from the activity instance.
                app.ad.RewardVideoAd config = NMRewardVideoActivity.X;
                // With no X loaded, the click does nothing.
                if (config == null) {
                } else {
                    int status = activity.H;
                    // The click is ignored only when status is 1 and H0 is nonzero.
                    if (status != 1 || config.H0 == 0) {
                        config.x = "user";
                        if (status == 1 && activity.I == 1) {
                            return;
                        }

                        if (status == 1 && activity.I == 2) {
                            // The first call goes through the local config, while the next three
                            // read the static X again.
                            config.O();
                            NMRewardVideoActivity.X.I();
                            NMRewardVideoActivity.X.k0();
                            NMRewardVideoActivity.X.B = true;
                        } else if (config.f0(activity.n)) {
                            activity.d();
                        }
                    }
                }
                return;
            }
            case 1: {
                a1.d adView = (a1.d) target;
                // Forwards to a() on the k field and nothing else.
                adView.k.a();
                return;
            }
            case 2: {
                AudioPlayActivity activity = (AudioPlayActivity) target;
                // The task is launched with two null leading arguments and flag 3, the same
                // pattern kinds 3 and 13 use.
                AppScope.Companion.launch(null, null, new AudioPlayTask(activity, null), 3);
                return;
            }
            case 3: {
                ChangeSourceActivity activity = (ChangeSourceActivity) target;
                ChangeBookSourceViewModel vm = activity.getViewModel();
                // jobs is a raw HashSet, so its element type is unchecked here; only its size is
                // used.
                HashSet list = vm.searchTasks.jobs;
                // A null job set counts as no running search.
                int size = list != null ? list.size() : 0;
                // nothing running starts a search, otherwise the running search stops
                if (size == 0) {
                    BaseViewModel.launch(vm, null, null, new ChangeSourceTask(vm, null), 3);
                } else {
                    // Jobs are cancelled before the pool is closed, and a null pool is skipped
                    // rather than closed.
                    vm.searchTasks.cancelAll();
                    kotlinx.coroutines.ExecutorCoroutineDispatcher searchPool = vm.searchPool;
                    if (searchPool != null) {
                        searchPool.close();
                    }
                    // postValue delivers on the main thread, so the state flips back even when the
                    // click comes from elsewhere.
                    vm.searchStateData.postValue(false);
                }
                return;
            }
            case 4: {
                GroupSelectDialog dialog = (GroupSelectDialog) target;
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where dismiss would throw.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 5: {
                SearchMenu menu = (SearchMenu) target;
                // The menu is both the receiver and the argument of the action it is given.
                menu.hideMenu(new SearchMenuDismissAction(menu));
                return;
            }
            case 6: {
                ClickActionConfigDialog dialog = (ClickActionConfigDialog) target;
                // Only branch that uses the clicked view, which is handed to the listener along
                // with the dialog.
                dialog.selectAction(new ClickActionListener(dialog, view));
                return;
            }
            case 7: {
                ReadAloudDialog dialog = (ReadAloudDialog) target;
                // requireContext throws IllegalStateException if the dialog is not attached; both
                // contexts come from the same dialog.
                Context context = dialog.requireContext();
                Context prefsContext = dialog.requireContext();
                boolean followSys = SharedPrefs.getBoolean(prefsContext, "ttsFollowSys", false);
                // Writes the inverted flag, then reads it back. updateFollowSysState receives the
                // negation of the new stored value.
                SharedPrefs.putBoolean(context, "ttsFollowSys", !followSys);
                // Example: stored false is written as true, read back as true, and
                // updateFollowSysState gets false.
                context = dialog.requireContext();
                followSys = SharedPrefs.getBoolean(context, "ttsFollowSys", false);
                dialog.updateFollowSysState(!followSys);
                // Both refreshes run after the preference write, so they see the new value.
                dialog.refreshEngineViews();
                dialog.applyFollowSys();
                return;
            }
            case 8: {
                ReadProgressDialog dialog = (ReadProgressDialog) target;
                MobclickAgent.onEvent(App.instance, "NEXT_CHAPTER_READ");
                // The chapter moves before updateProgress, so the dialog shows progress for the
                // new chapter.
                ReadAloudController.INSTANCE.moveToNextChapter(true);
                dialog.updateProgress();
                return;
            }
            case 9: {
                ReadStyleDialog styleDialog = (ReadStyleDialog) target;
                // Preset: volume-key paging off and page animation 2. The left and top-centre
                // zones get action 2, and the right and bottom-centre zones get action 1.
                ToastUtils.putBoolean(styleDialog, "volumeKeyPage", false);
                ReadBookConfig readBookConfig = ReadBookConfig.INSTANCE;
                readBookConfig.setPageAnim(2);
                ToastUtils.putPrefInt(2, styleDialog, "clickActionTopLeft");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionMiddleLeft");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionBottomLeft");
                ToastUtils.putPrefInt(2, styleDialog, "clickActionTopCenter");
                ToastUtils.putPrefInt(1, styleDialog, "clickActionTopRight");
                ToastUtils.putPrefInt(1, styleDialog, "clickActionMiddleRight");
                ToastUtils.putPrefInt(1, styleDialog, "clickActionBottomRight");
                ToastUtils.putPrefInt(1, styleDialog, "clickActionBottomCenter");
                // Style 0 is selected after all eight zone actions are stored.
                styleDialog.onStyleSelected(0);
                // This AnalyticsHelper is the one in package config, not the
                // appconfig.AnalyticsHelper imported above, and it takes the orientation as a
                // string.
                config.AnalyticsHelper.setScreenOrientation("1");
                readBookConfig.setTextSize(18);
                readBookConfig.setLineSpacingExtra(16);
                readBookConfig.setPaddingLeft(30);
                readBookConfig.setPaddingRight(30);
                readBookConfig.setPaddingTop(6);
                readBookConfig.setPaddingBottom(6);
                readBookConfig.setParagraphSpacing(12);
                // The flag is read back after being written false, so the switch shows the stored
                // state.
                boolean enabled = ToastUtils.getBoolean(styleDialog, "volumeKeyPage", false);
                styleDialog.getBinding().sbVolume.setChecked(enabled);
                styleDialog.updateLineSpacingColors();
                styleDialog.updateParagraphSpacingColors();
                styleDialog.updateLineSpacingColors();
                styleDialog.updateBgColors();
                styleDialog.updateTextSizeText();
                // All values are written before the bus post and the view refreshes, so listeners
                // read the new config.
                LiveEventBus.get("upConfig").post(true);
                styleDialog.getReadActivity();
                styleDialog.getReadActivity().applyReadConfig();
                FullBaseReadBookActivity activity = styleDialog.getReadActivity();
                activity.applyReadConfig();
                ReadBookActivity readActivity = styleDialog.getReadActivity();
                if (readActivity != null) {
                    readActivity.refreshContent();
                }
                // Read-aloud content is reloaded only after the read activity has applied the
                // reset config.
                ReadAloudController.INSTANCE.loadContent(false, null);
                RecyclerView.Adapter modeAdapter = styleDialog.modeAdapter;
                // Every mode item is redrawn, since the selected style changed above.
                modeAdapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                SpeakEngineDialog dialog = (SpeakEngineDialog) target;
                // book is a static field read once, so the null check and setTtsEngine see the
                // same value.
                Book book = ReadAloudController.book;
                if (book != null) {
                    // The engine is stored on the current book only if one is loaded; the callback
                    // and engine refresh run either way.
                    book.setTtsEngine(dialog.selectedEngine);
                }
                // callback is called without a null check, so the dialog must have one set before
                // this click.
                dialog.callback.onEngineChanged();
                EngineHelper.refresh();
                // The dialog closes only after the engine is stored and the engine list refreshed.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 11: {
                SearchActivity activity = (SearchActivity) target;
                MobclickAgent.onEvent(App.instance, "SEARCH_TYPE");
                // The popup opens preset to the stored precisionSearch flag, which is false when
                // unset.
                boolean precisionSearch = SharedPrefs.getBoolean(activity, "precisionSearch", false);
                PopupState state = new PopupState(activity, precisionSearch);
                state.setOnSelectListener(new com.seldara.yedw.ui.book.search.PrecisionSearchSelectListener(activity, state));
                state.show();
                return;
            }
            case 12: {
                BookSourceActivity activity = (BookSourceActivity) target;
                // The adapter is read from the activity on each click, so the loop covers the
                // items shown at that moment.
                BookSourceAdapter adapter = activity.sourceAdapter;
                // Enables every item now in the adapter with one updateSource call each. An empty
                // list does nothing.
                for (BookSource source : (ArrayList<BookSource>) adapter.getItems()) {
                    source.setEnabled(true);
                    ((BookSourceViewModel) activity.viewModelDelegate.getValue()).updateSource(source);
                }
                return;
            }
            case 13: {
                Context context;
                boolean startBackup;
                BackupConfigActivity activity = (BackupConfigActivity) target;
                MobclickAgent.onEvent(App.instance, "MY_DATA_BACKUP_CLICK");
                // The activity doubles as the context that fromTreeUri needs below.
                context = activity;
                // Read through App.instance, not the activity; null when no folder was ever
                // stored.
                String backupUri = SharedPrefs.getString(App.instance, "backupUri", null);
                // A null or empty backupUri means no folder has been chosen yet, so the picker
                // opens.
                if (backupUri != null && backupUri.length() != 0) {
                    // Here startBackup means "open the picker": false when a uri is stored, true
                    // when none is.
                    startBackup = false;
                } else {
                    startBackup = true;
                }

                if (startBackup) {
                    BackupHelper.launch(activity.getBackupDirLauncher());
                } else if (FolderChecker.isContentPath(backupUri)) {
                    DocumentFile folder = DocumentFile.fromTreeUri(context, Uri.parse(backupUri));
                    // fromTreeUri may return null, and a folder without write access is treated
                    // like no folder. Example: a stored folder whose access was revoked gives
                    // canWrite false, so the picker opens again.
                    if (folder != null && folder.canWrite()) {
                        startBackup = true;
                    } else {
                        startBackup = false;
                    }

                    if (startBackup) {
                        // success and error callbacks are attached to the task that launch
                        // returns, after it is started.
                        AppScope task = AppScope.Companion.launch(null, null, new BackupTask(activity, backupUri, null), 3);
                        BackupCallback onSuccess = new BackupCallback(null);
                        task.success = new AppScope.Callback<>(null, onSuccess);
                        RestoreTask onError = new RestoreTask(activity, null);
                        task.error = new AppScope.Callback<>(null, onError);
                    } else {
                        BackupHelper.launch(activity.getBackupDirLauncher());
                    }
                } else {
                    PermissionRequest request = new PermissionRequest(activity);
                    // copyOf with length 2 takes the first two entries and pads with null if the
                    // array is shorter.
                    request.addPermissions(Arrays.copyOf(BackupHelper.STORAGE_PERMISSIONS, 2));
                    request.helper.setMessageResId(R.string.tip_perm_request_storage);
                    // On grant, the action gets the stored uri and the activity.
                    request.setOnGranted(new BackupPermissionAction(backupUri, activity));
                    // enqueue comes last, after the permissions, message and grant action are set.
                    request.enqueue();
                }
                return;
            }
            case 14: {
                SettingActivity activity = (SettingActivity) target;
                MobclickAgent.onEvent(App.instance, "CURRENT_THREADS_NUMBER");
                int threads = AnalyticsHelper.getThreadCount();
                // The dialog opens preset to the current thread count.
                SelectDialog selectDialog = new SelectDialog(activity, threads);
                // SelectAction is built with 1, the activity and the dialog it answers.
                selectDialog.setOnSelectListener(new SelectAction(1, activity, selectDialog));
                selectDialog.show();
                return;
            }
            case 15: {
                UpgradeActivity activity = (UpgradeActivity) target;
                // On HarmonyOS, pure mode must be off before installing. The dialog shows only
                // when the setting reads 0. A missing setting reads 1 and a read that throws
                // keeps 1, so both download.
                if (PureModeHelper.isHarmonyOs()) {
                    int pureModeState = 1;
                    // This check repeats the outer one, so the setting is always read inside this
                    // branch. Example: a stored 0 shows the dialog, while an absent key reads 1
                    // and downloads.
                    if (PureModeHelper.isHarmonyOs()) {
                        try {
                            pureModeState = Settings.Secure.getInt(activity.getContentResolver(), "pure_mode_state", 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (pureModeState == 0) {
                        // The message and both button labels are literal text, not string
                        // resources.
                        activity.showConfirmDialog("由于您是鸿蒙系统，需关闭纯净模式后才能安装新版本。请前往设置路径“设置>>系统和更新>>纯净模式”中关闭。", "取消", "前往", new UpgradeDialogAction(activity));
                    } else {
                        // The download task is passed to the activity so it can track its
                        // progress.
                        DownloadTask task = Beta.startDownload();
                        activity.trackDownload(task);
                    }
                } else {
                    DownloadTask task = Beta.startDownload();
                    activity.trackDownload(task);
                }
                return;
            }
            case 16: {
                MainActivity activity = (MainActivity) target;
                // Tab bar and pager are both set to index 0 so they stay in step.
                activity.selectTab(0);
                activity.getBinding().content.viewPager.setCurrentItem(0);
                return;
            }
            case 17: {
                FenLeiChildActivity activity = (FenLeiChildActivity) target;
                // Switches the filter to finished, clears the subcategory selection and reloads
                // from page 0.
                activity.sortType = "over";
                // sortType is assigned directly and also passed to selectSort.
                activity.selectSort("over");
                SubCategoryAdapter adapter = activity.subCategoryAdapter;
                if (adapter != null) {
                    // The subcategory adapter may not exist yet, in which case there is nothing to
                    // clear.
                    adapter.clearItems();
                }
                // The page resets to 0 before loadData, so results start again from the first
                // page.
                activity.page = 0;
                activity.loadData();
                return;
            }
            case 18: {
                MyFragment fragment = (MyFragment) target;
                MobclickAgent.onEvent(App.instance, "MY_ALL_BOOKMARK_CLICK");
                // requireContext throws if the fragment is not attached.
                fragment.startActivity(new Intent(fragment.requireContext(), AllBookmarkActivity.class));
                return;
            }
            case 19: {
                ReplaceRuleActivity activity = (ReplaceRuleActivity) target;
                // Tab switching is ignored while select mode is on.
                if (!activity.selectMode) {
                    // Tab bar and pager are both moved to index 0 together.
                    activity.selectTab(0);
                    activity.getBinding().viewPager.setCurrentItem(0);
                }
                return;
            }
            case 20: {
                ReplaceEditActivity activity = (ReplaceEditActivity) target;
                activity.finish();
                return;
            }
            case 21: {
                SelectActionBar actionBar = (SelectActionBar) target;
                SelectActionBar.Callback callback = actionBar.callback;
                // Without a callback, the click does nothing.
                if (callback != null) {
                    // onMainAction is the only callback method this click triggers.
                    callback.onMainAction();
                }
                return;
            }
            case 22: {
                SelectDialog dialog = (SelectDialog) target;
                // Plain dismiss, unlike the state-loss-tolerant dismiss used in kinds 4 and 10.
                dialog.dismiss();
                return;
            }
            default: {
                BookShelfMorePopup popup = (BookShelfMorePopup) target;
                // The popup is dismissed before the confirm listener runs.
                popup.dismiss();
                // listener is read after dismiss and called without a null check.
                popup.listener.onMoreManage();
            }
        }
    }
}
