/*
 * One click listener class serves three dialogs, picked by the type field. Type 0 stores the
 * tapped row as the style index of the reading settings dialog, 1 applies the page-turn animation
 * of the tapped row in the read style dialog, and any other value launches a coroutine that
 * applies the table-of-contents rule of the tapped row. owner and adapter are held as Object and
 * cast in onClick, so the objects passed in must match the type or a ClassCastException is thrown.
 * Each handler reads its row from the holder's layout position at click time.
 */
package app.readconfig.listeners;

import android.view.View;

import com.seldara.yedw.App;
import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.data.entities.TxtTocRule;
import com.seldara.yedw.help.ReadBookConfig;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.read.config.ReadSettingDialog;
import com.seldara.yedw.ui.book.read.config.ReadStyleDialog;
import com.seldara.yedw.ui.book.read.config.TocRegexDialog;
import com.seldara.yedw.ui.book.read.config.TocRuleApplyBlock;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import reader.ReadAloudController;

public final class DialogItemClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    /**
     * A ReadSettingDialog for type 0, a ReadStyleDialog for type 1, otherwise a TocRegexAdapter.
     */
    public final Object owner;
    public final int type;
    /**
     * A StyleAdapter for type 0, a ModeAdapter for type 1, otherwise the TocRegexDialog; in the
     * last case owner and adapter swap roles.
     */
    public final Object adapter;

    /**
     * General constructor; i selects the handler that onClick runs.
     */
    public DialogItemClickListener(int i, ItemViewHolder holder, Object obj, Object adapter) {
        this.type = i;
        this.owner = obj;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Shorthand for type 1, the page animation handler.
     */
    public DialogItemClickListener(ItemViewHolder holder, ReadStyleDialog dialog, ReadStyleDialog.ModeAdapter modeAdapter) {
        this.type = 1;
        this.holder = holder;
        this.owner = dialog;
        this.adapter = modeAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                selectStyle((ReadSettingDialog) this.owner, this.holder, (ReadSettingDialog.StyleAdapter) this.adapter);
                return;
            case 1:
                selectPageAnim((ReadStyleDialog) this.owner, this.holder, (ReadStyleDialog.ModeAdapter) this.adapter);
                return;
            default:
                // Here owner is the adapter and adapter is the dialog, matching the parameter
                // order of applyTocRule.
                applyTocRule((TocRegexDialog.TocRegexAdapter) this.owner, this.holder, (TocRegexDialog) this.adapter);
                return;
        }
    }

    // Maps the selected row to the page animation: row 0 is "none", the rest are cover, slide, simulation and scroll.
    public static void selectPageAnim(ReadStyleDialog dialog, ItemViewHolder holder, ReadStyleDialog.ModeAdapter modeAdapter) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(modeAdapter, "this$1");
        ReadAloudController instance = ReadAloudController.INSTANCE;
        Book book = ReadAloudController.book;
        // The open book's own pageAnim is cleared to null before the global value is written; with
        // no open book this step is skipped.
        if (book != null) {
            book.setPageAnim((Integer) null);
        }
        App applicationContext;
        // Stored values are shifted against the row: row 0 stores 4, row 1 stores 0, row 2 stores
        // 1, row 3 stores 2, row 4 stores 3. A position outside 0 to 4 leaves the global setting
        // as it was but still reapplies style and refreshes.
        int layoutPosition = holder.getLayoutPosition();

        switch (layoutPosition) {
            case 0:
                applicationContext = App.instance;
                Intrinsics.checkNotNull(applicationContext);
                MobclickAgent.onEvent(applicationContext, "PAGEDOWN_MODE_NOTHING");
                ReadBookConfig.INSTANCE.setPageAnim(4);
                break;
            case 1:
                applicationContext = App.instance;
                Intrinsics.checkNotNull(applicationContext);
                MobclickAgent.onEvent(applicationContext, "PAGEDOWN_MODE_COVER");
                ReadBookConfig.INSTANCE.setPageAnim(0);
                break;
            case 2:
                applicationContext = App.instance;
                Intrinsics.checkNotNull(applicationContext);
                MobclickAgent.onEvent(applicationContext, "PAGEDOWN_MODE_SLIDE");
                ReadBookConfig.INSTANCE.setPageAnim(1);
                break;
            case 3:
                applicationContext = App.instance;
                Intrinsics.checkNotNull(applicationContext);
                MobclickAgent.onEvent(applicationContext, "PAGEDOWN_MODE_SIMULATION");
                ReadBookConfig.INSTANCE.setPageAnim(2);
                break;
            case 4:
                applicationContext = App.instance;
                Intrinsics.checkNotNull(applicationContext);
                MobclickAgent.onEvent(applicationContext, "PAGEDOWN_MODE_ROLLING");
                ReadBookConfig.INSTANCE.setPageAnim(3);
                break;
        }

        // Style is reapplied in the activity before the controller refresh; with no activity only
        // the refresh runs.
        ReadBookActivity readBookActivity = dialog.getReadActivity();
        if (readBookActivity != null) {
            readBookActivity.applyStyle();
        }

        instance.refresh(false, null);
        // The mode list is redrawn last, after the setting has changed.
        modeAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the rule at the tapped row and, when one exists, launches TocRuleApplyBlock in the
     * dialog's coroutine scope on the IO dispatcher, off the main thread; a null item does
     * nothing.
     */
    public static void applyTocRule(TocRegexDialog.TocRegexAdapter tocRegexAdapter, ItemViewHolder holder, TocRegexDialog dialog) {
        Intrinsics.checkNotNullParameter(tocRegexAdapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(dialog, "this$1");
        TxtTocRule txtTocRule = (TxtTocRule) tocRegexAdapter.getItem(holder.getLayoutPosition());
        if (txtTocRule != null) {
            kotlinx.coroutines.BuildersKt.launch(dialog, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TocRuleApplyBlock(txtTocRule, null));
        }
    }

    /**
     * Only records the tapped row as styleIndex and redraws the list; unlike the long-press
     * listeners it neither changes nor applies the style.
     */
    public static void selectStyle(ReadSettingDialog dialog, ItemViewHolder holder, ReadSettingDialog.StyleAdapter styleAdapter) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(styleAdapter, "this$1");
        dialog.styleIndex = holder.getLayoutPosition();
        styleAdapter.notifyDataSetChanged();
    }
}
