/*
 * Supplies an analytics4 AnalyticsTracker, a different type from the analytics3 one, from
 * EventBusModule.provideEventBusAdapter, built around an EventHandler. PlaybackServiceFactory
 * takes this tracker type.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import events.bus.EventHandler;
import analytics4.AnalyticsTracker;

public final class ParserProviderFactory implements Factory<AnalyticsTracker> {
  private final EventBusModule module;

  private final Provider<EventHandler> eventBusProvider;

  public ParserProviderFactory(EventBusModule module, Provider<EventHandler> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Resolves the EventHandler on each call and lets the module build the tracker.
    return provideEventBusAdapter(module, eventBusProvider.get());
  }

  public static AnalyticsTracker provideEventBusAdapter(EventBusModule instance,
      EventHandler eventBus) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBusAdapter(eventBus));
  }
}
