/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name (a store-type ad
   with its close button and user actions): the members the tree calls. No real ad logic, no tracking. */
package app.ui.click3;

import android.view.View;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

import app.ad.RewardVideoAd;

public class BookshelfStore extends RewardVideoAd {
    public String landingPage;
    public View landingView;
    public String requestId = "";
    public int state;
    public String source = "";

    public boolean tryClose(String source) {
        closeReason = source;
        return canClose();
    }

    public void stopTimer() {
        countdown = 0;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void notifyClose(SAAllianceAdData adData) {
        onClosed();
    }

    public void clearUser(String source) {
        this.source = source;
    }

    public void performAction(String source) {
        this.source = source;
    }
}
