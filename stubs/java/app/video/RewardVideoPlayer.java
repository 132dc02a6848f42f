/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.video;

import ad.sensor.ShakeSensor;

/** The reward video's player: play state 1/2 is playing; pause() sets state 3. */
public class RewardVideoPlayer {
    public int playState;
    public boolean paused;
    public boolean downloadDialogShown;
    public ShakeSensor shakeSensor;

    public void pause() {
        playState = 3;
    }
}
