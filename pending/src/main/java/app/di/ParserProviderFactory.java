package app.di;

import events.bus.EventHandler;
import analytics4.AnalyticsTracker;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies analytics4.AnalyticsTracker, not the analytics3 type that AdobeTrackingFactory returns,
 * by adapting an EventHandler through EventBusModule.
 */
public final class ParserProviderFactory implements InstanceProvider<AnalyticsTracker> {
  private final EventBusModule module;

  private final InstanceProvider<EventHandler> sourceProvider;

  public ParserProviderFactory(EventBusModule module, InstanceProvider<EventHandler> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideEventBusAdapter(module, sourceProvider.get());
  }

  public static AnalyticsTracker provideEventBusAdapter(EventBusModule instance,
      EventHandler source) {
    return ProvisionChecks.ensureProvided(instance.provideEventBusAdapter(source));
  }
}
