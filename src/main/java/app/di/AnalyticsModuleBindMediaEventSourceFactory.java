/*
 * Adapts AnalyticsModule3.bindMediaEventSource into a javax.inject Provider of Trigger. get()
 * resolves a MediaAnalyticsTrackingService from its provider and passes it with the module to the
 * static method, which throws NullPointerException if the module returns null. No instance is
 * cached, so every get() repeats both steps.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.logstash.MediaAnalyticsTrackingService;
import analytics3.Trigger;

public final class AnalyticsModuleBindMediaEventSourceFactory implements Provider<Trigger> {
  private final AnalyticsModule3 module;

  private final Provider<MediaAnalyticsTrackingService> mediaAnalyticsTrackingServiceProvider;

  public AnalyticsModuleBindMediaEventSourceFactory(AnalyticsModule3 module,
      Provider<MediaAnalyticsTrackingService> mediaAnalyticsTrackingServiceProvider) {
    this.module = module;
    this.mediaAnalyticsTrackingServiceProvider = mediaAnalyticsTrackingServiceProvider;
  }

  @Override
  public Trigger get() {
    return bindMediaEventSource(module, mediaAnalyticsTrackingServiceProvider.get());
  }

  public static Trigger bindMediaEventSource(AnalyticsModule3 instance,
      MediaAnalyticsTrackingService mediaAnalyticsTrackingService) {
    return Preconditions.checkNotNullFromProvides(instance.bindMediaEventSource(mediaAnalyticsTrackingService));
  }
}
