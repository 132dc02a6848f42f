/*
 * Handles a click on a list row's button for one of two adapters, with kind fixed by the
 * constructor used. For group rows in GroupManageDialog, it reads the group name at the row's
 * position and runs a ReplaceGroupTask on the dialog's ReplaceRuleViewModel. For RSS source rows,
 * it opens a popup menu whose item clicks go to RssSourceMenuItemListener along with that source.
 * Both branches look the item up at click time and do nothing if it is null.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.base.BaseViewModel;
import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.base.adapter.RecyclerAdapter;
import com.seldara.yedw.data.entities.RssSource;
import com.seldara.yedw.databinding.ItemRssSourceBinding;
import com.seldara.yedw.ui.replace.GroupManageDialog;
import com.seldara.yedw.ui.replace.ReplaceRuleViewModel;
import com.seldara.yedw.ui.rss.source.manage.RssSourceAdapter;
import com.yystv.www.R;

import app.rss.listeners.RssSourceMenuItemListener;

final public class ItemMenuClickListener implements View.OnClickListener {
    public final RecyclerAdapter adapter;
    public final ItemViewHolder holder;
    /**
     * Holds a GroupManageDialog for kind 0 or an ItemRssSourceBinding for kind 1, and onClick
     * casts it, and the adapter, according to kind.
     */
    public final Object target;
    public final int kind;

    public ItemMenuClickListener(GroupManageDialog.GroupAdapter adapter, ItemViewHolder holder, GroupManageDialog target) {
        super();
        kind = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.target = target;
    }

    public ItemMenuClickListener(RssSourceAdapter adapter, ItemRssSourceBinding target, ItemViewHolder holder) {
        super();
        kind = 1;
        this.adapter = adapter;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RecyclerAdapter groupAdapter = (GroupManageDialog.GroupAdapter) adapter;
                RecyclerView.ViewHolder it = holder;
                GroupManageDialog dialog = (GroupManageDialog) target;
                // Reading the layout position at click time rather than at bind time keeps the
                // lookup pointing at the right item after rows move.
                String num = (String) groupAdapter.getItem(it.getLayoutPosition());
                if (num != null) {
                    ReplaceRuleViewModel viewModel = (ReplaceRuleViewModel) dialog.viewModel.getValue();
                    BaseViewModel.execute(viewModel, null, null, new ReplaceGroupTask(viewModel, num, null), 3);
                    return;
                }
                return;
            default:
                RssSourceAdapter rssAdapter = (RssSourceAdapter) adapter;
                ItemRssSourceBinding binding = (ItemRssSourceBinding) target;
                RecyclerView.ViewHolder holder = this.holder;
                AppCompatImageView ivMenuMore = binding.ivMenuMore;
                RssSource rssSource = (RssSource) rssAdapter.getItem(holder.getLayoutPosition());
                if (rssSource != null) {
                    // The menu is anchored to the row's more icon so it opens beside the tapped
                    // button.
                    PopupMenu menu = new PopupMenu(rssAdapter.context, ivMenuMore);
                    menu.inflate(R.menu.rss_source_item);
                    menu.setOnMenuItemClickListener(new RssSourceMenuItemListener(rssAdapter, rssSource));
                    menu.show();
                }
                return;
        }

    }

}
