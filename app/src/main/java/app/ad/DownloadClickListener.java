/*
 * Handles the dialog's download button by starting the host's download with the activity,
 * material, ad data, handler and image listener captured at construction.
 */
package app.ad;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import app.notify.ImageLoader;

public final class DownloadClickListener implements View.OnClickListener {
  public final RewardVideoAd host;
  public final Activity activity;
  public final Material material;
  public final SAAllianceAdData adData;
  public final Handler handler;
  public final ImageLoader.OnImageLoadListener listener;

  @Override
  public final void onClick(View v) {
    host.startDownload(activity, material, adData, handler, listener);
    // The flag is cleared only after startDownload returns; if that call throws, it stays true.
    host.downloadDialogShowing = false;
  }

  public DownloadClickListener(
      RewardVideoAd host,
      Activity activity,
      Material material,
      SAAllianceAdData adData,
      Handler handler,
      ImageLoader.OnImageLoadListener listener) {
    this.host = host;
    this.activity = activity;
    this.material = material;
    this.adData = adData;
    this.handler = handler;
    this.listener = listener;
  }
}
