/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package response;

/** The engine's response to one request (its body text). */
public class AdResponse {
    public String body = "";
}
