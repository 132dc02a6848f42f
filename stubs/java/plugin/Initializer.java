/* Stand-in for an unidentified (renamed) text/markup library's plugin marker interface. */
package plugin;

public interface Initializer {
}
