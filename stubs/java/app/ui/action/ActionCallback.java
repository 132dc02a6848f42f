/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.ui.action;

/** What the reward-video player gives the download dialog task to pause it. */
public interface ActionCallback {
}
