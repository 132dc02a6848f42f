/* Stand-in for an unidentified (renamed) text/markup library's setup: a registry of features and its callback. */
package setup;

import java.util.ArrayList;
import java.util.List;

import feature.FeatureParser;

public class Config {
    public interface ConfigCallback {
        void configure(ConfigRegistry registry);
    }

    public static class ConfigRegistry {
        public final List<FeatureParser.Feature> features = new ArrayList<>();
    }
}
