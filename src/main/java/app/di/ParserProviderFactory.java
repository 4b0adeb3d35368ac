package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import events.bus.EventHandler;
import analytics4.AnalyticsTracker;

/**
 * Supplies analytics4.AnalyticsTracker, not the analytics3 type that AdobeTrackingFactory returns,
 * by adapting an EventHandler through EventBusModule.
 */
public final class ParserProviderFactory implements Factory<AnalyticsTracker> {
  private final EventBusModule module;

  private final Provider<EventHandler> sourceProvider;

  public ParserProviderFactory(EventBusModule module, Provider<EventHandler> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideEventBusAdapter(module, sourceProvider.get());
  }

  public static AnalyticsTracker provideEventBusAdapter(EventBusModule instance,
      EventHandler source) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBusAdapter(source));
  }
}
