/*
 * Passes each menu item the toolbar reports as clicked on to the onMenuItemClick of the fragment
 * given at construction.
 */
package app.base;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.seldara.yedw.base.BaseFragment;

public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final BaseFragment fragment;

    public ToolbarMenuClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BaseFragment fragment = this.fragment;
        int theme = BaseFragment.DEFAULT_THEME;
        // Both null checks throw before the fragment is called, so a null fragment or item never
        // reaches it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
        fragment.onMenuItemClick(item);
        // Returning true reports every item as handled, whatever handleMenuItem did with it.
        return true;
    }
}
