package app.di;

import com.syvetro.fx.api.adobe.models.AdobeTrackingServiceConfiguration;
import analytics3.AnalyticsTracker;
import tracking.TrackingApi;
import identifiers.AnalyticIdsService;
import logging.Logger;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies analytics3.AnalyticsTracker, which is a different type from the analytics4
 * AnalyticsTracker with the same simple name used elsewhere in this package. Check the import
 * before swapping either.
 */
public final class AdobeTrackingFactory implements InstanceProvider<AnalyticsTracker> {
  private final AnalyticsModule2 module;

  private final InstanceProvider<AdobeTrackingServiceConfiguration> serviceConfigurationProvider;

  private final InstanceProvider<TrackingApi> remoteDataProvider;

  private final InstanceProvider<AnalyticIdsService> analyticIdsServiceProvider;

  private final InstanceProvider<Logger> loggerProvider;

  public AdobeTrackingFactory(AnalyticsModule2 module,
      InstanceProvider<AdobeTrackingServiceConfiguration> serviceConfigurationProvider,
      InstanceProvider<TrackingApi> remoteDataProvider,
      InstanceProvider<AnalyticIdsService> analyticIdsServiceProvider,
      InstanceProvider<Logger> loggerProvider) {
    this.module = module;
    this.serviceConfigurationProvider = serviceConfigurationProvider;
    this.remoteDataProvider = remoteDataProvider;
    this.analyticIdsServiceProvider = analyticIdsServiceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Java evaluates arguments left to right, so the four providers are resolved in parameter
    // order on every get(). Nothing is reused between calls.
    return provideAdobeTrackingAnalytics(module, serviceConfigurationProvider.get(), remoteDataProvider.get(), analyticIdsServiceProvider.get(), loggerProvider.get());
  }

  public static AnalyticsTracker provideAdobeTrackingAnalytics(AnalyticsModule2 instance,
      AdobeTrackingServiceConfiguration serviceConfiguration, TrackingApi remoteData,
      AnalyticIdsService analyticIdsService, Logger logger) {
    return ProvisionChecks.ensureProvided(instance.provideAdobeTrackingAnalytics(serviceConfiguration, remoteData, analyticIdsService, logger));
  }
}
