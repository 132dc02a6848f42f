/*
 * Click handler for a group row in the group management dialog. It takes the group name at the
 * row's current position and, when there is one, hands a GroupEditListener for that name to
 * BackupHelper.createDialog along with the group_edit title. The result then goes to
 * DialogExtensions.showDialog.
 */
package app.ui.manage;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.ui.book.source.manage.GroupManageDialog;
import com.yystv.www.R;

import extensions.DialogExtensions;
import helper.BackupHelper;

public final class GroupItemClickListener implements View.OnClickListener {
    public final GroupManageDialog.GroupAdapter adapter;

    public final ItemViewHolder holder;

    public final GroupManageDialog dialog;

    public GroupItemClickListener(GroupManageDialog.GroupAdapter groupAdapter, ItemViewHolder itemViewHolder, GroupManageDialog groupManageDialog) {
        this.adapter = groupAdapter;
        this.holder = itemViewHolder;
        this.dialog = groupManageDialog;
    }

    @Override
    public final void onClick(View view) {
        GroupManageDialog.GroupAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        GroupManageDialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$1");
        // Read at click time so the name matches the row's present position, and a null name does
        // nothing.
        String item = (String) adapter.getItem(holder.getLayoutPosition());
        if (item != null) {
            // The listener holds both the dialog and this exact name, fixed at the moment of the
            // click.
            GroupEditListener groupEditListener = new GroupEditListener(dialog, item);
            String string = dialog.getString(R.string.group_edit);
            // requireActivity throws IllegalStateException if the dialog is not attached to an
            // activity.
            FragmentActivity activity = dialog.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            DialogExtensions.showDialog(BackupHelper.createDialog(activity, string, null, groupEditListener));
        }
    }
}
