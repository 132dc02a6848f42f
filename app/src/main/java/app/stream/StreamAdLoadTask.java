/*
 * Specializes the shared reward-video loading base for stream ads, passing the fixed strings "2"
 * and "0" along with the activity, parameters and load listener.
 */
package app.stream;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener;

import app.ad.RewardVideoAd;

import java.lang.ref.WeakReference;

public class StreamAdLoadTask extends RewardVideoAd<SAStreamAdLoadListener> {

    public StreamAdLoadTask(WeakReference activityRef, SAAllianceAdParams adParams, SAStreamAdLoadListener listener) {
        super(activityRef, adParams, listener, "2", "0");
    }
}
