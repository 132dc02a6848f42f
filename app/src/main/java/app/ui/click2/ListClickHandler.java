/*
 * One click listener shared by ten unrelated views across the app's adapters and dialogs. kind
 * selects a branch of onClick, and primary and secondary carry the two objects that branch casts
 * them to. Kinds 1 to 9 have their own case, and every other value runs the default RSS source
 * branch. Most adapter branches look up the item at the holder's layout position at click time,
 * pass it to the adapter's callback and ignore a null item. The second constructor builds the kind
 * 5 pairing directly.
 */
package app.ui.click2;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import config.AnalyticsHelper;
import config.FooterModes;

import com.seldara.yedw.App;
import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.base.adapter.RecyclerAdapter;
import com.seldara.yedw.data.entities.BookChapter;
import com.seldara.yedw.data.entities.BookSource;
import com.seldara.yedw.data.entities.RssSource;
import com.seldara.yedw.data.entities.SearchBook;
import com.seldara.yedw.data.entities.TxtTocRule;
import com.seldara.yedw.data.entities.rule.RowUi;
import com.seldara.yedw.databinding.DialogReadAloudBinding;
import com.seldara.yedw.databinding.DialogTipConfigBinding;
import com.seldara.yedw.help.ThemeConfig;
import com.seldara.yedw.ui.book.changecover.CoverAdapter;
import com.seldara.yedw.ui.book.changesource.ChangeChapterTocAdapter;
import com.seldara.yedw.ui.book.local.rule.TxtTocRuleAdapter;
import com.seldara.yedw.ui.book.read.config.ReadAloudDialog;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.read.config.TipConfigDialog;
import com.seldara.yedw.ui.book.source.manage.BookSourceSearchAdapter;
import com.seldara.yedw.ui.config.ThemeListDialog;
import com.seldara.yedw.ui.login.SourceLoginDialog;
import com.seldara.yedw.ui.rss.source.manage.RssSourceAdapter;
import com.seldara.yedw.ui.widget.seekbar.custom.IndicatorSeekBar;
import com.umeng.analytics.MobclickAgent;
import com.yystv.www.R;

import utils.FolderChecker;
import utils.JsonFactory;
import prefs.SharedPrefs;

import kotlin.reflect.KProperty;

import d1.AdLogger;

import ad.util.ThreadPools;
import com.seldara.yedw.data.AppDatabaseKt;

import app.readconfig.listeners.FooterModeCallback;


import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import ui.listener.TocRuleMenuListener;

import kotlin.jvm.internal.Intrinsics;

public final class ListClickHandler implements View.OnClickListener {

    /**
     * Picks the branch; any value outside 1 to 9 behaves like the RSS source click.
     */
    public final int kind;

    /**
     * Its type depends on kind: an adapter or dialog for most kinds, but the read-aloud binding
     * for kind 4 and the RowUi for kind 9.
     */
    public final Object primary;

    /**
     * The item holder for adapter kinds, the dialog for kinds 4 and 9, and the tip binding for
     * kind 6.
     */
    public final Object secondary;

