/*
 * Builds and shows the download confirmation dialog for an ad's app, wiring cancel to
 * CancelClickListener and download to DownloadClickListener, which gets the same activity,
 * material, ad data, handler and image listener. The dialog is shown only for an existing,
 * undestroyed activity; once it is showing, the host's downloadDialogShowing flag is set, and both
 * button listeners clear it again. When a PlayerDialogCallback is given, its reward video player
 * is paused and shake detection is stopped while the dialog is open.
 */
package app.ad;

import android.app.Activity;
import android.hardware.SensorManager;
import android.os.Handler;

import com.alliance.ssp.ad.R$string;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;

import ad.sensor.ShakeSensor;
import ad.util.ShakeDetector;
import app.notify.ImageLoader;
import app.ui.action.ActionCallback;
import app.ui.dialog.DownloadDialog;
import app.video.PlayerDialogCallback;
import app.video.RewardVideoPlayer;

public final class DialogShowTask implements Runnable {
  public final RewardVideoAd host;
  public final Activity activity;
  public final Material material;
  public final SAAllianceAdData adData;
  public final Handler handler;
  public final ImageLoader.OnImageLoadListener listener;
  public final ActionCallback callback;

  @Override
  public final void run() {
    DownloadDialog dialog = new DownloadDialog(activity);
    dialog.appName = material.getApkname();
    int cancelText = R$string.nm_cancel;
    CancelClickListener cancelListener = new CancelClickListener(host);
    // Both button labels come from string resources resolved through the dialog's own context.
    dialog.negativeText = dialog.getContext().getString(cancelText);
    dialog.negativeListener = cancelListener;
    int downloadText = R$string.nm_download;
    DownloadClickListener downloadListener =
        new DownloadClickListener(host, activity, material, adData, handler, listener);
    dialog.positiveText = dialog.getContext().getString(downloadText);
    dialog.positiveListener = downloadListener;
    // A null or destroyed activity skips showing, so the flag stays false and the player keeps
    // running.
    if (activity != null && !activity.isDestroyed()) {
      dialog.show();
      // All following state changes depend on show having succeeded; if isShowing is false nothing
      // else is touched.
      if (dialog.isShowing()) {
        host.downloadDialogShowing = true;
        if (callback != null) {
          // Pause the player and stop shake detection while the dialog is open
          PlayerDialogCallback dialogCallback = (PlayerDialogCallback) callback;
          RewardVideoPlayer player = dialogCallback.this$0;
          player.downloadDialogShown = true;
          int playState = player.playState;
          // Only play states 1 and 2 are paused; paused is still set to true below for any state.
          if (playState == 1 || playState == 2) {
            player.pause();
          }
          RewardVideoPlayer outer = dialogCallback.this$0;
          outer.paused = true;
          ShakeSensor shakeSensor = outer.shakeSensor;
          if (shakeSensor != null) {
            ShakeDetector detector = shakeSensor.detector;
            if (detector != null) {
              // The detector's state is set to 3 before unregistering, and unregistering happens
              // only when a sensor manager exists.
              detector.state = 3;
              SensorManager sensorManager = shakeSensor.sensorManager;
              if (sensorManager != null) {
                sensorManager.unregisterListener(detector);
              }
            }
          }
        }
      }
    }
  }

  public DialogShowTask(
      RewardVideoAd host,
      Activity activity,
      Material material,
      SAAllianceAdData adData,
      Handler handler,
      ImageLoader.OnImageLoadListener listener,
      PlayerDialogCallback callback) {
    this.host = host;
    this.activity = activity;
    this.material = material;
    this.adData = adData;
    this.handler = handler;
    this.listener = listener;
    this.callback = callback;
  }
}
