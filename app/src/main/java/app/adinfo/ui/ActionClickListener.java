/*
 * Routes clicks from many unrelated screens through one listener class, each instance built with a
 * target object and an integer action id. onClick switches on that id, casts the target to the
 * type its branch expects and runs that screen's action. The actions include the close flow of a
 * reward video ad, item selection, clearing reading history, dismissing dialogs, logging
 * MobclickAgent events, refreshing hot search suggestions, flipping chapter order and switching
 * tabs. No state is shared between branches except static values read from App.instance,
 * NMRewardVideoActivity.X and AudioPlayController.book. Any Throwable raised inside a branch
 * escapes onClick unchanged.
 */
package app.adinfo.ui;

import app.ad.task.AdErrorReports;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.alliance.ssp.ad.R$string;
import com.alliance.ssp.ad.activity.NMRewardVideoActivity;
import com.seldara.yedw.App;
import com.seldara.yedw.data.bean.CustomBookBean;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.ui.about.ReadRecordActivity;
import com.seldara.yedw.ui.adapter.TuiJianSearchAdapter;
import com.seldara.yedw.ui.association.ImportBookSourceDialog;
import com.seldara.yedw.ui.book.audio.AudioPlayActivity;
import com.seldara.yedw.ui.book.bookmark.BookmarkDialog;
import com.seldara.yedw.ui.book.changesource.ChangeSourceActivity;
import com.seldara.yedw.ui.book.local.ImportBookActivity;
import com.seldara.yedw.ui.book.read.ReadMenu;
import com.seldara.yedw.ui.book.read.SearchMenu;
import com.seldara.yedw.ui.book.read.config.ClickActionConfigDialog;
import com.seldara.yedw.ui.book.read.config.ReadLightDialog;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.read.config.SpeakEngineDialog;
import com.seldara.yedw.ui.book.search.ResultActivity;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity;
import com.seldara.yedw.ui.book.toc.TocActivity;
import com.seldara.yedw.ui.config.BackupConfigActivity;
import com.seldara.yedw.ui.font.FontSelectDialog;
import com.seldara.yedw.ui.main.MainActivity;
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment;
import com.seldara.yedw.ui.main.my.MyFragment;
import com.seldara.yedw.ui.replace.ReplaceRuleActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import dialog.AlertDialogBuilder;
import helper.AssetReader;
import helper.BackupHelper;
import app.ui.list.ClearHistoryListener;
import json.JsonParser2;
import n4.AudioPlayController;
import popup.PopupState;
import popup.SearchDialog;
import app.readconfig.listeners.ClickActionListener;
import app.read.listeners.MenuCallback;
import app.ad.RewardVideoAd;
import app.ui.popup.ReplaceRulePopup;
import app.ui.manage.SourceSelectListener;
import config.AdHelper;
import types.checker.ToastUtils;
import app.ui.action.AnimatedAdView;
import app.ui.action.CheckableItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Callers must pair each id with a target of the type its branch casts to; a mismatched pair fails
 * with a ClassCastException when the view is clicked, not when the listener is built.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
   /**
    * Values 0 to 24 have their own branch, and every other value, including negatives, falls to
    * the default ReplaceRulePopup branch.
    */
   public final int actionId;
   /**
    * Kept as Object so one class can serve activities, fragments, dialogs and plain views alike;
    * each branch does its own cast.
    */
   public final Object target;

   public ActionClickListener(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }

   /**
    * Runs on the UI thread for each click; the target is cast again on every call, so the pairing
    * is checked only when the click arrives.
    */
   @Override
   public final void onClick(View view) {
      // The whole switch sits in a try so that checked exceptions, such as those from
      // Class.newInstance in branch 13, compile without a throws clause on onClick.
      try {
         int id = this.actionId;
         switch (id) {
            case 0: {
               // Branch 0 acts only when the static ad NMRewardVideoActivity.X is non-null; with
               // no ad, the click does nothing.
               NMRewardVideoActivity activity = (NMRewardVideoActivity) this.target;
               RewardVideoAd ad = NMRewardVideoActivity.X;
               if (ad != null) {
                  // Immediate closing needs both a finished countdown (zero or below) and
                  // canClose(); otherwise the code skips to the confirmation dialog below.
                  if (ad.countdown <= 0.0F && ad.canClose()) {
                     // A material ldptype of 1 reports with activity.B and the flag "1"; any other
                     // ldptype reports with activity.p and a null flag.
                     if (NMRewardVideoActivity.X.adData.getMaterial().getLdptype() == 1) {
                        NMRewardVideoActivity.X.reportClick(activity.B, "1");
                     } else {
                        NMRewardVideoActivity.X.reportClick(activity.p, null);
                     }
                     // closeSource is set before either early return, so both close paths record
                     // "close_button".
                     RewardVideoAd current = NMRewardVideoActivity.X;
                     current.closeSource = "close_button";
                     // When activity.I is 2, playback is stopped and released and finishReport
                     // runs before the closed flag is set and listeners are notified.
                     if (activity.I == 2) {
                        current.stop();
                        NMRewardVideoActivity.X.release();
                        NMRewardVideoActivity.X.finishReport();
                        RewardVideoAd closing = NMRewardVideoActivity.X;
                        closing.closed = true;
                        closing.notifyClosed();
                        activity.d();
                        return;
                     }
                     // If activity.e() returns false, neither early return happens and control
                     // drops through to the same dialog that an unfinished countdown reaches.
                     if (activity.e()) {
                        RewardVideoAd closing = NMRewardVideoActivity.X;
                        closing.closed = true;
                        closing.notifyClosed();
                        activity.d();
                        return;
                     }
                  }
                  (activity.o = new AlertDialogBuilder(activity)).setCanceledOnTouchOutside(false);
                  activity.o.message = activity.getResources().getString(R$string.nm_reward_video_close_tip);
                  AlertDialogBuilder abandonDialog = activity.o;
                  int abandonText = R$string.nm_abandon;
                  // The negative button gets the "abandon" text with listener activity.S, and the
                  // positive button gets the "continue" text with listener activity.T.
                  DialogActionListener abandonListener = activity.S;
                  abandonDialog.negativeText = abandonDialog.getContext().getString(abandonText);
                  abandonDialog.negativeListener = abandonListener;
                  AlertDialogBuilder continueDialog = activity.o;
                  int continueText = R$string.nm_continue;
                  ContinueActionListener continueListener = activity.T;
                  continueDialog.positiveText = continueDialog.getContext().getString(continueText);
                  continueDialog.positiveListener = continueListener;

                  try {
                     // The finishing and isShowing checks keep a second click from stacking
                     // dialogs or showing one on a dying activity; activity.d() runs only when the
                     // dialog is actually shown.
                     if (!activity.isFinishing() && !activity.o.isShowing()) {
                        activity.o.show();
                        activity.d();
                     }
                  } catch (Exception e) {
                     // A failure to show the dialog is reported through AdErrorReports with the
                     // "NMRewardVideoActivity 011: " prefix and code "004" rather than rethrown.
                     com.alliance.ssp.ad.manager.e_2 errorReporter = new com.alliance.ssp.ad.manager.e_2();
                     AdErrorReports.reportWithMessage(e, new StringBuilder("NMRewardVideoActivity 011: "), errorReporter,
                             "004", e);
                  }
               }
               break;
            }
            case 1: {
               CheckableItem item = (CheckableItem) this.target;
               CheckableItem.OnItemSelectedListener listener = item.listener;
               if (listener != null) {
                  // The item's index is sent with true; the listener is cast to
                  // CallbackDispatcher, so any other listener type fails here.
                  int index = item.index;
                  ((app.ad.task.CallbackDispatcher) listener).dispatchAction(index, true);
               }
               break;
            }
            case 2:
               ((AnimatedAdView) this.target).callback.invoke();
               break;
            case 3: {
               ReadRecordActivity activity = (ReadRecordActivity) this.target;
               // The toast appears only when both adapters are empty; if either has items, a
               // confirm dialog is shown and ClearHistoryListener does the clearing.
               if (((ReadRecordActivity.RecordAdapter) activity.recordAdapter.getValue()).getItems().isEmpty()
                       && ((ReadRecordActivity.RecordAdapter) activity.otherRecordAdapter.getValue()).getItems().isEmpty()) {
                  ToastUtils.showToast(activity, "暂无浏览记录");
               } else {
                  activity.showBlockingDialog("确认清空所有历史？", "确定", "取消", new ClearHistoryListener(activity));
               }
               break;
            }
            case 4: {
               DialogFragment dialog = (ImportBookSourceDialog) this.target;
               dialog.dismissAllowingStateLoss();
               break;
            }
            case 5: {
               AudioPlayActivity activity = (AudioPlayActivity) this.target;
               // Uses the book held statically by AudioPlayController; with no current book, the
               // click is ignored.
               Book book = AudioPlayController.book;
               if (book != null) {
                  activity.launcher.launch(book.getBookUrl());
               }
               break;
            }
            case 6: {
               BookmarkDialog dialog = (BookmarkDialog) this.target;
               dialog.dismiss();
               break;
            }
            case 7: {
               ChangeSourceActivity activity = (ChangeSourceActivity) this.target;
               activity.finish();
               break;
            }
            case 8: {
               ImportBookActivity activity = (ImportBookActivity) this.target;
               activity.handleClick();
               break;
            }
            case 9: {
               ReadMenu menu = (ReadMenu) this.target;
               // requireNonNull makes a missing App.instance fail fast with a NullPointerException
               // before the event is logged.
               App app = App.instance;
               Objects.requireNonNull(app);
               MobclickAgent.onEvent(app, "MENU_SEARCH");
               // The menu hides first, and MenuCallback receives the menu so it can act once
               // hiding completes.
               menu.hide(new MenuCallback(menu));
               break;
            }
            case 10:
               SearchMenu.handleClick((SearchMenu) this.target);
               break;
            case 11: {
               ClickActionConfigDialog dialog = (ClickActionConfigDialog) this.target;
               // ClickActionListener receives both the dialog and the clicked view, so the chosen
               // action can be tied to the area that was tapped.
               dialog.selectAction(new ClickActionListener(dialog, view));
               break;
            }
            case 12: {
               ReadLightDialog dialog = (ReadLightDialog) this.target;
               ToastUtils.showToast(dialog.getActivity(), "请先取消跟随系统");
               break;
            }
            case 13: {
               ReadStyleDialog dialog = (ReadStyleDialog) this.target;
               App app = App.instance;
               Objects.requireNonNull(app);
               MobclickAgent.onEvent(app, "FONT_READ");
               // The font dialog is created by reflection with an empty Bundle and shown on the
               // child fragment manager, nested under ReadStyleDialog; its tag is the Kotlin
               // simple name, "FontSelectDialog".
               DialogFragment fragment = (DialogFragment) FontSelectDialog.class.newInstance();
               fragment.setArguments(new Bundle());
               fragment.show(dialog.getChildFragmentManager(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FontSelectDialog.class).getSimpleName());
               break;
            }
            case 14: {
               DialogFragment dialog = (SpeakEngineDialog) this.target;
               dialog.dismissAllowingStateLoss();
               break;
            }
            case 15: {
               ResultActivity activity = (ResultActivity) this.target;
               // An empty search field gives a toast instead of a search; text made only of spaces
               // still counts as input.
               if (activity.getBinding().searchEdit.getText().toString().length() == 0) {
                  ToastUtils.showToast(activity, "请输入关键词进行搜索");
               } else {
                  activity.doSearch();
               }
               break;
            }
            case 16: {
               SearchActivity activity = (SearchActivity) this.target;
               String json;
               // The hot list file is chosen by AdHelper.isMale. Both are read from the
               // "extraData" asset folder and decoded with kotlin.text.Charsets.UTF_8.
               if (AdHelper.isMale(App.instance)) {
                  Context context = App.instance;
                  Objects.requireNonNull(context);
                  byte[] bytes = AssetReader.readBytes("extraData", File.separator, "male_ss_hot.json", context.getAssets(),
                          "App.instance().assets.op…r}${\"male_ss_hot.json\"}\")");
                  json = new String(bytes, kotlin.text.Charsets.UTF_8);
               } else {
                  Context context = App.instance;
                  Objects.requireNonNull(context);
                  byte[] bytes = AssetReader.readBytes("extraData", File.separator, "female_ss_hot.json", context.getAssets(),
                          "App.instance().assets.op…${\"female_ss_hot.json\"}\")");
                  json = new String(bytes, kotlin.text.Charsets.UTF_8);
               }

               // The full parsed list is kept on the activity, and only a subset of it reaches the
               // adapter.
               List hotBooks = JsonParser2.parseArray(json, CustomBookBean.class);
               activity.hotBooks = hotBooks;
               // Asks for 6 indices drawn from 0 up to the list size; each index is used directly
               // with hotBooks.get, so the values returned must stay below that size.
               int[] indices = activity.randomDistinct(6, hotBooks.size());
               ArrayList picked = new ArrayList();
               for (int i = 0; i < indices.length; i++) {
                  int index = indices[i];
                  picked.add(activity.hotBooks.get(index));
               }

               TuiJianSearchAdapter adapter = activity.tuiJianAdapter;
               // The hot list is stored even when the adapter is null; only the on-screen refresh
               // is skipped.
               if (adapter != null) {
                  adapter.items = picked;
                  adapter.notifyDataSetChanged();
               }
               break;
            }
            case 17: {
               BookSourceActivity activity = (BookSourceActivity) this.target;
               App app = App.instance;
               Objects.requireNonNull(app);
               MobclickAgent.onEvent(app, "SOURCE_MORE");
               SearchDialog dialog = new SearchDialog(activity);
               dialog.setOnSelectListener(new SourceSelectListener(activity));
               dialog.show();
               break;
            }
            case 18: {
               TocActivity activity = (TocActivity) this.target;
               App app = App.instance;
               Objects.requireNonNull(app);
               MobclickAgent.onEvent(app, "TOC_SHUNXU");
               // XOR with true flips the flag in place, for example false becomes true, and the
               // new value is boxed for posting.
               Boolean reversed = activity.reverseOrder ^= true;
               // The new order is broadcast on the "CHAPTER_DAOXU" channel before the icon
               // changes, so subscribers receive the same value the flag now holds.
               LiveEventBus.get("CHAPTER_DAOXU").post(reversed);
               if (activity.reverseOrder) {
                  ImageView ivOrder = activity.getBinding().ivOrder;
                  ivOrder.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_daoxu));
               } else {
                  ImageView ivOrder = activity.getBinding().ivOrder;
                  ivOrder.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_shunxu));
               }
               break;
            }
            case 19: {
               BackupConfigActivity activity = (BackupConfigActivity) this.target;
               // The restore file picker is started through the activity's launcher, so the result
               // returns to BackupConfigActivity.
               BackupHelper.launch(activity.getRestoreFileLauncher());
               break;
            }
            case 20: {
               MainActivity activity = (MainActivity) this.target;
               // The tab and the pager both move to index 2, keeping the two in step.
               activity.selectTab(2);
               activity.getBinding().content.viewPager.setCurrentItem(2);
               break;
            }
            case 21: {
               BooksFragment fragment = (BooksFragment) this.target;
               fragment.handleClick();
               break;
            }
            case 22: {
               MyFragment fragment = (MyFragment) this.target;
               App app = App.instance;
               Objects.requireNonNull(app);
               MobclickAgent.onEvent(app, "MY_DATA_CLICK");
               // requireContext throws if the fragment is no longer attached, so the click fails
               // instead of starting BackupConfigActivity.
               fragment.startActivity(new Intent(fragment.requireContext(), BackupConfigActivity.class));
               break;
            }
            case 23: {
               ReplaceRuleActivity activity = (ReplaceRuleActivity) this.target;
               // In select mode the click is ignored and the current tab stays.
               if (!activity.selectMode) {
                  activity.selectTab(2);
                  activity.getBinding().viewPager.setCurrentItem(2);
               }
               break;
            }
            case 24: {
               PopupState state = (PopupState) this.target;
               // The flag is set before update() so the update sees the click.
               state.clicked = true;
               state.update();
               break;
            }
            default: {
               ReplaceRulePopup popup = (ReplaceRulePopup) this.target;
               popup.dismiss();
               // The popup is dismissed first and the listener is notified afterwards, so the
               // listener runs only once the popup is already closed.
               popup.listener.onDismiss();
               break;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally; the throw keyword here lets the compiler treat this
         // path as ending the method.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from newInstance) without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased at run time, so the original Throwable is thrown as it
      // is.
      throw (T) thrown;
   }
}
