/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package action;

/** An ad view with one action (open the landing page or the download); the source says who started it. */
public class AdActionView {
    public String actionSource = "";
    public int performed;

    public void performAction() {
        performed++;
    }
}
