package app.di;

import app.ui2.ColorHolder;
import theme.ColorThemeProvider;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Binds ColorThemeProvider to a ColorHolder through ServiceBindingsModule2. The ColorHolder
 * provider is queried anew each time get() runs.
 */
public final class AnalyticsTrackerFactory implements
    InstanceProvider<ColorThemeProvider> {
  private final ServiceBindingsModule2 module;

  private final InstanceProvider<ColorHolder> analyticImplProvider;

  public AnalyticsTrackerFactory(ServiceBindingsModule2 module,
      InstanceProvider<ColorHolder> analyticImplProvider) {
    this.module = module;
    this.analyticImplProvider = analyticImplProvider;
  }

  @Override
  public ColorThemeProvider get() {
    return bindColorThemeProvider(module, analyticImplProvider.get());
  }

  public static ColorThemeProvider bindColorThemeProvider(ServiceBindingsModule2 instance,
      ColorHolder analyticImpl) {
    return ProvisionChecks.ensureProvided(instance.bindColorThemeProvider(analyticImpl));
  }
}
