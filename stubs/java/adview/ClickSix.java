/* Stand-in for the Alliance SSP ad SDK's six-element click info (decompiled under adview): a type only. */
package adview;

public class ClickSix {
}
