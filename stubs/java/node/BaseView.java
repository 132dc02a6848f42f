/* Stand-in for an unidentified (renamed) text/markup library's view node type: used only as a superclass. */
package node;

public class BaseView {
}
