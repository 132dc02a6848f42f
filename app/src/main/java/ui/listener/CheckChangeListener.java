/*
 * One checked-change listener serves two adapters, chosen by kind: 0 handles a TxtTocRuleAdapter
 * row and any other value handles an RssSourceAdapter row. Each looks up the row's item by the
 * holder's layout position. The new state is applied only while cb.isPressed() is true, so checks
 * set from code, such as during binding, change nothing.
 */
package ui.listener;

import android.widget.CompoundButton;

import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.base.adapter.RecyclerAdapter;
import com.seldara.yedw.data.entities.RssSource;
import com.seldara.yedw.data.entities.TxtTocRule;
import com.seldara.yedw.ui.book.local.rule.TxtTocRuleAdapter;
import com.seldara.yedw.ui.rss.source.manage.RssSourceAdapter;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener{
    /**
     * Must match the adapter's real type, because each branch casts adapter and a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final RecyclerAdapter adapter;
    public final ItemViewHolder holder;
    public CheckChangeListener(RecyclerAdapter adapter,ItemViewHolder holder,int kind){
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;

    }
    @Override
    public void onCheckedChanged(CompoundButton cb, boolean on) {

        switch (kind){
            case 0:
                TxtTocRuleAdapter tocRuleAdapter = (TxtTocRuleAdapter) this.adapter;
                ItemViewHolder holder = (ItemViewHolder) this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tocRuleAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // The position is read when the box changes, not when the listener is created.
                TxtTocRule rule = (TxtTocRule) tocRuleAdapter.getItem(holder.getLayoutPosition());
                if (rule != null && cb.isPressed()) {
                    // Only the rule object is changed; no callback is told about it here.
                    rule.setEnable(on);
                    return;
                }
                return;

            default:
                RssSourceAdapter rssSourceAdapter = (RssSourceAdapter) this.adapter;
                ItemViewHolder holder1 = (ItemViewHolder) this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rssSourceAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder1, "$holder");
                if (cb.isPressed()) {
                    RssSource source = (RssSource) rssSourceAdapter.getItem(holder1.getLayoutPosition());
                    if (source != null && cb.isPressed()) {
                        source.setEnabled(on);
                        // Unlike the rule branch, this branch passes the change on to the
                        // adapter's callback.
                        rssSourceAdapter.callBack.update(source);
                        return;
                    }
                    return;
                }
                return;
        }


    }

}
