/*
 * Adapts one object to several Android and third-party listener interfaces, so that a fragment,
 * activity or dialog can be passed in as the single target. That target then receives refresh,
 * close, click, animation-end and activity-result events. Every callback except onActivityResult
 * casts target to one fixed screen type and then updates that screen's fields, adapters or binding
 * directly. onActivityResult branches on kind: with 5 it reads the reading screen's returned
 * Intent, and with any other value it treats the result as a file picked for importing RSS
 * sources.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldara.yedw.base.BaseFragment;
import com.seldara.yedw.base.BaseListAdapter;
import com.seldara.yedw.data.bean.CategoryListBean;
import com.seldara.yedw.ui.adapter.BangDanAdapter;
import com.seldara.yedw.ui.adapter.FenLeiAdapter;
import com.seldara.yedw.ui.association.ImportRssSourceDialog;
import com.seldara.yedw.ui.book.changesource.ChangeChapterSourceDialog;
import com.seldara.yedw.ui.book.read.ReadBookActivity;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.document.HandleFileContract;
import com.seldara.yedw.ui.main.bookshelf.style1.books.BooksFragment;
import com.seldara.yedw.ui.main.fenlei.FenLeiMaleFragment;
import com.seldara.yedw.ui.main.fenlei.RankTopMaleAdapter;
import com.seldara.yedw.ui.main.jingxuan.JingXuanFeMaleFragment;
import com.seldara.yedw.ui.main.jingxuan.JingXuanMaleFragment;
import com.seldara.yedw.ui.rss.source.manage.RssSourceActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import helpers.AlphaAnimator;

import kotlin.reflect.KProperty;

import java.util.ArrayList;

import kotlin.Unit;

import reader.ReadAloudController;

import types.checker.ToastUtils;

import util.DialogUtils;

import utils.UriHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按 kind 分派的回调接口实现。
 */
