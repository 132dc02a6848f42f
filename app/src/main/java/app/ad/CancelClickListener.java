/*
 * Handles the download dialog's cancel button by clearing the host's dialog-showing flag and then
 * notifying the host of the cancel.
 */
package app.ad;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
  public final RewardVideoAd host;

  @Override
  public final void onClick(View v) {
    RewardVideoAd ad = host;
    ad.downloadDialogShowing = false;
    ad.onDownloadDialogCancel();
  }

  public CancelClickListener(RewardVideoAd host) {
    this.host = host;
  }
}
