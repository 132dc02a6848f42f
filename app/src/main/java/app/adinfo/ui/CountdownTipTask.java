/*
 * Refreshes the reward video countdown label from the seconds value fixed at construction, showing
 * whole seconds plus one, and does nothing while activity.v is null.
 */
package app.adinfo.ui;

import android.content.res.Resources;
import android.widget.TextView;

import com.alliance.ssp.ad.R$string;
import com.alliance.ssp.ad.activity.NMRewardVideoActivity;

/**
 * 更新激励视频的倒计时提示文字.
 */
public final class CountdownTipTask implements Runnable {

	public final NMRewardVideoActivity activity;
	public final double seconds;

	@Override
	public final void run() {
		NMRewardVideoActivity activity;
		double seconds;

		activity = this.activity;
		seconds = this.seconds;
		if (activity.v != null) {
			TextView textView = activity.v;
			Resources resources = activity.getResources();
			int tipRes = R$string.nm_reward_video_count_down_tip;
			// Truncates, then adds one: 2.4 shows 3, and 0.0 shows 1.
			String format = String.format(resources.getString(tipRes), (int) seconds + 1);
			textView.setText(format);
		}
	}

	public CountdownTipTask(NMRewardVideoActivity activity, double seconds) {
		this.activity = activity;
		this.seconds = seconds;
	}

}