public final class CallbackDispatcher implements
        AlphaAnimator.EndListener,
        SearchView.OnCloseListener,
        ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener,
        BaseListAdapter.OnItemClickListener,
        RankTopMaleAdapter.OnCategoryClickListener,
        OnRefreshListener {

    /**
     * Only onActivityResult reads kind; every other callback casts target to one fixed
     * type, so each instance must be built with the target type its callback expects.
     */
    public final int kind;
    /**
     * Cast anew in every callback; a null target passes the cast but fails at the
     * checkNotNullParameter call before any screen state is touched.
     */
    public final Object target;

    /**
     * Arguments arrive as (target, kind), the reverse of the field order; kind is ignored by every
     * callback except onActivityResult.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEnd() {
        // Flips the boolean toggle state once per finished animation, so two consecutive ends
        // restore the original value.
        BaseFragment this$0 = (BaseFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setToggleState(!this$0.getToggleState());
    }

    @Override
    public final void onCategoryClick(int position, CategoryListBean.MaleBean maleBean) {
        JingXuanFeMaleFragment this$0 = (JingXuanFeMaleFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Nothing happens until rankTopAdapter exists, and any exception thrown by the steps below
        // is printed and swallowed.
        try {
            RankTopMaleAdapter rankTopMaleAdapter = this$0.rankTopAdapter;
            if (rankTopMaleAdapter != null) {
                // The tapped position becomes the selected one, the whole list is redrawn, and the
                // female top list scrolls so the tapped entry is in view.
                rankTopMaleAdapter.selectedPosition = position;
                rankTopMaleAdapter.notifyDataSetChanged();
                this$0.getBinding().rvFemaleTop.scrollToPosition(position);
                // The old results are cleared and this same list object is handed to genreAdapter,
                // so the adapter and the fragment share one list.
                this$0.books.clear();
                FenLeiAdapter fenLeiAdapter = this$0.genreAdapter;
                if (fenLeiAdapter != null) {
                    fenLeiAdapter.list = this$0.books;
                    fenLeiAdapter.notifyDataSetChanged();
                }
                String name = maleBean.getName();
                Intrinsics.checkNotNullExpressionValue(name, "maleBean.name");
                // The category name becomes the new query key and paging restarts at 0 before
                // loadBooks runs; in the reverse order the load would still use the previous
                // category and page.
                this$0.majorCategory = name;
                this$0.pageIndex = 0;
                this$0.loadBooks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        JingXuanMaleFragment this$0 = (JingXuanMaleFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Six indices come from randomDistinct over the current customBooks size, and the books at
        // those indices, in that order, form the new list shown by bangDanAdapter.
        int[] listRandom = this$0.randomDistinct(6, this$0.customBooks.size());
        ArrayList arrayList = new ArrayList();
        for (int i : listRandom) {
            arrayList.add(this$0.customBooks.get(i));
        }
        BangDanAdapter bangDanAdapter = this$0.bangDanAdapter;
        if (bangDanAdapter != null) {
            bangDanAdapter.setItems(arrayList);
        }
        // The refresh header is closed after a 300 ms delay, even when bangDanAdapter is null and
        // nothing was replaced.
        refreshLayout.finishRefresh(300);
    }

    @Override
    public final void onItemClick(int position) {
        FenLeiMaleFragment this$0 = (FenLeiMaleFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Searches by the name of the tapped book; position indexes the fragment's books list
        // directly, so it must lie within that list.
        SearchActivity.Companion.start(requireContext, this$0.books.get(position).getName(), Boolean.TRUE);
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (kind) {
            case 5: {
                ReadBookActivity this$0 = (ReadBookActivity) target;
                Intent intent = (Intent) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (intent != null) {
                    ReadAloudController readAloudController = ReadAloudController.INSTANCE;
                    readAloudController.getClass();
                    // The shelf flag lives in the static ReadAloudController.inBookShelf; an
                    // Intent without the extra keeps the current value.
                    ReadAloudController.inBookShelf = intent.getBooleanExtra("inBookShelf", ReadAloudController.inBookShelf);
                    // The reader closes only when the shelf changed and the book is now off the
                    // shelf; e.g. changeShelf true with inBookShelf false finishes, while
                    // inBookShelf true keeps it open.
                    if (intent.getBooleanExtra("changeShelf", false) && !ReadAloudController.inBookShelf) {
                        this$0.finish();
                    }
                }
                break;
            }
            // Any kind other than 5 expects a HandleFileContract.Result; a null uri, meaning
            // nothing was picked, does nothing.
            default: {
                RssSourceActivity this$0 = (RssSourceActivity) target;
                HandleFileContract.Result result = (HandleFileContract.Result) object;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Throwable error = null;
                try {
                    Uri uri = result.uri;
                    Unit unit = null;
                    if (uri != null) {
                        // The file's text goes to an import dialog; any Throwable from reading or
                        // showing it is caught and reported in a toast prefixed with
                        // readTextError: instead of crashing.
                        String text = UriHelper.readText(this$0, uri);
                        DialogUtils.showDialog(this$0, new ImportRssSourceDialog(text, false));
                        unit = Unit.INSTANCE;
                    }
                } catch (Throwable th) {
                    error = th;
                }
                if (error != null) {
                    ToastUtils.show(this$0, "readTextError:" + error.getLocalizedMessage());
                    break;
                }
            }
        }
    }

    @Override
    public final boolean onClose() {
        ChangeChapterSourceDialog this$0 = (ChangeChapterSourceDialog) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().toolBar.setTitle(this$0.getViewModel().chapterTitle);
        // Returning false lets SearchView carry on with its own close handling after the toolbar
        // title is reset to the chapter title.
        return false;
    }

    @Override
    public final void onRefresh() {
        BooksFragment this$0 = (BooksFragment) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The spinner is stopped before reloading, so the pull gesture only triggers reloadBooks
        // and leaves no indicator running.
        this$0.getBinding().refreshLayout.setRefreshing(false);
        this$0.reloadBooks();
    }
}
