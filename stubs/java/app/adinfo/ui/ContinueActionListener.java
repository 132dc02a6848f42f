/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.adinfo.ui;

import android.view.View;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;

/** The reward page's "continue" button: the video goes on. */
public class ContinueActionListener implements View.OnClickListener {
    public final NMRewardVideoActivity activity;

    public ContinueActionListener(NMRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.presenter != null) activity.presenter.resume();
        activity.resumeVideo();
    }
}
