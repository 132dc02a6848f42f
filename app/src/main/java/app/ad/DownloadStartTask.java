/*
 * Runnable that starts the host's download with the arguments captured at construction, so the
 * call can be posted later; it makes the same call as the dialog's download button but leaves
 * downloadDialogShowing untouched.
 */
package app.ad;

import android.app.Activity;
import android.os.Handler;

import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import app.notify.ImageLoader;

public final class DownloadStartTask implements Runnable {
  public final RewardVideoAd host;
  public final Activity activity;
  public final Material material;
  public final SAAllianceAdData adData;
  public final Handler handler;
  public final ImageLoader.OnImageLoadListener listener;

  @Override
  public final void run() {
    host.startDownload(activity, material, adData, handler, listener);
  }

  public DownloadStartTask(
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
