/*
 * Turns download progress into handler messages whose what field holds a percentage, then on
 * completion sends -100 and tells the host the download finished unless a static flag asks to skip
 * it.
 */
package app.ad;

import android.os.Handler;
import android.os.Message;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

import app.notify.DownloadProgressListener;

public final class ProgressListener implements DownloadProgressListener {
  public final Handler handler;
  public final SAAllianceAdData adData;
  public final RewardVideoAd host;

  @Override
  public final void onProgress(int totalSize, int downloadedSize) {
    Handler handler = this.handler;
    if (handler != null) {
      // Equal sizes give 100 even when both are zero, so 0/0 is never computed; 30 of 120 bytes
      // gives 25. The float multiply keeps downloadedSize * 100 from overflowing int.
      int progress = downloadedSize == totalSize ? 100 : (int) (downloadedSize * 100.0f / totalSize);
      Message msg = new Message();
      msg.what = progress;
      handler.sendMessage(msg);
    }
  }

  @Override
  public final void onComplete() {
    Handler handler = this.handler;
    Message msg = new Message();
    // -100 signals that the download has finished
    msg.what = -100;
    if (handler != null) {
      handler.sendMessage(msg);
    }
    // The static flag suppresses one finish callback and is reset so later downloads report
    // normally; the -100 message has already been sent.
    if (RewardVideoAd.ignoreDownloadComplete) {
      RewardVideoAd.ignoreDownloadComplete = false;
      return;
    }
    this.host.onDownloadFinished(this.adData);
  }

  public ProgressListener(RewardVideoAd host, Handler handler, SAAllianceAdData adData) {
    this.host = host;
    this.handler = handler;
    this.adData = adData;
  }
}
