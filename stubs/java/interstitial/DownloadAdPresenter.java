/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package interstitial;

import android.app.Dialog;
import android.widget.TextView;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

import app.ad.RewardVideoAd;

/** The download ad's presenter: its states (0 idle, 1 downloading, 2 done), pause/resume and closing. */
public class DownloadAdPresenter extends RewardVideoAd {
    public int state;
    public int adType;
    public int downloadState;
    public boolean userClicked;
    public boolean paused;
    public boolean shown = true;
    public String styleCode = "";
    public TextView statusText;
    public Object adConfig;
    public Dialog dialog;
    public int requestedOrientation = -1;
    public int starts;

    public boolean isReady(String source) {
        return true;
    }

    public void start() {
        starts++;
        state = 1;
    }

    public boolean tryClose(String source) {
        closeReason = source;
        return canClose();
    }

    public boolean hasUser(String source) {
        return userClicked;
    }

    public void refreshAd() {
    }

    public void pauseDownload() {
    }

    public void resumeDownload() {
    }

    public void updateState(SAAllianceAdData adData) {
    }

    public void handleAction(Object config, Object extra) {
    }

    public boolean isEnabled(String key) {
        return false;
    }

    public void dismissAd() {
        if (dialog != null) dialog.dismiss();
    }

    public void hideAd() {
        shown = false;
    }

    public void clearViews() {
    }

    public void setState(int state) {
        this.state = state;
    }
}
