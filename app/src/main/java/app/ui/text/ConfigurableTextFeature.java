/*
 * On configure, adds one new default Feature to the registry's feature list. Each further call
 * adds another one.
 */
package app.ui.text;

import plugin.Initializer;

import feature.FeatureParser.Feature;

import setup.Config.ConfigCallback;
import setup.Config.ConfigRegistry;

public final class ConfigurableTextFeature implements ConfigCallback, Initializer {
  @Override
  public final void configure(ConfigRegistry registry) {
    Feature feature = new Feature();
    registry.features.add(feature);
  }
}
