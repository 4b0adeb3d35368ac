/*
 * Supplies ConfigValues by passing segmented attributes to
 * AnalyticsModule4.provideSegmentedAttributes. The same module also backs ThemeProviderFactory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.urbanairship.UrbanAirshipSegmentedAttributes;
import app.config.ConfigValues;

public final class ViewModelFactory2 implements Factory<ConfigValues> {
  private final AnalyticsModule4 module;

  private final Provider<UrbanAirshipSegmentedAttributes> urbanAirshipSegmentedAttributesProvider;

  public ViewModelFactory2(AnalyticsModule4 module,
      Provider<UrbanAirshipSegmentedAttributes> urbanAirshipSegmentedAttributesProvider) {
    this.module = module;
    this.urbanAirshipSegmentedAttributesProvider = urbanAirshipSegmentedAttributesProvider;
  }

  @Override
  public ConfigValues get() {
    // The attributes are resolved on every call, and the module method runs each time, so nothing
    // is cached in this factory.
    return provideSegmentedAttributes(module, urbanAirshipSegmentedAttributesProvider.get());
  }

  public static ConfigValues provideSegmentedAttributes(AnalyticsModule4 instance,
      UrbanAirshipSegmentedAttributes urbanAirshipSegmentedAttributes) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSegmentedAttributes(urbanAirshipSegmentedAttributes));
  }
}
