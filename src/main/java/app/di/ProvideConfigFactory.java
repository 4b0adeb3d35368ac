/*
 * Supplies the TimeRange made by AnalyticsModule3.provideTimeService, which has no dependencies; a
 * null return is rejected with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.range.TimeRange;

public final class ProvideConfigFactory implements Factory<TimeRange> {
  private final AnalyticsModule3 module;

  public ProvideConfigFactory(AnalyticsModule3 module) {
    this.module = module;
  }

  @Override
  public TimeRange get() {
    return create(module);
  }

  public static TimeRange create(AnalyticsModule3 module) {
    return Preconditions.checkNotNullFromProvides(module.provideTimeService());
  }
}
