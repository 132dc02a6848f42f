/*
 * Handles the update dialog's toolbar menu. The download item reads url and name from the dialog's
 * arguments and starts DownloadService with action "start" to fetch that url into a file of that
 * name.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.seldara.yedw.service.DownloadService;
import com.seldara.yedw.ui.about.UpdateDialog;
import com.yystv.www.R;


public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
  public final UpdateDialog dialog;

  public MenuItemClickListener(UpdateDialog updateDialog) {
    dialog = updateDialog;
  }

  @Override
  public boolean onMenuItemClick(MenuItem it) {

    Fragment owner = dialog;

    if (it.getItemId() == R.id.menu_download) {
      BaseBundle arguments = owner.getArguments();
      String url = null;

      if (arguments != null) {
        url = arguments.getString("url");
      }

      arguments = owner.getArguments();
      String name = null;
      if (arguments != null) {
        name = arguments.getString("name");
      }

      // If either argument is missing, nothing is started and the tap does nothing.
      if (url != null && name != null) {
        Context requireContext = owner.requireContext();
        Intent intent = new Intent(requireContext, DownloadService.class);

        intent.setAction("start");
        intent.putExtra("url", url);
        intent.putExtra("fileName", name);
        requireContext.startService(intent);
      }
    }

    // Returns true for every item, marking the click as consumed even when it is not the download
    // item.
    return true;
  }
}
