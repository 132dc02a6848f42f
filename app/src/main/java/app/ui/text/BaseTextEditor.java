/*
 * Declares BaseTextEditor as a final BaseView subclass that adds no members.
 */
package app.ui.text;

import node.BaseView;

public final class BaseTextEditor extends BaseView {

}
