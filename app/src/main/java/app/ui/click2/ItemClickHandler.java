/*
 * One click listener shared by five unrelated views. kind picks the branch in onClick, and primary
 * and secondary carry the two objects that branch casts on every click. Kinds 1 to 4 reach their
 * own cases, and any other value runs the default load-more branch. Nothing checks the pairing at
 * construction, so objects that don't match the kind fail with a ClassCastException only when the
 * view is clicked. Most branches begin with Kotlin null checks that throw a NullPointerException
 * naming the captured value.
 */
package app.ui.click2;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import config.FooterModes;

import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.data.entities.RuleSub;
import com.seldara.yedw.databinding.DialogTipConfigBinding;
import com.seldara.yedw.databinding.FragmentJingxuanBinding;
import com.seldara.yedw.ui.book.read.config.TipConfigDialog;
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksAdapterList;
import com.seldara.yedw.ui.main.jingxuan.JingXuanFragment;
import com.seldara.yedw.ui.rss.subscription.RuleSubAdapter;
import com.seldara.yedw.utils.ViewExtensionsKt;
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerViewAdapter;

import d1.AdLogger;

import kotlin.reflect.KProperty;

import app.readconfig.listeners.TipCallback;


import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements View.OnClickListener {

    /**
     * Branch selector: 1 tip selector, 2 open book, 3 gender layout switch, 4 subscription menu,
     * anything else load more.
     */
    public final int kind;

    /**
     * First captured object, for example the TipConfigDialog when kind is 1 or the list binding
     * when kind is 3.
     */
    public final Object primary;

    /**
     * Second captured object, usually the view holder or binding that goes with primary; for kind
     * 3 it is the fragment.
     */
    public final Object secondary;

    /**
     * Stores the three values without checks, so a wrong pairing only shows up on click.
     */
    public ItemClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                RefreshRecyclerViewAdapter refreshRecyclerViewAdapter = (RefreshRecyclerViewAdapter) this.primary;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.secondary;
                // Without a trigger, or while loading is disabled, the click does nothing.
                if (refreshRecyclerViewAdapter.loadMoreTrigger != null && refreshRecyclerViewAdapter.canLoadMore) {
                    // The trigger hands the click to the list's load-more listener.
                    refreshRecyclerViewAdapter.loadMoreTrigger.run();
                    // Clearing the flag after running the trigger turns repeated taps into no-ops
                    // until canLoadMore is set true again.
                    refreshRecyclerViewAdapter.canLoadMore = Boolean.FALSE;
                    ((RefreshRecyclerViewAdapter.LoadMoreViewHolder) viewHolder).textView.setText("正在加载...");
                    break;
                }
                break;
            case 1:
                TipConfigDialog tipConfigDialog = (TipConfigDialog) this.primary;
                DialogTipConfigBinding dialogTipConfigBinding = (DialogTipConfigBinding) this.secondary;
                // Each check throws a NullPointerException with the given name if its value is
                // null, before any other work.
                Intrinsics.checkNotNullParameter(tipConfigDialog, "this$0");
                Intrinsics.checkNotNullParameter(dialogTipConfigBinding, "$this_run");
                // getContext is null when the dialog is not attached, and then no selector is
                // shown.
                Context context = tipConfigDialog.getContext();
                if (context != null) {
                    // The selector lists FooterModes.getTipList(), and the choice goes to a
                    // TipCallback built from this dialog and its binding.
                    AdLogger.selector(context, FooterModes.getTipList(), new TipCallback(tipConfigDialog, dialogTipConfigBinding));
                    break;
                }
                break;
            case 2:
                BooksAdapterList booksAdapterList = (BooksAdapterList) this.primary;
                RecyclerView.ViewHolder itemViewHolder = (ItemViewHolder) this.secondary;
                Intrinsics.checkNotNullParameter(booksAdapterList, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
                // The position is read at click time, so it is the row the holder currently shows;
                // a null item is ignored.
                Book book = (Book) booksAdapterList.getItem(itemViewHolder.getLayoutPosition());
                if (book != null) {
                    booksAdapterList.callBack.open(book);
                    break;
                }
                break;
            case 3:
                FragmentJingxuanBinding fragmentJingxuanBinding = (FragmentJingxuanBinding) this.primary;
                JingXuanFragment jingXuanFragment = (JingXuanFragment) this.secondary;
                Intrinsics.checkNotNullParameter(fragmentJingxuanBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(jingXuanFragment, "this$0");
                // The layouts are toggled first, then switchGender(0) runs and the pager moves to
                // page 0.
                ConstraintLayout constraintLayout = fragmentJingxuanBinding.llMale;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "llMale");
                ViewExtensionsKt.visible(constraintLayout);
                ConstraintLayout constraintLayout2 = fragmentJingxuanBinding.llFemale;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "llFemale");
                ViewExtensionsKt.gone(constraintLayout2);
                jingXuanFragment.switchGender(0);
                jingXuanFragment.getBinding().viewPager.setCurrentItem(0);
                break;
            case 4:
                RuleSubAdapter ruleSubAdapter = (RuleSubAdapter) this.primary;
                RecyclerView.ViewHolder itemViewHolder2 = (ItemViewHolder) this.secondary;
                Intrinsics.checkNotNullParameter(ruleSubAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder2, "$holder");
                RuleSubAdapter.Callback callBack = ruleSubAdapter.callBack;
                Object ruleSub = ruleSubAdapter.getItem(itemViewHolder2.getLayoutPosition());
                // Unlike kind 2, a null item is not skipped: checkNotNull throws a
                // NullPointerException before onMenuMore is reached.
                Intrinsics.checkNotNull(ruleSub);
                callBack.onMenuMore((RuleSub) ruleSub);
                break;
        }
    }
}
