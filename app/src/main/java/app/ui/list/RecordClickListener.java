/*
 * Handles row clicks by reading the row's layout position and fetching its item from the adapter.
 * When an item exists, a read record launches a coroutine on the main dispatcher, and a group name
 * opens an edit dialog. The constructor only stores its arguments, and all the work happens on
 * each click.
 */
package app.ui.list;

import helper.BackupHelper;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import extensions.DialogExtensions;

import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.base.adapter.RecyclerAdapter;
import com.seldara.yedw.data.entities.ReadRecord;
import com.seldara.yedw.ui.about.ReadRecordActivity;
import com.seldara.yedw.ui.about.ReadRecordCoroutine;
import com.seldara.yedw.ui.rss.source.manage.GroupManageDialog;
import com.yystv.www.R;

import kotlin.reflect.KProperty;

import coroutine.AppScope;
import kotlinx.coroutines.Dispatchers;

import group.GroupEditAction;

/**
 * mode 0 serves read records, and any other value serves the group list. adapter and owner must
 * match the mode or the casts throw.
 */
public final class RecordClickListener implements View.OnClickListener {
  public final int mode;
  public final RecyclerAdapter adapter;
  public final ItemViewHolder holder;
  public final Object owner;

  /**
   * Fields are kept as given, and the casts to concrete adapter and owner types happen only in
   * onClick.
   */
  public RecordClickListener(RecyclerAdapter adapter, ItemViewHolder holder, Object owner, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    this.holder = holder;
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0: {
        ReadRecordActivity.RecordAdapter adapter = (ReadRecordActivity.RecordAdapter) this.adapter;
        ItemViewHolder holder = this.holder;
        ReadRecordActivity activity = (ReadRecordActivity) owner;

        // Clicks whose position yields no item are ignored.
        int layoutPosition = holder.getLayoutPosition();
        // The layout position is read at click time, so it matches the row's current place even
        // after earlier rows were inserted or removed.
        ReadRecord item = (ReadRecord) adapter.getItem(layoutPosition);
        if (item != null) {
          AppScope.launch(activity, Dispatchers.getMain(), new ReadRecordCoroutine(activity, item, null), 3);
        }
        break;
      }
      default: {
        GroupManageDialog.GroupAdapter adapter = (GroupManageDialog.GroupAdapter) this.adapter;
        ItemViewHolder holder = this.holder;
        GroupManageDialog manageDialog = (GroupManageDialog) owner;

        int layoutPosition = holder.getLayoutPosition();
        // Group rows hold plain strings, so the item is cast to String, and a null item shows no
        // dialog.
        String item = (String) adapter.getItem(layoutPosition);
        if (item != null) {
          KProperty<Object>[] properties = GroupManageDialog.delegatedProperties;

          // requireActivity throws IllegalStateException if the dialog is not attached to an
          // activity.
          String string = manageDialog.getString(R.string.group_edit);
          GroupEditAction groupEditAction = new GroupEditAction(manageDialog, item);
          FragmentActivity activity = manageDialog.requireActivity();

          // The dialog is built for the host activity with the group_edit title, a null third
          // argument and the edit action for the clicked group, then shown.
          DialogExtensions.showDialog(BackupHelper.createDialog(activity, string, null, groupEditAction));
        }
        break;
      }
    }
  }
}
