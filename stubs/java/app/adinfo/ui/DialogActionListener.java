/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.adinfo.ui;

import android.view.View;

import com.alliance.ssp.ad.activity.NMRewardVideoActivity;

/** The reward page's "abandon" button: the page closes without the reward (the tree's ClickDispatcher4 0). */
public class DialogActionListener implements View.OnClickListener {
    public final NMRewardVideoActivity activity;

    public DialogActionListener(NMRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ClickDispatcher4(activity, 0).onClick(v);
    }
}
