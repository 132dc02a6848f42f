/*
 * A RecyclerView adapter for the shelf that keeps its own book list and leaves row layout to
 * subclasses: createBinding inflates a row and convert fills it, and both shown subclasses fill it
 * through bindRow. The selection and cache-mark URL sets are public and only read here, at bind
 * time. Changes to them show after the next redraw, such as setItems or setSelectMode, which
 * rebind every row.
 */
package com.seldara.yedw.ui.main.bookshelf.style1.books;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.data.entities.Book;
import com.yystv.www.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import types.checker.ToastUtils;

/**
 * The shelf's rows: the books, the select mode with the selected books' URLs, and the URLs being cached.
 * A row tap goes to the callback.
 */
public abstract class BaseBooksAdapter<VB extends ViewBinding> extends RecyclerView.Adapter<ItemViewHolder> {

    public interface Callback {
        void onBookClick(Book book);

        boolean isBookAdded(String bookUrl);

        void onBookRecommendChanged(Book book);

        /** onBookClick under the name the row dispatcher uses. */
        default void open(Book book) {
            onBookClick(book);
        }
    }

    protected final FragmentActivity context;
    public final Callback callBack;
    private final List<Book> items = new ArrayList<>();
    private boolean selectMode;
    /** The selected books' URLs. */
    public final Set<String> selection = new LinkedHashSet<>();
    /** URLs of the books being cached. */
    public final Set<String> downloadUrls = new HashSet<>();

    protected BaseBooksAdapter(FragmentActivity context, Callback callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    protected abstract VB createBinding(LayoutInflater inflater, ViewGroup parent);

    /** Binds the row's own views: cover, name, cache mark and select mark. */
    protected abstract void convert(VB binding, Book book);

    /**
     * Returns the live list, not a copy, so changing it skips the redraw that setItems does.
     */
    public List<Book> getItems() {
        return items;
    }

    @Nullable
    public Book getItem(int position) {
        // Any position outside the list, including -1 from a holder with no current position,
        // yields null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<Book> books) {
        // Clears before copying, so passing getItems() itself would leave the list empty.
        items.clear();
        items.addAll(books);
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectMode(boolean selectMode) {
        // Entering or leaving select mode keeps the selection set as it is; only the rows redraw.
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /** Select mode under the names the shelf tools use. */
    public boolean isEditMode() {
        return isSelectMode();
    }

    public void setEditMode(boolean editMode) {
        setSelectMode(editMode);
    }

    public Set<String> getSelectedUrls() {
        return selection;
    }

    /**
     * Same set object as getSelectedUrls, so both names see the same changes.
     */
    public Set<String> getSelectedItems() {
        return selection;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(createBinding(LayoutInflater.from(context), parent));
        // Set once per holder. The book is looked up at tap time, so a recycled holder opens the
        // book it now shows, and a tap with no position does nothing.
        holder.itemView.setOnClickListener(v -> {
            Book book = getItem(holder.getLayoutPosition());
            if (book != null) callBack.onBookClick(book);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The cast holds because each holder is built in onCreateViewHolder from this adapter's
        // createBinding.
        convert((VB) holder.getBinding(), items.get(position));
    }

    protected void bindRow(ImageView cover, TextView name, View download, ImageView check, Book book) {
        name.setText(book.getName());
        ToastUtils.loadImage(context, book.getCoverUrl())
                .placeholder(R.drawable.image_cover_default)
                .error(R.drawable.image_cover_default)
                .into(cover);
        // The cache mark shows only while the book's URL is in downloadUrls.
        download.setVisibility(downloadUrls.contains(book.getBookUrl()) ? View.VISIBLE : View.GONE);
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // The check image is chosen from selection in either mode, but is visible only in select
        // mode.
        check.setImageResource(selection.contains(book.getBookUrl()) ? R.drawable.ic_check_r : R.drawable.ic_uncheck_r);
    }
}
