package app.di;

import tv.tou.urbanairship.UrbanAirshipSegmentedAttributes;
import app.config.ConfigValues;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies ConfigValues from AnalyticsModule4.provideSegmentedAttributes, built around
 * UrbanAirshipSegmentedAttributes fetched from its provider on every get().
 */
public final class ViewModelFactory2 implements InstanceProvider<ConfigValues> {
  private final AnalyticsModule4 module;

  private final InstanceProvider<UrbanAirshipSegmentedAttributes> urbanAirshipSegmentedAttributesProvider;

  public ViewModelFactory2(AnalyticsModule4 module,
      InstanceProvider<UrbanAirshipSegmentedAttributes> urbanAirshipSegmentedAttributesProvider) {
    this.module = module;
    this.urbanAirshipSegmentedAttributesProvider = urbanAirshipSegmentedAttributesProvider;
  }

  @Override
  public ConfigValues get() {
    return provideSegmentedAttributes(module, urbanAirshipSegmentedAttributesProvider.get());
  }

  /**
   * Static form for callers that already hold the module and the attributes.
   */
  public static ConfigValues provideSegmentedAttributes(AnalyticsModule4 instance,
      UrbanAirshipSegmentedAttributes urbanAirshipSegmentedAttributes) {
    return ProvisionChecks.ensureProvided(instance.provideSegmentedAttributes(urbanAirshipSegmentedAttributes));
  }
}
