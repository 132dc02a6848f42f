/*
 * Routes a popup menu choice for one TOC rule to its adapter's callback, calling toTop, toBottom
 * or delete with that rule according to the item id.
 */
package ui.listener;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.seldara.yedw.data.entities.TxtTocRule;
import com.seldara.yedw.ui.book.local.rule.TxtTocRuleAdapter;
import com.yystv.www.R;

public final class TocRuleMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final TxtTocRuleAdapter adapter;
    public final TxtTocRule rule;
    public TocRuleMenuListener(TxtTocRuleAdapter adapter, TxtTocRule rule){
        this.adapter = adapter;
        this.rule = rule;

    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        TxtTocRuleAdapter tocRuleAdapter = this.adapter;
        TxtTocRule rule1 = this.rule;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tocRuleAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rule1, "$source");
        // Any other id calls nothing, yet true is still returned, so every click counts as
        // handled.
        int itemId = item.getItemId();
        if (itemId != R.id.menu_bottom) {
            if (itemId != R.id.menu_del) {
                if (itemId == R.id.menu_top) {
                    tocRuleAdapter.callBack.toTop(rule1);
                }
            } else {
                tocRuleAdapter.callBack.delete(rule1);
            }
        } else {
            tocRuleAdapter.callBack.toBottom(rule1);
        }
        return true;
    }
}
