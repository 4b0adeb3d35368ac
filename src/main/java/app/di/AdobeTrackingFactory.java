/*
 * Supplies an analytics3 AnalyticsTracker to Dagger by handing a tracking service configuration, a
 * TrackingApi, an AnalyticIdsService and a Logger to
 * AnalyticsModule2.provideAdobeTrackingAnalytics. get() resolves the four providers and forwards
 * them to the static method, which calls the module and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.syvetro.fx.api.adobe.models.AdobeTrackingServiceConfiguration;
import analytics3.AnalyticsTracker;
import tracking.TrackingApi;
import app.analytics.visitor.AnalyticIdsService;
import logging.Logger;

public final class AdobeTrackingFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule2 module;

  private final Provider<AdobeTrackingServiceConfiguration> serviceConfigurationProvider;

  private final Provider<TrackingApi> apiServiceProvider;

  private final Provider<AnalyticIdsService> analyticIdsServiceProvider;

  private final Provider<Logger> loggerProvider;

  public AdobeTrackingFactory(AnalyticsModule2 module,
      Provider<AdobeTrackingServiceConfiguration> serviceConfigurationProvider,
      Provider<TrackingApi> apiServiceProvider,
      Provider<AnalyticIdsService> analyticIdsServiceProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.serviceConfigurationProvider = serviceConfigurationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.analyticIdsServiceProvider = analyticIdsServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Each call resolves all four providers again, in this order, and runs the module method
    // again, so this factory caches nothing.
    return provideAdobeTrackingAnalytics(module, serviceConfigurationProvider.get(), apiServiceProvider.get(), analyticIdsServiceProvider.get(), loggerProvider.get());
  }

  public static AnalyticsTracker provideAdobeTrackingAnalytics(AnalyticsModule2 instance,
      AdobeTrackingServiceConfiguration serviceConfiguration, TrackingApi apiService,
      AnalyticIdsService analyticIdsService, Logger logger) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing tracker fails when it is injected rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAdobeTrackingAnalytics(serviceConfiguration, apiService, analyticIdsService, logger));
  }
}
