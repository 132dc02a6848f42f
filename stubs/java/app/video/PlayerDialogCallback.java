/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.video;

import app.ui.action.ActionCallback;

/** The player's callback for the download dialog: this$0 is the player it belongs to. */
public class PlayerDialogCallback implements ActionCallback {
    public final RewardVideoPlayer this$0;

    public PlayerDialogCallback(RewardVideoPlayer player) {
        this.this$0 = player;
    }
}
