/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name (an ad's close
   and finish handling): the members the tree calls. No real ad logic. */
package adevent;

import android.app.Dialog;

import com.alliance.ssp.ad.bean.Material;

import app.ui.action.TaskObserver;

public class AdEventHandler {
    /** Seconds left before the ad may close. */
    public float remaining;
    public String closeReason = "";
    public String closeType = "";
    public Material ldpInfo = new Material();
    public boolean finished;
    public TaskObserver observer;
    public Dialog dialog;
    public int state;
    public boolean dismissed;

    public boolean canClose() {
        return true;
    }

    public void dismiss(String reason, Object extra) {
        closeReason = reason;
        dismissed = true;
        if (dialog != null) dialog.dismiss();
    }

    public boolean isFinishable() {
        return true;
    }

    public void complete() {
    }

    public void showState(int state) {
        this.state = state;
    }

    public void reset() {
        remaining = 0;
    }

    public void release() {
        dialog = null;
    }
}
