/* Stand-in for an unidentified (renamed) text/markup library's feature parser: only its Feature type. */
package feature;

public class FeatureParser {
    public static class Feature {
    }
}
