/*
 * Extends BaseView with a wrap flag and a left, center or right alignment.
 */
package app.ui.text;

import node.BaseView;

public final class TextStyle extends BaseView {
  public enum Alignment {
    LEFT, CENTER, RIGHT
  }

  public boolean wrapEnabled;
  public Alignment alignment;
}
