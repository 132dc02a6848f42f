/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package adresult;

/** A load's result: the extra data handed on with the banner ad. */
public class AdLoadResult {
    public Object extra;
}
