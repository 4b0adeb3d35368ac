package app.di;

import logging.Logger;
import kotlinx.coroutines.CoroutineDispatcher;
import app.advertising2.AdvertisingIdSource;
import app.analytics8.AnalyticsTracker;
import app.analytics.AnalyticsGeoService;
import app.analytics.PlatformInfo;
import app.analytics.UserInfo;
import app.analytics4.AnalyticsSender;
import android.content.Context;
import app.instance.AppInstanceProvider;
import app.authentication.AuthenticatedUserProvider;
import dagger.internal.Preconditions;
import analytics.adobe.AdobeDataInsertionService;
import javax.inject.Provider;
import analytics.repository.ProgramMetadataSource;
import app.account.AuthSession;
import tracking.config.TrackingConfigurationProvider;

/**
 * Builds the AnalyticsTracker from AnalyticsModule3.provideAnalyticsService using fifteen
 * dependencies. The field names do not describe their types, so the type and position of each
 * provider are what count.
 */
public final class PlaybackServicesFactory implements Provider<AnalyticsTracker> {
  private final AnalyticsModule3 playbackModule;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> configProvider;

  private final Provider<UserInfo> settingsProvider;

  private final Provider<TrackingConfigurationProvider> networkProvider;

  /**
   * This has the same type as networkProvider, so only the constructor position tells the two
   * apart. Swapping them still compiles but changes which one the module gets in each slot.
   */
  private final Provider<TrackingConfigurationProvider> sessionProvider;

  private final Provider<PlatformInfo> clockProvider;

  private final Provider<ProgramMetadataSource> eventProvider;

  private final Provider<AuthenticatedUserProvider> analyticsProvider;

  private final Provider<AnalyticsGeoService> trackerProvider;

  private final Provider<AppInstanceProvider> storageProvider;

  private final Provider<AdobeDataInsertionService> authProvider;

  private final Provider<CoroutineDispatcher> profileProvider;

  private final Provider<AuthSession> deviceProvider;

  private final Provider<AnalyticsSender> mediaProvider;

  private final Provider<AdvertisingIdSource> cacheProvider;

  public PlaybackServicesFactory(AnalyticsModule3 playbackModule, Provider<Context> contextProvider,
      Provider<Logger> configProvider, Provider<UserInfo> settingsProvider,
      Provider<TrackingConfigurationProvider> networkProvider,
      Provider<TrackingConfigurationProvider> sessionProvider,
      Provider<PlatformInfo> clockProvider, Provider<ProgramMetadataSource> eventProvider,
      Provider<AuthenticatedUserProvider> analyticsProvider,
      Provider<AnalyticsGeoService> trackerProvider, Provider<AppInstanceProvider> storageProvider,
      Provider<AdobeDataInsertionService> authProvider,
      Provider<CoroutineDispatcher> profileProvider, Provider<AuthSession> deviceProvider,
      Provider<AnalyticsSender> mediaProvider, Provider<AdvertisingIdSource> cacheProvider) {
    this.playbackModule = playbackModule;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.eventProvider = eventProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
    this.storageProvider = storageProvider;
    this.authProvider = authProvider;
    this.profileProvider = profileProvider;
    this.deviceProvider = deviceProvider;
    this.mediaProvider = mediaProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The three providers the module takes are handed on as they are: the service asks them
    // when it needs their values.
    return providePlaybackServices(playbackModule, contextProvider.get(), configProvider.get(), settingsProvider.get(), networkProvider.get(), sessionProvider.get(), clockProvider.get(), eventProvider, analyticsProvider, trackerProvider, storageProvider.get(), authProvider.get(), profileProvider.get(), deviceProvider.get(), mediaProvider.get(), cacheProvider.get());
  }

  public static AnalyticsTracker providePlaybackServices(AnalyticsModule3 instance, Context context,
      Logger configProvider, UserInfo settingsProvider,
      TrackingConfigurationProvider networkProvider,
      TrackingConfigurationProvider sessionProvider, PlatformInfo clockProvider,
      Provider<ProgramMetadataSource> eventProvider,
      Provider<AuthenticatedUserProvider> analyticsProvider, Provider<AnalyticsGeoService> trackerProvider,
      AppInstanceProvider storageProvider, AdobeDataInsertionService authProvider,
      CoroutineDispatcher profileProvider, AuthSession deviceProvider,
      AnalyticsSender mediaProvider, AdvertisingIdSource cacheProvider) {
    // A null from the module method throws NullPointerException here rather than reaching
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(context, configProvider, settingsProvider, networkProvider, sessionProvider, clockProvider, eventProvider, analyticsProvider, trackerProvider, storageProvider, authProvider, profileProvider, deviceProvider, mediaProvider, cacheProvider));
  }
}
