/* Stand-in for an unidentified (renamed) text/markup library's component node type: used only as a superclass. */
package node;

public class BaseComponent {
}