    /**
     * Stores the values without checks; a mismatch between kind and object types surfaces as a
     * ClassCastException on click.
     */
    public ListClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                RssSourceAdapter rssSourceAdapter = (RssSourceAdapter) this.primary;
                RecyclerView.ViewHolder itemViewHolder = (ItemViewHolder) this.secondary;
                Intrinsics.checkNotNullParameter(rssSourceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
                // With no item at that position the click goes unhandled.
                RssSource rssSource = (RssSource) rssSourceAdapter.getItem(itemViewHolder.getLayoutPosition());
                if (rssSource != null) {
                    rssSourceAdapter.callBack.onSourceClick(rssSource);
                    break;
                }
                break;
            case 1:
                CoverAdapter coverAdapter = (CoverAdapter) this.primary;
                RecyclerView.ViewHolder itemViewHolder2 = (ItemViewHolder) this.secondary;
                Intrinsics.checkNotNullParameter(coverAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder2, "$holder");
                SearchBook searchBook = (SearchBook) coverAdapter.getItem(itemViewHolder2.getLayoutPosition());
                if (searchBook != null) {
                    CoverAdapter.CallBack callBack = coverAdapter.callBack;
                    String coverUrl = searchBook.getCoverUrl();
                    // A book without a cover URL still reaches changeCover, with an empty string.
                    if (coverUrl == null) {
                        coverUrl = "";
                    }
                    callBack.changeCover(coverUrl);
                    break;
                }
                break;
            case 2:
                ChangeChapterTocAdapter changeChapterTocAdapter = (ChangeChapterTocAdapter) this.primary;
                RecyclerView.ViewHolder itemViewHolder3 = (ItemViewHolder) this.secondary;
                Intrinsics.checkNotNullParameter(changeChapterTocAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder3, "$holder");
                BookChapter bookChapter = (BookChapter) changeChapterTocAdapter.getItem(itemViewHolder3.getLayoutPosition());
                if (bookChapter != null) {
                    ChangeChapterTocAdapter.CallBack callBack2 = changeChapterTocAdapter.callBack;
                    // The next row's URL is passed along with the chapter; when that position
                    // yields no chapter, null is passed instead.
                    BookChapter bookChapter2 = (BookChapter) changeChapterTocAdapter.getItem(itemViewHolder3.getLayoutPosition() + 1);
                    callBack2.clickChapter(bookChapter, bookChapter2 != null ? bookChapter2.getUrl() : null);
                    break;
                }
                break;
            case 3:
                TxtTocRuleAdapter txtTocRuleAdapter = (TxtTocRuleAdapter) this.primary;
                RecyclerView.ViewHolder itemViewHolder4 = (ItemViewHolder) this.secondary;
                Intrinsics.checkNotNullParameter(txtTocRuleAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder4, "$holder");
                // The clicked view must not be null because it anchors the popup menu.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                TxtTocRule txtTocRule = (TxtTocRule) txtTocRuleAdapter.getItem(itemViewHolder4.getLayoutPosition());
                if (txtTocRule != null) {
                    PopupMenu popupMenu = new PopupMenu(txtTocRuleAdapter.context, view);
                    popupMenu.inflate(R.menu.txt_toc_rule_item);
                    // Menu choices go to TocRuleMenuListener, which gets both the adapter and this
                    // row's rule.
                    popupMenu.setOnMenuItemClickListener(new TocRuleMenuListener(txtTocRuleAdapter, txtTocRule));
                    popupMenu.show();
                    break;
                }
                break;
            case 4:
                DialogReadAloudBinding dialogReadAloudBinding = (DialogReadAloudBinding) this.primary;
                ReadAloudDialog readAloudDialog = (ReadAloudDialog) this.secondary;
                Intrinsics.checkNotNullParameter(dialogReadAloudBinding, "$this_run");
                Intrinsics.checkNotNullParameter(readAloudDialog, "this$0");
                IndicatorSeekBar seekBar = dialogReadAloudBinding.seekTtsSpeechRate;
                // Steps the speech rate up by one: if getTtsSpeechRate returns 5, the seek bar
                // shows 6 and 6 is stored under "ttsSpeechRate".
                seekBar.setProgress(AnalyticsHelper.getTtsSpeechRate() + 1);
                int speechRate = AnalyticsHelper.getTtsSpeechRate() + 1;
                App app = App.instance;
                // App.instance must already be set; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(app);
                SharedPrefs.putPrefInt(app, speechRate, "ttsSpeechRate");
                // Runs only after both the seek bar and the stored preference hold the new rate.
                readAloudDialog.updateSpeechRate();
                break;
            case 5:
                // Here primary is the dialog and secondary the holder, the pairing the second
                // constructor builds.
                RecyclerView.ViewHolder itemViewHolder5 = (ItemViewHolder) this.secondary;
                ReadStyleDialog readStyleDialog = (ReadStyleDialog) this.primary;
                Intrinsics.checkNotNullParameter(itemViewHolder5, "$holder");
                Intrinsics.checkNotNullParameter(readStyleDialog, "this$0");
                App app2 = App.instance;
                Intrinsics.checkNotNull(app2);
                // The analytics event records the tapped position as text, for example "3" for the
                // fourth row, before the style at that position is selected.
                MobclickAgent.onEvent(app2, "BACKGROUND_SELECT", String.valueOf(itemViewHolder5.getLayoutPosition()));
                int layoutPosition = itemViewHolder5.getLayoutPosition();
                readStyleDialog.onStyleSelected(layoutPosition);
                break;
            case 6:
                Fragment tipConfigDialog = (TipConfigDialog) this.primary;
                DialogTipConfigBinding dialogTipConfigBinding = (DialogTipConfigBinding) this.secondary;
                Intrinsics.checkNotNullParameter(tipConfigDialog, "this$0");
                Intrinsics.checkNotNullParameter(dialogTipConfigBinding, "$this_run");
                // requireContext throws IllegalStateException when the dialog is detached, so a
                // detached dialog fails here before the getContext check below.
                Context requireContext = tipConfigDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                LinkedHashMap footerModes = FooterModes.getFooterModes(requireContext);
                Context context = tipConfigDialog.getContext();
                if (context != null) {
                    // LinkedHashMap keeps insertion order, so item n of the list is the value of
                    // the map's n-th entry; FooterModeCallback receives the whole map along with
                    // the binding.
                    Collection values = footerModes.values();
                    Intrinsics.checkNotNullExpressionValue(values, "footerModes.values");
                    AdLogger.selector(context, CollectionsKt.toList(values), new FooterModeCallback(footerModes, dialogTipConfigBinding));
                    break;
                }
                break;
            case 7:
                RecyclerAdapter bookSourceSearchAdapter = (BookSourceSearchAdapter) this.primary;
                RecyclerView.ViewHolder itemViewHolder6 = (ItemViewHolder) this.secondary;
                Intrinsics.checkNotNullParameter(bookSourceSearchAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder6, "$holder");
                BookSource bookSource = (BookSource) bookSourceSearchAdapter.getItem(itemViewHolder6.getLayoutPosition());
                if (bookSource != null) {
                    // The source is enabled in memory first, then logged and saved; with no item
                    // at that position the method returns and nothing changes.
                    bookSource.setEnabled(true);
                    App app3 = App.instance;
                    Intrinsics.checkNotNull(app3);
                    MobclickAgent.onEvent(app3, "OPEN_SHUYUAN");
                    // Saved off the main thread, as the database asks.
                    ThreadPools.INSTANCE.workers.execute(() -> AppDatabaseKt.getAppDb().getBookSourceDao().update(bookSource));
                    break;
                } else {
                    return;
                }
            case 8:
                Fragment themeListDialog = (ThemeListDialog) this.primary;
                RecyclerView.ViewHolder itemViewHolder7 = (ItemViewHolder) this.secondary;
                Intrinsics.checkNotNullParameter(themeListDialog, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder7, "$holder");
                // The holder's position indexes ThemeConfig's config list directly, so the row
                // order must match that list.
                int themePosition = itemViewHolder7.getLayoutPosition();
                String json = JsonFactory.getGson().toJson(ThemeConfig.getConfigList().get(themePosition));
                Context requireContext2 = themeListDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                Intrinsics.checkNotNullExpressionValue(json, "json");
                // The theme is shared as JSON text through SharedPrefs.share, with a fixed title
                // string.
                SharedPrefs.share(requireContext2, json, "主题分享");
                break;
            case 9:
                RowUi rowUi = (RowUi) this.primary;
                Fragment sourceLoginDialog = (SourceLoginDialog) this.secondary;
                Intrinsics.checkNotNullParameter(rowUi, "$rowUi");
                Intrinsics.checkNotNullParameter(sourceLoginDialog, "this$0");
                // Only an action that FolderChecker.isUrl accepts is opened, and only while the
                // dialog has a context; any other row click does nothing.
                if (FolderChecker.isUrl(rowUi.getAction())) {
                    Context context2 = sourceLoginDialog.getContext();
                    if (context2 != null) {
                        String action = rowUi.getAction();
                        Intrinsics.checkNotNull(action);
                        SharedPrefs.openUrl(context2, action);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Builds the kind 5 handler: the dialog goes into primary and the holder into secondary, the
     * reverse of the parameter order, which matches the casts in case 5.
     */
    public ListClickHandler(ItemViewHolder holder, ReadStyleDialog dialog) {
        this.kind = 5;
        this.secondary = holder;
        this.primary = dialog;
    }
}
