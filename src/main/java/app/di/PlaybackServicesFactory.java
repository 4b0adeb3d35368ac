/*
 * Adapts AnalyticsModule3.provideAnalyticsService into a Provider of AnalyticsTracker. The
 * constructor stores one provider per module parameter. get() resolves twelve of them in argument
 * order and passes three unresolved, as providers, to the static providePlaybackServices. That
 * method forwards all fifteen values by position to the module and throws NullPointerException if
 * the module returns null. No result is cached, so every get() resolves the twelve dependencies
 * again.
 */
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
 * dependencies. The field names follow the module's parameters, but the type and position of each
 * provider are what count.
 */
public final class PlaybackServicesFactory implements Provider<AnalyticsTracker> {
  /**
   * The module instance whose provideAnalyticsService does the construction; named playbackModule
   * but typed AnalyticsModule3.
   */
  private final AnalyticsModule3 playbackModule;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerServiceProvider;

  /**
   * Typed UserInfo despite its name; its value fills the module's third argument.
   */
  private final Provider<UserInfo> appConfigurationServiceProvider;

  /**
   * Resolved in get() and passed as the fourth module argument, ahead of the field of the same
   * type.
   */
  private final Provider<TrackingConfigurationProvider> applicationTrackingConfigurationProviderProvider;

  /**
   * This has the same type as applicationTrackingConfigurationProviderProvider, so only the constructor position tells the two
   * apart. Swapping them still compiles but changes which one the module gets in each slot.
   */
  private final Provider<TrackingConfigurationProvider> trackingConfigurationProviderProvider;

  /**
   * Typed PlatformInfo; its value becomes the sixth module argument.
   */
  private final Provider<PlatformInfo> deviceConfigurationServiceProvider;

  /**
   * Handed to the module as a Provider rather than resolved in get(), so this factory never calls
   * its get() itself; it fills the seventh slot.
   */
  private final Provider<ProgramMetadataSource> mediaAnalyticsRepositoryProvider;

  /**
   * Also passed unresolved, as the eighth argument. The AuthenticatedUserProvider is looked up
   * only when the receiving code calls get().
   */
  private final Provider<AuthenticatedUserProvider> getUserProvider;

  /**
   * The third provider that is passed unresolved, in the ninth slot.
   */
  private final Provider<AnalyticsGeoService> analyticsGeoServiceProvider;

  private final Provider<AppInstanceProvider> appInstanceIdRepositoryProvider;

  private final Provider<AdobeDataInsertionService> adobeDataInsertionServiceProvider;

  /**
   * Resolved on each get() and passed as the twelfth argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AuthSession> authenticationStateServiceProvider;

  /**
   * Typed AnalyticsSender despite its name; its value fills the fourteenth slot.
   */
  private final Provider<AnalyticsSender> lotameServiceProvider;

  private final Provider<AdvertisingIdSource> advertisingIdServiceProvider;

  /**
   * Each parameter is stored unchanged in the field of the same name. Construction calls no
   * provider, so resolution failures surface only at get().
   */
  public PlaybackServicesFactory(AnalyticsModule3 playbackModule, Provider<Context> contextProvider,
      Provider<Logger> loggerServiceProvider, Provider<UserInfo> appConfigurationServiceProvider,
      Provider<TrackingConfigurationProvider> applicationTrackingConfigurationProviderProvider,
      Provider<TrackingConfigurationProvider> trackingConfigurationProviderProvider,
      Provider<PlatformInfo> deviceConfigurationServiceProvider, Provider<ProgramMetadataSource> mediaAnalyticsRepositoryProvider,
      Provider<AuthenticatedUserProvider> getUserProvider,
      Provider<AnalyticsGeoService> analyticsGeoServiceProvider, Provider<AppInstanceProvider> appInstanceIdRepositoryProvider,
      Provider<AdobeDataInsertionService> adobeDataInsertionServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<AuthSession> authenticationStateServiceProvider,
      Provider<AnalyticsSender> lotameServiceProvider, Provider<AdvertisingIdSource> advertisingIdServiceProvider) {
    this.playbackModule = playbackModule;
    this.contextProvider = contextProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.appConfigurationServiceProvider = appConfigurationServiceProvider;
    this.applicationTrackingConfigurationProviderProvider = applicationTrackingConfigurationProviderProvider;
    this.trackingConfigurationProviderProvider = trackingConfigurationProviderProvider;
    this.deviceConfigurationServiceProvider = deviceConfigurationServiceProvider;
    this.mediaAnalyticsRepositoryProvider = mediaAnalyticsRepositoryProvider;
    this.getUserProvider = getUserProvider;
    this.analyticsGeoServiceProvider = analyticsGeoServiceProvider;
    this.appInstanceIdRepositoryProvider = appInstanceIdRepositoryProvider;
    this.adobeDataInsertionServiceProvider = adobeDataInsertionServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.authenticationStateServiceProvider = authenticationStateServiceProvider;
    this.lotameServiceProvider = lotameServiceProvider;
    this.advertisingIdServiceProvider = advertisingIdServiceProvider;
  }

  /**
   * Resolution runs left to right in argument order. If any provider throws, the ones after it are
   * not asked and the module is not called.
   */
  @Override
  public AnalyticsTracker get() {
    // The three providers the module takes are handed on as they are: the service asks them
    // when it needs their values.
    return providePlaybackServices(playbackModule, contextProvider.get(), loggerServiceProvider.get(), appConfigurationServiceProvider.get(), applicationTrackingConfigurationProviderProvider.get(), trackingConfigurationProviderProvider.get(), deviceConfigurationServiceProvider.get(), mediaAnalyticsRepositoryProvider, getUserProvider, analyticsGeoServiceProvider, appInstanceIdRepositoryProvider.get(), adobeDataInsertionServiceProvider.get(), dispatcherProvider.get(), authenticationStateServiceProvider.get(), lotameServiceProvider.get(), advertisingIdServiceProvider.get());
  }

  /**
   * Takes twelve resolved values and three Provider arguments, the seventh through ninth, matching
   * the module signature. A caller that resolved those three first would not compile.
   */
  public static AnalyticsTracker providePlaybackServices(AnalyticsModule3 instance, Context context,
      Logger loggerService, UserInfo appConfigurationService,
      TrackingConfigurationProvider applicationTrackingConfigurationProvider,
      TrackingConfigurationProvider trackingConfigurationProvider, PlatformInfo deviceConfigurationService,
      Provider<ProgramMetadataSource> mediaAnalyticsRepository,
      Provider<AuthenticatedUserProvider> getUser, Provider<AnalyticsGeoService> analyticsGeoService,
      AppInstanceProvider appInstanceIdRepository, AdobeDataInsertionService adobeDataInsertionService,
      CoroutineDispatcher dispatcher, AuthSession authenticationStateService,
      AnalyticsSender lotameService, AdvertisingIdSource advertisingIdService) {
    // Forwards the arguments in declared order. The fourth and fifth are both
    // TrackingConfigurationProvider, so their order here decides which module parameter each one
    // reaches.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(context, loggerService, appConfigurationService, applicationTrackingConfigurationProvider, trackingConfigurationProvider, deviceConfigurationService, mediaAnalyticsRepository, getUser, analyticsGeoService, appInstanceIdRepository, adobeDataInsertionService, dispatcher, authenticationStateService, lotameService, advertisingIdService));
  }
}
