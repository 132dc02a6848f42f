/*
 * Marks a finished APK download in its notification by re-posting a "download complete, tap to
 * install" notification every 400 ms on the running thread. The attempt counter lives in the
 * owning ApkDownloadListener's progress field, so tasks sharing that listener share one budget and
 * stop once it reaches 5.
 */
package app.adinfo.ui;

import android.app.PendingIntent;
import app.ad.task.AdErrorReports;

import androidx.core.app.NotificationCompat;

import ad.util.NamedThreadFactory;
import com.alliance.ssp.ad.manager.e_2;

/**
 * 下载完成后更新通知为“点击安装”，重试次数与所属监听器共享，最多 5 次.
 */
public final class DownloadNotifyTask implements Runnable {

	public final ApkDownloadListener.DownloadHandler owner;
	public final NotificationCompat.Builder builder;
	public final String contentText;
	public final PendingIntent contentIntent;

	@Override
	public final void run() {
		Thread.currentThread().setUncaughtExceptionHandler(NamedThreadFactory.LOGGING_HANDLER);
		// Starting from 0, the loop posts five times, about two seconds in all. A counter already
		// at 5 or more returns at once without posting.
		while (true) {
			ApkDownloadListener listener = this.owner.outer;
			int progress = listener.progress;
			if (progress >= 5) {
				return;
			}
			progress++;
			listener.progress = progress;
			try {
				try {
					Thread.sleep(400L);
				} catch (InterruptedException e) {
					final var message = "MyDownLoadListener 004: " + e.getMessage();
					new e_2().l("004", message, e);
				}
				// With no builder, the attempt is still counted but nothing is posted.
				if (this.builder != null) {
					this.builder.setContentTitle("下载完成 点击安装")
						.setContentText(this.contentText)
						.setProgress(0, 0, false)
						.setOngoing(false);
					if (this.contentIntent != null) {
						this.builder.setContentIntent(this.contentIntent);
					}
					// The notification id is the file name's position in notificationIds, so a name
					// missing from the list gives id -1.
					var indexOf = ApkDownloadListener.notificationIds.indexOf(this.contentText);
					this.owner.outer.notificationManager.notify(indexOf, this.builder.build());
				}
			} catch (Exception e2) {
				var error = new e_2();
				AdErrorReports.reportWithMessage(e2, new StringBuilder("MyDownLoadListener 005: "), error, "004", e2);
			}
		}
	}

	public DownloadNotifyTask(ApkDownloadListener.DownloadHandler owner, NotificationCompat.Builder builder, String contentText, PendingIntent contentIntent) {
		this.owner = owner;
		this.builder = builder;
		this.contentText = contentText;
		this.contentIntent = contentIntent;
	}

}
