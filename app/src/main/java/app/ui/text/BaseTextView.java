/*
 * Declares BaseTextView as a final BaseComponent subclass that adds no members.
 */
package app.ui.text;

import node.BaseComponent;

public final class BaseTextView extends BaseComponent {

}
