package app.di;

import inject.DependencyProvider;
import app.range.TimeRange;
import checks.ProvisionChecks;

/**
 * Takes no providers, so every get() simply asks AnalyticsModule3.provideTimeService for the
 * TimeRange.
 */
public final class ProvideConfigFactory implements DependencyProvider {
  private final AnalyticsModule3 module;

  public ProvideConfigFactory(AnalyticsModule3 module) {
    this.module = module;
  }

  @Override
  public TimeRange get() {
    return create(module);
  }

  public static TimeRange create(AnalyticsModule3 module) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideTimeService());
  }
}
