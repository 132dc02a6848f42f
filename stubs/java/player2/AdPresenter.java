/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package player2;

/** The reward page's video presenter: it plays, stops and resumes the video. */
public class AdPresenter {
    public boolean playing = true;

    public void stop() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }
}
