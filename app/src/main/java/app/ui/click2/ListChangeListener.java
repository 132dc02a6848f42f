/*
 * Listens for AsyncListDiffer list changes but only runs null checks on the stored adapter and
 * both lists, so any null among them makes onCurrentListChanged throw.
 */
package app.ui.click2;

import androidx.recyclerview.widget.AsyncListDiffer;

import com.seldara.yedw.base.adapter.DiffRecyclerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * List listener that does nothing with the old or new list beyond the null checks.
 */
public final class ListChangeListener implements AsyncListDiffer.ListListener {

    public final DiffRecyclerAdapter adapter;

    @Override
    public final void onCurrentListChanged(List list, List list2) {
        // The adapter is checked here, not when it is stored, so a listener built with null fails
        // only at the first list change.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(list2, "<anonymous parameter 1>");
    }

    public ListChangeListener(DiffRecyclerAdapter diffRecyclerAdapter) {
        this.adapter = diffRecyclerAdapter;
    }
}
