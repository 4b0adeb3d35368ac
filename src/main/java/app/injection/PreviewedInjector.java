/*
 * A hand-built Dagger/Hilt root component: each application-wide object sits in a field made by
 * single, built on its first get() and reused after that, and the lambdas of those fields call
 * get() on other fields to pull in their inputs on demand. Inner classes form the narrower
 * components that Hilt's managers ask for; they reach the same singletons and add only objects of
 * their own scope. View models are registered by class name in viewModelProviders, which both the
 * view-model map and the key map read. The inject methods copy provided values into the fields of
 * the app, activities, fragments, views, receivers and service.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import analytics.firebase.FirebaseEventLogger;
import analytics6.AnalyticsSessionListener;
import apibuilder.ApiServiceBuilder;
import app.api3.ApiService;
import app.analytics8.AnalyticsTracker;
import app.di.AccountModule;
import app.di.BillingFactory;
import app.di.CacheFactory2;
import app.di.DispatchersModule;
import app.di.ErrorReporterFactory;
import app.di.LoggingModule2;
import app.di.LogstashModule;
import app.di.OptionsFactory;
import app.di.PlayerConfigFactory;
import app.di.ProvideCacheStoreFactory;
import app.di.ProvideEventFactory;
import app.di.ProvideLogstashApiClientBuilderFactory;
import app.di.ProvideMainSnackbarQueueFactory;
import app.di.ProvideMediaFactory;
import app.di.ProvideRecommendationFactory;
import app.di.ProvideReportFactory;
import app.di.ProvideSyncFactory;
import app.di.TrackerFactory;
import app.logstash.LogstashStorage;
import app.prefs.LrAccountUidPreference;
import app.prefs.SessionStartTimestampPreference;
import app.prefs.UserPlusIdPreference;
import app.prefs.UserTierPreference;
import app.prefs.UserVisitorIdPreference;
import app.session.UserSessionInfo;
import app.snackbar.SnackbarProvider;
import app.snackbar.SnackbarService;
import device.power.PowerStateService;
import app.ui2.DeviceTypeProvider;
import auth.AuthListenerRegistry;
import callbacks.RcCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import config.DeviceConfigurationService;
import dispatchers.CoroutineDispatchers;
import messages.DisplayMessageService;
import app.di.AdMapperFactory;
import app.di.AnalyticsFactory;
import app.di.ApiModule;
import app.di.AppConfigProviderFactory;
import app.di.AppConfigRepositoryFactory;
import app.di.AuthenticatedApiServiceBuilderProvider;
import app.di.BillingModule;
import app.di.CatalogServiceFactory;
import app.di.CatchUpMapperFactory;
import app.di.CollectionMapperFactory;
import app.di.ConfigModuleProvidesLiveEventFactory;
import app.di.ConfigModuleProvidesLiveFactory;
import app.di.ConfigSourceModule;
import app.di.ConfigSourceProvider;
import app.di.ConfigurationBindingModule;
import app.di.ConfigurationCacheKeyNameProviderFactory;
import app.di.ConnectivityFactory;
import app.di.ContextFactory2;
import app.di.DefaultApiServiceBuilderProvider;
import app.di.DownloadManagerFactory;
import app.di.DtoMappers;
import app.di.FavoriteListMapperFactory;
import app.di.HttpClientFactory;
import app.di.ImageCacheFactory;
import app.di.LocalDataSourceFactory;
import app.di.LogstashInfoFactory;
import app.di.LogstashInfoFactory2;
import app.di.MockApiServiceBuilderProvider;
import app.di.MockCallRecorderProvider;
import app.di.MockDtoMapperProvider;
import app.di.PlaybackStatusFactory2;
import app.di.ProvideErrorFactory;
import app.di.ProvideIoDispatcherFactory;
import app.di.ProvideLineupFactory;
import app.di.ProvideLogstashDispatcherFactory;
import app.di.ProvideLogstashSenderFactory;
import app.di.ProvideLogstashServiceFactory;
import app.di.ProvideMenuFactory;
import app.di.ProvideMockMenuFactory;
import app.di.ProvideMyFavoritesFactory;
import app.di.ProvideProfileFactory;
import app.di.ProvideScheduleFactory;
import app.di.RecommendationsFactory;
import app.di.RepositoryBindingsModule;
import app.di.ResourceFactory;
import app.di.ResponseMapperFactory;
import app.di.SearchResultFactory;
import app.di.SectionDtoMapperProvider;
import app.di.SessionProviderFactory;
import app.di.SettingsDtoMapperProvider;
import app.di.SettingsFactory4;
import app.di.ShowDtoMapperProvider;
import app.di.SuspendResultSourceFactory;
import app.di.UserProfileProviderFactory;
import api.services.LoginEventLoggerService;
import app.account.AccountManager2;
import app.account.AccountProvider;
import app.account.AuthSession;
import app.account.StateSource;
import app.analytics15.UserIdProvider;
import app.analytics15.UserLabelProvider;
import app.analytics15.UserTierAttributes;
import app.api2.ContentApi;
import app.api2.MockDataSource;
import app.auth2.UserTierService;
import app.auth2.UserTierServiceImpl;
import app.authentication.AuthenticatedUserProvider;
import app.authentication.IsLoggedIn;
import app.datasource.appconfiguration.AppConfigurationRemote;
import app.logging.AnalyticsLogger;
import app.mock4.PostmanMockSource;
import app.user.repository.UserRepository;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import auth.LoginApiServiceConfiguration;
import authentication.AuthenticationStateHolder;
import authentication.OttAuthenticationServiceImpl;
import authentication.UserAccountServiceProviderAdapter;
import com.syvetro.fx.logstash.models.DefaultLogstashInfo;
import kotlin.jvm.functions.Function0;
import logging.EventLogger;
import logstash.database.DatabaseEventLogger;
import logstash.dispatch.LogstashDispatcher;
import logstash.service.LogstashEventService;
import logstash.service.LogstashIntervalService;
import mock.MockCallRecorder;
import okhttp3.Interceptor;
import ott.repository.OttRepository;
import remote.api.OttApi;
import settings.remote.SettingsApi;
import token.TokenInfo;
import ui.ott.source.OttStatusRepository;
import app.di.AnalyticsModule3;
import app.di.AnalyticsModule4;
import app.di.AppLifecycleObserverFactory;
import app.di.ProvideAnalyticsPlatformFactory;
import app.di.ThemeProviderFactory;
import app.di.ViewModelFactory2;
import app.analytics.ActionListener;
import app.analytics.visitor.AnalyticIdsService;
import app.analytics2.AnalyticsLifecycleObserver;
import app.airship.AirshipChannelListener;
import tv.tou.android.analytics.firebase.AnalyticsAppLifecycleObserverImpl;
import tv.tou.urbanairship.UrbanAirshipSegmentedAttributes;
import tv.tou.urbanairship.UrbanAirshipService;
import app.di.KeyValueSinkProvider;
import app.di.DeviceInfoProviderFactory;
import app.di.CrashlyticsCallbacksProvider;
import app.crashlytics.CrashlyticsCustomKeyLogger;
import app.crashlytics.OttCrashlyticsService;
import callbacks.KeyValueSink;
import callbacks.ServiceInitializer;
import app.di.VideoModule;
import app.di.ResourceFactory2;
import app.di.ProvideLogstashInitializerFactory;
import app.di.CacheFlowFactory;
import app.di.PlayerEventFactory2;
import app.di.ContextBoundProviderFactory;
import app.di.ProvideAnalyticsFactory;
import app.di.CastConfigurationFactory;
import app.di.CastServiceConfigurationFactory;
import app.di.LanguageFactory;
import app.di.ImageLoaderFactory2;
import app.account.LoginChecker;
import app.analytics15.LogstashInitializerService;
import app.cast.ChromecastDeviceStateService;
import app.cast.ChromecastSessionStateService;
import app.cast2.CastSessionController;
import app.playservices.GooglePlayAvailabilityChecker;
import app.sync.SyncTask;
import app.usecase.GetMetaMediaEndpoint;
import app.usecase.GetValidationMediaEndpoint;
import app.user.api.SuspendResultSource;
import authentication.AuthenticationInitializationService;
import claimsservice.ProfileClaimsService;
import com.syvetro.fx.logstash.player.models.PlayerEvent;
import logstash.sessions.UnfinishedMediaSessionRepository;
import tv.tou.android.logstash.LogstashApplicationLifecycle;
import tv.tou.android.playbackstatusworker.PlaybackStatusApplicationLifecycle;
import app.bridge.ImplBridge;
import app.bridge.ProviderFactory;
import app.datastore.ContextPreferencesFactory;
import app.datastore.DataStoreServiceFactory;
import app.cache.KeyValueCachingService;
import app.config3.AppConfig;
import app.core.CoreServiceImpl;
import app.di.AdobeTrackingFactory;
import app.di.AuthTokenProviderFactory;
import app.di.AnalyticsFactory2;
import app.di.AndroidLoggerProvider;
import app.di.AppModule;
import app.di.AppConfigModule2;
import app.di.ApiClientFactory;
import app.di.BroadcastLoggerProvider;
import app.di.ClientFactory;
import app.di.ContentModule;
import app.di.CoreModule;
import app.di.CoreModule2;
import app.di.CoroutineModule;
import app.di.DatabaseFactory2;
import app.di.GemLifecycleObserverFactory;
import app.di.LoggerFactory;
import app.di.LoggingModule;
import app.di.MetadataFactory;
import app.di.NetworkCacheModule;
import app.di.NetworkModule;
import app.di.NetworkModuleBindConnectivityServiceFactory;
import app.di.AnalyticsModule2;
import app.di.ProvideActionListenerFactory;
import app.di.ProvideAdobeTrackingConfigFactory;
import app.di.ProvideAnalyticsIdsServiceFactory;
import app.di.ProvideAppInstanceProviderFactory;
import app.di.ProvideContentMetaFactory;
import app.di.ProvideLifecycleTrackerFactory;
import app.di.ProvideOkHttpClientFactory;
import app.di.ProvideTrackingApiFactory;
import app.di.ProvideTrackingCoordinatorFactory;
import app.di.StringBoundProviderFactory;
import app.di.StringFactory;
import app.di.SubscriptionProviderFactory;
import initialization.AppInitializerActivityLifeCycleTracker;
import app.di.TrackingModule;
import app.di.ProvideDefaultDispatcherFactory;
import app.di.ProvideKeyFactory;
import app.di.RemoteSourceFactory;
import app.di.RepositoryFactory3;
import app.di.SettingsFactory3;
import app.di.SnackbarModule;
import app.di.StorageProviderFactory;
import app.di.ViewModelFactory;
import analytics.trackers.Tracker;
import analytics2.HistorySyncController;
import app.analytics12.PageInfoTree;
import app.analytics7.ContentTrackingSource;
import app.analytics7.Resettable;
import app.environment2.EnvironmentManager;
import app.history.HistoryRepository;
import app.ui.state.ScreenView;
import app.feature.Bitrate;
import app.instance.AppInstanceProvider;
import app.lifecycle.AppStateMonitor;
import app.lifecycle2.ActivityProvider;
import app.lifecycle2.AppStateTracker;
import app.logging2.AndroidLogger;
import app.network.interceptors.OfflineInterceptor;
import app.preferences.PreferenceDataStoreService;
import app.resources2.ResourceProvider;
import app.preferences2.AppInstanceIdPreference;
import app.preferences2.AutomaticChainingPreference;
import app.preferences2.AutomaticChainingTimeoutPreference;
import app.preferences2.BitrateQualityIdPreference;
import app.preferences2.ChromecastAppNamePreference;
import app.preferences2.ClosedCaptionPreference2;
import app.preferences2.ContextBooleanPreference;
import app.preferences2.ContextLabelPreference;
import app.preferences2.ContextStringPreference;
import app.preferences2.DrmHdProtectionPreference;
import app.preferences2.FirstLaunchPreference;
import app.preferences2.InAppMessageActivatedPreference;
import app.preferences2.LoginTypePreference;
import app.preferences2.LogstashDatabaseTimestampPreference;
import app.preferences2.LogstashUploadIntervalPreference;
import app.preferences2.MandatoryUpdatePreference;
import app.preferences2.PlayerDebugConsolePreference;
import app.preferences2.PlayerDebugSelectedActionPreference;
import app.preferences2.PlayerDebugShowAdsPreference;
import app.preferences2.PlayerDebugShowDrmInfoPreference;
import app.preferences2.PlayerDebugShowPlayerStatePreference;
import app.preferences2.PlayerDebugShowStackTracePreference;
import app.preferences2.PlayerDebugShowTrackInfoPreference;
import app.preferences2.PlayerFitScreenPreference;
import app.preferences2.RenviTecShownPreference;
import app.preferences2.SelectedEnvironmentPreference;
import app.preferences2.SessionIdPreference;
import app.preferences2.SettingsEndpointVersionPreference;
import app.preferences2.ShortTokenLifespanPreference;
import app.preferences2.UrbanAirshipChannelTrackedPreference;
import app.preferences2.VideoDescriptionPreference;
import app.preferences2.WifiOnlyPreference;
import app.storage.AppInstanceIdRepository;
import cache.Cache;
import com.syvetro.fx.mvvm.viewmodels.ViewModelBase;
import config.BuildConfigService;
import dispatchers.DispatcherWrapper;
import environment.ApiEnvironmentService;
import featureflags.FeatureFlagService;
import kotlinx.coroutines.CoroutineScope;
import lifecycle.GemAnalyticsAppLifecycleObserver;
import okhttp3.OkHttpClient;
import logging.LevelRoutingLogger;
import logging.Logger;
import logging2.BroadcastLogger;
import settings2.AppSettings;
import tracking.config.TrackingConfigurationProvider;
import tv.tou.android.Application;
import tv.tou.android.splash.views.activities.SplashScreenActivity;
import tv.tou.android.splash.views.activities.SplashScreenActivityInjector;
import tv.tou.android.home.views.activities.MainActivity;
import tv.tou.android.home.views.activities.MainActivityInjector;
import tv.tou.android.home.views.activities.MainActivityMembersInjector;
import tv.tou.android.home.views.activities.MainActivityTv;
import tv.tou.android.home.views.activities.MainActivityTvInjector;
import tv.tou.android.home.views.activities.MainActivityTvMembersInjector;
import tv.tou.android.home.views.activities.SectionPathRewriter;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * The root (singleton) component, written by hand in place of the one Hilt would generate: it holds
 * the application's singletons and builds the activity-retained, activity, fragment, view, view
 * model and service components that Hilt's component managers ask for.
 *
 * <p>It grows part by part. The skeletons {@link ActivityBase}, {@code ActivityComponentBase},
 * {@code ScreenComponentBase} and {@code ViewBase} list injector interfaces whose classes don't
 * compile yet; until they do, the classes below implement the Hilt entry points of those skeletons
 * directly, and each injector joins as its class comes in. {@link FragmentComponentBase}
 * (activity-retained), {@link ListenerBase} (view model), {@link ContractBase} (view with fragment)
 * and {@link AuthenticatedServiceBase} (service) compile and are extended.
 */
public final class PreviewedInjector
    implements SingletonComponent,
        GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        ApplicationInjector,
        app.ui3.ToolbarViewModelProvider,
        authentication.UserAccountServiceProviderHolder,
        app.image.ImageLoggerProvider,
        app.binding.LoggerProvider,
        tv.tou.urbanairship.AirshipComponents,
        ott.android.component.shared.viewmodels.ServiceProvider,
        app.analytics6.AnalyticsProvider,
        app.analytics6.PlaybackProvider,
        tv.tou.android.launcher.amazon.live.RichBootReceiverInjector,
        tv.tou.android.launcher.amazon.live.InitializationReceiverInjector,
        tv.tou.android.launcher.amazon.vod.CapabilityRequestReceiverInjector,
        entrypoint.CastComponent {

  /**
   * The only input from outside, set once by Builder; applicationContext() asks this module for
   * the Context on every call instead of keeping the Context in a field.
   */
  private final ApplicationContextModule applicationContextModule;

  // The application's modules: one instance each, as Hilt keeps one per singleton component.
  private final CoroutineModule coroutineModule = new CoroutineModule();
  /**
   * The providers read these module fields only when they run, which is after construction, so
   * modules declared further down the class (navigationModule, exploreModule and the others) are
   * already set when an earlier lambda uses them. Each module is only passed as the first argument
   * of its factory calls, or has its own provide methods called.
   */
  private final CoreModule2 coreModule2 = new CoreModule2();
  private final LoggingModule loggingModule = new LoggingModule();
  private final AppConfigModule2 appConfigModule2 = new AppConfigModule2();
  private final NetworkModule networkModule = new NetworkModule();
  private final SnackbarModule snackbarModule = new SnackbarModule();
  private final ContentModule contentModule = new ContentModule();
  private final AppModule appModule = new AppModule();
  private final NetworkCacheModule networkCacheModule = new NetworkCacheModule();
  private final CoreModule coreModule = new CoreModule();
  private final TrackingModule trackingModule = new TrackingModule();
  private final AnalyticsModule2 analyticsModule2 = new AnalyticsModule2();
  private final DispatchersModule dispatchersModule = new DispatchersModule();
  private final AccountModule accountModule = new AccountModule();
  private final LogstashModule logstashModule = new LogstashModule();
  private final LoggingModule2 loggingModule2 = new LoggingModule2();
  private final ApiModule apiModule = new ApiModule();
  private final DtoMappers dtoMappers = new DtoMappers();
  private final BillingModule billingModule = new BillingModule();
  private final ConfigurationBindingModule configurationBindingModule =
      new ConfigurationBindingModule();
  private final RepositoryBindingsModule repositoryBindingsModule = new RepositoryBindingsModule();
  private final ConfigSourceModule configSourceModule = new ConfigSourceModule();
  private final AnalyticsModule3 analyticsModule3 = new AnalyticsModule3();
  /**
   * Written with its package because a di.AnalyticsModule is used as well (gemAnalyticsModule),
   * and neither is imported.
   */
  private final app.di.AnalyticsModule analyticsModule = new app.di.AnalyticsModule();
  private final app.di.ApiModule2 apiModule2 = new app.di.ApiModule2();
  private final AnalyticsModule4 analyticsModule4 = new AnalyticsModule4();
  private final VideoModule videoModule = new VideoModule();

  // The application's singletons, each built on first use.
  private final Provider<LevelRoutingLogger> levelRoutingLogger =
      single(this::createLevelRoutingLogger);
  /**
   * Only createLogger reads levelRoutingLogger; the rest of the graph, getLogger included, takes
   * this BroadcastLogger, so its first get() also builds the level-routing logger and the
   * AndroidLogger beneath it.
   */
  private final Provider<Logger> logger = single(this::createLogger);
  /**
   * Built from coroutineModule alone; inject(Application) hands it to the application as its
   * coroutine scopes, and the app initializer and EasterEggViewModel take the same instance.
   */
  private final Provider<DispatcherWrapper> dispatcherWrapper =
      single(() -> SettingsFactory3.provideSettings(coroutineModule));
  /**
   * One scope over the default dispatcher of coroutineModule; every preference object in
   * createAppSettings and createUserSessionInfo is built over it, as are the billing provider, the
   * mandatory update manager, the in-app message UI manager and each view model's dispatcher
   * member.
   */
  private final Provider<CoroutineScope> applicationScope =
      single(this::createApplicationScope);
  /**
   * Made over a fresh AppConfig; the API builders, the release check in getSettings and every
   * BuildConfigChecker of the easter egg read this one instance.
   */
  private final Provider<BuildConfigService> buildConfigService =
      single(() -> RepositoryFactory3.create(appConfigModule2, new AppConfig()));
  /**
   * A new AppStateMonitor passed through NetworkModule's binding; given to the application as its
   * app state service and to the history sync controller, the logstash info and the player's
   * logstash listener.
   */
  private final Provider<AppStateTracker> appStateTracker =
      single(
          () ->
              NetworkModuleBindConnectivityServiceFactory.bindConnectivityService(
                  networkModule, new AppStateMonitor()));
  /**
   * Built from coreModule2 alone and set as the application's top activity service; snackbars,
   * busy indicator, billing, review prompter, navigation router and update service all read this
   * one instance.
   */
  private final Provider<ActivityProvider> activityProvider =
      single(() -> StorageProviderFactory.provideAppStateTracker(coreModule2));
  /**
   * The DataStore service beneath every preference object; the in-app message unread checker,
   * MarkAsRead, the mock switch and the configuration cache share it.
   */
  private final Provider<PreferenceDataStoreService> preferenceDataStoreService =
      single(this::createPreferenceDataStoreService);
  /**
   * Built once by createAppSettings; the environment manager, app instance id repository, cast
   * receivers, billing, player and settings view models all read this single instance, so a
   * preference written through one is seen by all.
   */
  private final Provider<AppSettings> appSettings = single(this::createAppSettings);
  // The cast receivers and the one chosen (CoreModule2): one repository for the easter egg and the cast options.
  private final Provider<cast.CastReceiverRepository> castReceiverRepository =
      single(
          () ->
              app.di.ProvideConsentManagerFactory.provideConsentManager(
                  coreModule2, appSettings.get(), buildConfigService.get()));
  /**
   * An EnvironmentManager over build config and settings; tokenInfo, the configuration cache key
   * name, the tracking configuration, the logstash info and the client key interceptor are built
   * from it.
   */
  private final Provider<ApiEnvironmentService> apiEnvironmentService =
      single(this::createApiEnvironmentService);
  /**
   * An AppInstanceIdRepository over appSettings; the HTTP client, the logstash info, crashlytics,
   * the cast service and the playback status repository read the same instance.
   */
  private final Provider<AppInstanceProvider> appInstanceProvider =
      single(this::createAppInstanceProvider);
  /**
   * inject(Application) gives the application a DoubleCheck.lazy over this provider, so the
   * observer is built only when the application first asks for it; gemAnalyticsService takes the
   * same instance.
   */
  private final Provider<GemAnalyticsAppLifecycleObserver> gemAnalyticsAppLifecycleObserver =
      single(() -> GemLifecycleObserverFactory.create(contentModule));
  /**
   * One CoreServiceImpl over the application context for screens and services. Places that build
   * their own CoreServiceImpl (the search page, LiveEventFragmentTv, LoginGuestFragment,
   * SolsaRoViewModel) get a separate instance.
   */
  private final Provider<ResourceProvider> resourceProvider =
      single(
          () ->
              AnalyticsFactory2.provideAnalytics(
                  appModule, new CoreServiceImpl(applicationContext())));
  /**
   * A KeyValueCachingService of ViewModelBase, passed through LoggingModule's factory;
   * DeepLinkNotFoundFragment reads it as its caching service.
   */
  private final Provider<Cache<ViewModelBase>> viewModelCache =
      single(
          () ->
              ViewModelFactory.provideViewModel(
                  loggingModule, new KeyValueCachingService<ViewModelBase>(logger.get())));
  /**
   * Set as the application's worker factory by inject(Application); the worker map is built once,
   * while each worker's dependencies are read only when that worker is created.
   */
  private final Provider<HiltWorkerFactory> hiltWorkerFactory =
      single(this::createHiltWorkerFactory);
  /**
   * The Bitrate handed in answers isEnabled from the flag's local state, then its remote default,
   * then false, and a flag's value from the remote configuration's number, 0 when absent; the
   * offline interceptor, app configuration, ads repository and activities read this instance.
   */
  private final Provider<FeatureFlagService> featureFlagService =
      single(() -> ProviderFactory.createValue(new ImplBridge(), new Bitrate()));
  /**
   * The base HTTP client of the graph; settings, content, logstash, in-app messages, sections, the
   * guide, the geo repository and the media validation clients are all built over this one
   * instance.
   */
  private final Provider<OkHttpClient> okHttpClient = single(this::createOkHttpClient);
  /**
   * Built from the application context and the API environment; the Adobe tracker, the media
   * analytics service, both media trackers and the analytics page context read it.
   */
  private final Provider<TrackingConfigurationProvider> trackingConfigurationProvider =
      single(
          () ->
              new TrackingConfigurationProvider(
                  applicationContext(), apiEnvironmentService.get()));
  /**
   * One Adobe tracker shared by actionTracker and navigationTracker, each wrapping it in its own
   * tracker class.
   */
  private final Provider<analytics3.AnalyticsTracker> adobeTracker =
      single(this::createAdobeTracker);
  /**
   * The in-memory page tree of createContentTrackingSource; no other object takes it.
   */
  private final Provider<PageInfoTree> pageInfoTree = single(PageInfoTree::new);
  // Adobe's action and navigation trackers (TrackingModule, AnalyticsModule2), the analytics
  // user info and the media analytics service (AnalyticsModule, AnalyticsModule2).
  private final Provider<analytics.listeners.ActionListener> actionTracker =
      single(
          () ->
              ProvideActionListenerFactory.provideTracker(
                  trackingModule, new Tracker(adobeTracker.get())));
  /**
   * Handed out by getEventAnalytics; its NavigationTracker is built over the same adobeTracker as
   * the action tracker's.
   */
  private final Provider<analytics.listeners.NavigationListener> navigationTracker =
      single(
          () ->
              app.di.ProvideNavigationTrackerFactory.provideNavigationTracker(
                  analyticsModule2, new analytics.trackers.NavigationTracker(adobeTracker.get())));
  /**
   * Reaches authenticatedUserProvider with this. because that field is declared further down; a
   * lambda in a field initializer may reach a later field only that way, and the field is set by
   * the time the lambda runs, since no provider runs during construction.
   */
  private final Provider<app.analytics.UserInfoProvider> userInfoProvider =
      single(
          () ->
              app.di.AuthSessionFactory.create(
                  analyticsModule,
                  new app.analytics.UserInfoProviderImpl(
                      logger.get(), this.authenticatedUserProvider.get())));
  /**
   * Built over the Adobe config, the service from ServiceFactory22 over metrikOkHttpClient, the
   * analytics ids and a media logger; the this. prefixes reach fields declared later.
   * getPlayerAnalytics hands it out, and both Firebase media trackers take it.
   */
  private final Provider<app.analytics.api.MediaAnalyticsService> mediaAnalyticsService =
      single(
          () ->
              app.di.ProvideMediaAnalyticsFactory.provideMediaAnalytics(
                  analyticsModule2,
                  app.di.AdobeConfigFactory.provideAdobeConfig(
                      analyticsModule2,
                      trackingConfigurationProvider.get(),
                      StringFactory.provideString(analyticsModule2)),
                  app.di.ServiceFactory22.provideService2(
                      analyticsModule2,
                      this.metrikOkHttpClient.get(),
                      trackingConfigurationProvider.get()),
                  this.analyticIdsService.get(),
                  app.di.AnalyticsModuleProvideMediaLoggerFactory.provideMediaLogger(
                      analyticsModule3, logger.get()),
                  logger.get()));
  /**
   * Built once by createContentTrackingSource; the application's analytics service, the history
   * sync, crashlytics and the navigation router share it.
   */
  private final Provider<ContentTrackingSource> contentTrackingSource =
      single(this::createContentTrackingSource);
  /**
   * One HistoryRepository, typed as ScreenView; it keeps at most 50 entries, so the 51st drops the
   * oldest. The history sync, the logstash info, the player's logstash listener and the video view
   * model's retry and chaining actions all get this instance.
   */
  private final Provider<ScreenView> historyRepository = single(HistoryRepository::new);
  /**
   * Typed as Resettable and set as the application's historical service; its first get() builds
   * contentTrackingSource, historyRepository and appStateTracker if they are not yet built.
   */
  private final Provider<Resettable> historySyncController =
      single(
          () ->
              new HistorySyncController(
                  contentTrackingSource.get(), historyRepository.get(), appStateTracker.get()));

  /**
   * The dispatcher set from dispatchersModule; the IO and main dispatchers passed elsewhere come
   * straight from coroutineModule through ProvideIoDispatcherFactory and
   * ProvideMainDispatcherFactory on each call, not from this field.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchers =
      single(() -> ErrorReporterFactory.provideDispatchers(dispatchersModule));

  // Snackbars over the one ActivityProvider that App registers (SnackbarModule's main queue).
  private final Provider<SnackbarService> plainSnackbar =
      single(() -> ProvideMediaFactory.create(networkModule, activityProvider.get(), resourceProvider.get()));
  private final Provider<SnackbarService> centerTextSnackbar =
      single(() -> ProvideEventFactory.create(networkModule, activityProvider.get(), resourceProvider.get()));
  private final Provider<SnackbarService> topActivitySnackbar =
      single(
          () ->
              ProvideRecommendationFactory.create(
                  networkModule, activityProvider.get(), resourceProvider.get()));
  /**
   * The queue receives the three snackbar providers themselves, not their values, so building the
   * queue builds none of them; each snackbar kind is built on its provider's first get().
   */
  private final Provider<SnackbarProvider> snackbarProvider =
      single(
          () ->
              ProvideMainSnackbarQueueFactory.provideMainSnackbarQueue(
                  snackbarModule, plainSnackbar, centerTextSnackbar, topActivitySnackbar));
  /**
   * The screens' message service over resources and the snackbar queue; most fragments, dialogs
   * and billing view models take this one instance.
   */
  private final Provider<DisplayMessageService> displayMessageService =
      single(
          () ->
              ProvideReportFactory.create(
                  networkModule, resourceProvider.get(), snackbarProvider.get()));

  // The account's listeners (AccountModule).
  private final Provider<AuthListenerRegistry> authListenerRegistry =
      single(() -> ProvideCacheStoreFactory.create(accountModule));
  /**
   * Built over authListenerRegistry; the account manager and the mailing list service take it.
   */
  private final Provider<AnalyticsSessionListener> analyticsSessionListener =
      single(() -> ProvideSyncFactory.create(accountModule, authListenerRegistry.get()));
  private final Provider<RcCallback> rcCallback = single(() -> BillingFactory.create(accountModule));
  /**
   * Five user preferences over the one store and scope, built by createUserSessionInfo; the
   * account manager, the GEM analytics user repository and the Urban Airship attributes read it.
   */
  private final Provider<UserSessionInfo> userSessionInfo = single(this::createUserSessionInfo);

  // Logstash: storage, the API client builder over the app's HTTP client, device state.
  private final Provider<LogstashStorage> logstashStorage =
      single(() -> OptionsFactory.provideOptions(logstashModule, applicationContext()));
  // One API client builder: the logstash initializer configures the one the service sends with.
  private final Provider<app.network.ServiceFactory<ApiService>> logstashApiClientBuilder =
      single(
          () ->
              ProvideLogstashApiClientBuilderFactory.provideLogstashApiClientBuilder(
                  logstashModule, okHttpClient.get()));
  /**
   * Wraps the one logstashApiClientBuilder; the logstash event service and the user account
   * service take this wrapper, while the logstash initializer takes the builder itself, so both
   * paths end at the same client builder.
   */
  private final Provider<ApiServiceBuilder<ApiService>> logstashApiBuilder =
      single(() -> CacheFactory2.provideCache(logstashModule, logstashApiClientBuilder.get()));
  /**
   * Read only by the logstash info.
   */
  private final Provider<PowerStateService> powerStateService =
      single(() -> PlayerConfigFactory.provideBatteryState(logstashModule, applicationContext()));
  /**
   * A DeviceTypeProvider over resources; the TV, tablet and device checks, the logstash info,
   * crashlytics, the navigation router and every view model's feature flags member set by
   * withBaseMembers read it.
   */
  private final Provider<DeviceConfigurationService> deviceConfigurationService =
      single(
          () ->
              TrackerFactory.provideTracker(
                  appModule,
                  new DeviceTypeProvider(resourceProvider.get(), logger.get(), applicationContext())));
  // Built on its first event: the tracker's services reach back to the event logger over it.
  private final Provider<AnalyticsTracker> firebaseEventLogger =
      single(() -> deferred(AnalyticsTracker.class, single(this::createAnalyticsTracker)));

  // The OTT API's configuration and interceptors (ApiModule, NetworkCacheModule, AccountModule).
  private final Provider<TokenInfo> tokenInfo =
      single(
          () ->
              SessionProviderFactory.bindConfiguration(
                  configurationBindingModule, apiEnvironmentService.get()));
  /**
   * One interceptor made from the build config; the OTT API builders, the settings API, the geo-IP
   * service, the geo repository and the validation clients all add this instance.
   */
  private final Provider<Interceptor> loggingInterceptor =
      single(() -> HttpClientFactory.create(apiModule, buildConfigService.get()));
  /**
   * Built from the application context; the OTT API builders add it, while the geo-IP service, the
   * metadata client and the validation clients do not receive it.
   */
  private final Provider<Interceptor> defaultQueryParametersInterceptor =
      single(() -> ContextFactory2.create(networkCacheModule, applicationContext()));
  /**
   * Reaches stateSource with this. since it is declared below; added, with
   * refreshTokenInterceptor, by the authenticated content API builder and the authenticated
   * validation client, and alone by the IxmeTro remote.
   */
  private final Provider<Interceptor> authenticationInterceptor =
      single(() -> ProvideProfileFactory.create(accountModule, this.stateSource.get()));
  private final Provider<Interceptor> refreshTokenInterceptor =
      single(() -> ConnectivityFactory.create(accountModule, this.stateSource.get()));

  // Mocks: the switch App holds (imageLoader) and the Postman mock source behind it.
  private final Provider<MockDataSource> mockDataSource = single(this::createMockDataSource);
  /**
   * Shared by the mock switch in mockCallRecorder and the endpoint switch dialog's view model,
   * which also gets mockCallRecorder, so the dialog works on the same mocks the API builders see.
   */
  private final Provider<PostmanMockSource> postmanMockSource =
      single(() -> new PostmanMockSource(mockDataSource.get()));
  /**
   * Set as the application's image loader in inject(Application) and passed to the builders of the
   * OTT API, settings, sections, IxmeTro, guide, in-app messages and analytics metadata, so they
   * all receive this same instance.
   */
  private final Provider<MockCallRecorder> mockCallRecorder =
      single(
          () ->
              MockCallRecorderProvider.provideMockSwitch(
                  apiModule,
                  buildConfigService.get(),
                  preferenceDataStoreService.get(),
                  applicationScope.get(),
                  postmanMockSource.get()));

  // The app configuration (settings endpoint, stored copy) and the login configuration on it.
  private final Provider<SettingsApi> settingsApi =
      single(
          () ->
              RecommendationsFactory.provideRecommendations(
                  networkCacheModule,
                  okHttpClient.get(),
                  tokenInfo.get(),
                  buildConfigService.get(),
                  appConfigModule2.provideDefaultTimeoutMillis(),
                  loggingInterceptor.get(),
                  defaultQueryParametersInterceptor.get(),
                  mockCallRecorder.get(),
                  ApiClientFactory.create(coreModule)));
  /**
   * Its key name comes from the API environment; the stored copy of the configuration is given to
   * the configuration repository and to EasterEggViewModel.
   */
  private final Provider<appconfiguration2.AppConfigurationRepository> appConfigurationCache =
      single(
          () ->
              AppConfigProviderFactory.provideAppConfigurationCache(
                  networkCacheModule,
                  ConfigurationCacheKeyNameProviderFactory.create(
                      networkCacheModule, apiEnvironmentService.get()),
                  preferenceDataStoreService.get(),
                  coroutineDispatchers.get()));
  /**
   * Built by createAppConfigurationRepository; most configuration-derived values below (timeouts,
   * endpoints, mailing lists, update and subscription settings) are built over this one
   * repository, many of them again on each call.
   */
  private final Provider<AppConfigurationRepository> appConfigurationRepository =
      single(this::createAppConfigurationRepository);
  /**
   * This provider needs appConfigurationRepository, which needs eventLogger; because
   * userAccountService needs this provider, eventLogger takes the account service through deferred
   * to avoid building each inside the other.
   */
  private final Provider<ApiConfigurationProvider<LoginApiServiceConfiguration>>
      loginConfigurationProvider =
          single(
              () ->
                  DownloadManagerFactory.create(
                      accountModule,
                      appConfigurationRepository.get(),
                      applicationContext(),
                      apiEnvironmentService.get(),
                      ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)));

  // The account: the user account service (auth.AuthSession), its state source, the
  // authentication state, and the one OttAuthenticationServiceImpl (AccountManager2).
  private final Provider<auth.AuthSession> userAccountService =
      single(this::createUserAccountService);
  /**
   * UserAccountServiceProviderAdapter receives the userAccountService provider, not its value, so
   * building the state source does not build the account service.
   */
  private final Provider<StateSource> stateSource =
      single(
          () ->
              SettingsFactory4.create(
                  loggingModule2, new UserAccountServiceProviderAdapter(userAccountService)));
  /**
   * An AuthenticationStateHolder over stateSource; every IsLoggedIn made in this class is built
   * over this one instance, so all of them read the same authentication state.
   */
  private final Provider<AuthSession> authenticationState =
      single(
          () ->
              ResponseMapperFactory.create(
                  accountModule, new AuthenticationStateHolder(stateSource.get())));
  /** Shared with the content API (DtoMappers). */
  private final Provider<app.converters.Converter<tv.tou.android.datasources.remote.ott.models.SectionDto, lineup.Section>>
      sectionDtoMapper =
          single(
              () ->
                  SectionDtoMapperProvider.sectionMapper(dtoMappers, new app.mapper.SectionMapper(
                new app.mapper.SectionLineupMapper(
                    logger.get(),
                    new app.mapper.ImageMapper(
                        logger.get()),
                    new app.mapper.BackgroundMapper(
                        logger.get(),
                        new app.mapper.ColorParser()),
                    new app.mapper.SponsorsMapper(
                        logger.get(),
                        new app.mapper.SponsorMapper(
                            logger.get())),
                    new app.mapper.CallToActionMapper(
                        logger.get(),
                        new app.mapper.ActionItemMapper(
                            logger.get())),
                    new app.mapper.LineupItemMapper(
                        logger.get(),
                        new app.mapper.ImageMapper(
                            logger.get()),
                        new app.mapper.BadgeMapper(
                            logger.get()),
                        new app.mapper.NextItemMapper(
                            logger.get()))),
                new app.mapper.ImageMapper(
                    logger.get()),
                new app.mapper.ActionItemMapper(
                    logger.get()),
                new app.mapper.SponsorsMapper(
                    logger.get(),
                    new app.mapper.SponsorMapper(
                        logger.get())),
                logger.get())));
  /** Shared with the content API (DtoMappers). */
  private final Provider<app.converters.Converter<tv.tou.android.datasources.remote.ott.models.LineupV2Dto<tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto>, lineup.IxmeTro>>
      ixmeTroDtoMapper =
          single(
              () ->
                  ProvideLineupFactory.create(dtoMappers, new app.mapper.MediaLineupMapper(
                logger.get(),
                new app.mapper.ImageMapper(
                    logger.get()),
                new app.mapper.CompletionStatusMapper(
                    logger.get()),
                new app.mapper.BadgeMapper(
                    logger.get()))));
  /**
   * The one OTT API from createContentApi; each repository below is a new object over it, while
   * the API's builders and mappers are built once inside it.
   */
  private final Provider<ContentApi> contentApi = single(this::createContentApi);
  /**
   * A UserRepository over the content API, typed as SuspendResultSource; the account manager, the
   * claims services and the login checker read it.
   */
  private final Provider<SuspendResultSource> userRepository =
      single(
          () ->
              SuspendResultSourceFactory.create(
                  repositoryBindingsModule, new UserRepository(contentApi.get())));
  /**
   * Built by createAccountManager; crashlytics, the advertising id, Urban Airship, several view
   * models and the view model factories take the provider itself rather than its value, so the
   * account manager is built on their first use.
   */
  private final Provider<AccountManager2> accountManager = single(this::createAccountManager);
  // The system account store of the app's account type (AccountModule, one per process).
  private final Provider<auth.AccountManager2> accountStorage =
      single(
          () ->
              app.di.ProvideStorageFactory.create(
                  accountModule, applicationContext(), logger.get()));
  /**
   * Built over the account manager's value, so its first get() builds the account manager too; the
   * logstash info's user providers take this provider instead.
   */
  private final Provider<AuthenticatedUserProvider> authenticatedUserProvider =
      single(() -> new AuthenticatedUserProvider(accountManager.get()));
  /**
   * A UserTierServiceImpl over the authenticated user; view models, in-app message checks, Urban
   * Airship, crashlytics and client info all share it.
   */
  private final Provider<UserTierService> userTierService =
      single(() -> new UserTierServiceImpl(authenticatedUserProvider.get()));
  /**
   * Built from the account manager through AccountModule's error factory; it is the account
   * provider of nearly every view model and screen.
   */
  private final Provider<AccountProvider> accountProvider =
      single(() -> ProvideErrorFactory.create(accountModule, accountManager.get()));

  // Logstash: the per-event info, the service, the interval sender, the database event logger.
  private final Provider<Function0<DefaultLogstashInfo>> defaultLogstashInfo =
      single(this::createDefaultLogstashInfo);
  /**
   * Built over the logstash API wrapper and a function that makes each event's info; the interval
   * sender and the billing subscription logger read it.
   */
  private final Provider<LogstashEventService> logstashEventService =
      single(
          () ->
              ProvideLogstashServiceFactory.provideLogstashService(
                  logstashModule,
                  applicationContext(),
                  defaultLogstashInfo.get(),
                  logstashApiBuilder.get(),
                  logger.get()));
  /**
   * The logstash sender most users share: login event logger, account event sender, batcher, app
   * initializer, cached player events and LogstashWorker all take this instance.
   */
  private final Provider<LogstashIntervalService> logstashIntervalService =
      single(
          () ->
              ProvideLogstashSenderFactory.provideLogstashSender(
                  logstashModule, logstashEventService.get(), appSettings.get()));
  /**
   * A DatabaseEventLogger over the interval sender, set as the application's logstash database
   * event service.
   */
  private final Provider<LogstashDispatcher> logstashDispatcher =
      single(
          () ->
              ProvideLogstashDispatcherFactory.provideLogstashDispatcher(
                  logstashModule, new DatabaseEventLogger(logstashIntervalService.get())));

  // Event logging: Firebase and the login logstash logger (LoggingModule).
  private final Provider<EventLogger> eventLogger =
      single(
          () ->
              ResourceFactory.create(
                  loggingModule,
                  new AnalyticsLogger(firebaseEventLogger.get()),
                  new LoginEventLoggerService(
                      logstashIntervalService.get(), deferred(auth.AuthSession.class, userAccountService))));

  // Urban Airship (AnalyticsModule4): the one service, seen by analytics as its channel listener.
  private final Provider<AnalyticIdsService> analyticIdsService =
      single(
          () ->
              ProvideAnalyticsIdsServiceFactory.provideAnalyticsIdsService(
                  analyticsModule2, applicationContext(), logger.get()));
  /**
   * Built by createUrbanAirshipService; airshipChannelListener wraps this one service.
   */
  private final Provider<UrbanAirshipService> urbanAirshipService =
      single(this::createUrbanAirshipService);
  /**
   * The Airship service as analytics sees it; the analytics platform, push handler, main view
   * model, RenviTec dialog and EasterEggViewModel share it.
   */
  private final Provider<AirshipChannelListener> airshipChannelListener =
      single(
          () ->
              ThemeProviderFactory.provideSegmentationService(
                  analyticsModule4, urbanAirshipService.get()));

  // App analytics: actions to Firebase and Airship (TrackingModule), sent on app start/resume.
  private final Provider<ActionListener> analyticsPlatform =
      single(
          () ->
              ProvideAnalyticsPlatformFactory.provideAnalyticsPlatform(
                  trackingModule, firebaseEventLogger.get(), airshipChannelListener.get()));
  /**
   * An AnalyticsAppLifecycleObserverImpl over analyticsPlatform, set as the application's
   * analytics lifecycle observer.
   */
  private final Provider<AnalyticsLifecycleObserver> analyticsLifecycleObserver =
      single(
          () ->
              AppLifecycleObserverFactory.create(
                  analyticsModule3, new AnalyticsAppLifecycleObserverImpl(analyticsPlatform.get())));

  // The Crashlytics service that App starts, over the Crashlytics key sink (LoggingModule).
  private final Provider<KeyValueSink> keyValueSink =
      single(
          () ->
              KeyValueSinkProvider.provideKeyValueSink(
                  loggingModule,
                  new CrashlyticsCustomKeyLogger(
                      DeviceInfoProviderFactory.provideErrorReporter(coreModule2))));
  /**
   * Takes accountManager as a provider, unlike its other arguments, so the inject(Application)
   * call that builds this service does not build the account manager on its account.
   */
  private final Provider<ServiceInitializer> crashlyticsService =
      single(
          () ->
              CrashlyticsCallbacksProvider.provideCrashlyticsCallbacks(
                  loggingModule,
                  new OttCrashlyticsService(
                      contentTrackingSource.get(),
                      keyValueSink.get(),
                      appInstanceProvider.get(),
                      appSettings.get(),
                      deviceConfigurationService.get(),
                      accountManager,
                      userTierService.get())));

  // What the app initializer (AppInitializer) starts: logstash configuration, login check, the
  // logstash and playback-status work, and the cast session.
  private final Provider<LoginChecker> loginChecker =
      single(
          () ->
              ResourceFactory2.create(
                  appConfigModule2,
                  new AuthenticationInitializationService(
                      accountProvider.get(), new ProfileClaimsService(userRepository.get()))));
  /**
   * LogstashWorker also gets this instance, so the worker and the app initializer configure
   * logstash through the same service.
   */
  private final Provider<SyncTask> logstashInitializer =
      single(
          () ->
              ProvideLogstashInitializerFactory.provideLogstashInitializer(
                  logstashModule,
                  new LogstashInitializerService(
                      CacheFlowFactory.create(
                          appConfigModule2,
                          appConfigurationRepository.get(),
                          ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule),
                          appConfigModule2.provideDefaultTimeoutMillis()),
                      logstashApiClientBuilder.get())));
  /**
   * The unfinished player sessions of VideoModule; the cached player events service takes it.
   */
  private final Provider<UnfinishedMediaSessionRepository<PlayerEvent>> unfinishedMediaSessions =
      single(() -> PlayerEventFactory2.create(videoModule, applicationContext()));
  /**
   * The app initializer wraps this provider in DoubleCheck.lazy, so the work scheduler is made
   * only when the initializer reads it.
   */
  private final Provider<LogstashApplicationLifecycle> logstashApplicationLifecycle =
      single(
          () ->
              new LogstashApplicationLifecycle(
                  ContextBoundProviderFactory.provideWorkScheduler(
                      logstashModule, applicationContext())));
  /**
   * Also wrapped in DoubleCheck.lazy by the app initializer; built from videoModule and the
   * context only.
   */
  private final Provider<PlaybackStatusApplicationLifecycle> playbackStatusApplicationLifecycle =
      single(
          () ->
              new PlaybackStatusApplicationLifecycle(
                  ProvideAnalyticsFactory.create(videoModule, applicationContext())));
  /**
   * Built by createCastSessionController; inject(MainActivity) reads it first, and the lifecycle
   * tracker and the cast service share the same instance.
   */
  private final Provider<CastSessionController> castSessionController =
      single(this::createCastSessionController);

  // The app initializer's lazy parts: the cached player events, the start-up task (the Fire TV
  // channel sync, or nothing), and the media analytics tracking service (AnalyticsModule3).
  private final Provider<logstash2.CacheableLogstashPlayerEventsService> playerEventsService =
      single(
          () ->
              new logstash2.CacheableLogstashPlayerEventsService(
                  logstashIntervalService.get(), unfinishedMediaSessions.get()));
  /**
   * The Fire TV check runs once, on the first get, and its pick holds for the process: on a Fire
   * TV the callback is an EpSyncScheduler, elsewhere a NoOpCallback. The app initializer receives
   * it wrapped in DoubleCheck.lazy, so neither is built until read.
   */
  private final Provider<callback.noop.Callback> startUpCallback =
      single(
          () ->
              device.DeviceInfo.INSTANCE.isFireTv(applicationContext())
                  ? new scheduler.work.EpSyncScheduler(applicationContext())
                  : new callback.noop.NoOpCallback());
  /**
   * A client separate from okHttpClient, made only with the user agent interceptor over
   * analyticsModule2's string; the Adobe tracker and the media analytics service use it.
   */
  private final Provider<OkHttpClient> metrikOkHttpClient =
      single(
          () ->
              ProvideOkHttpClientFactory.provideOkHttpClient(
                  analyticsModule2,
                  StringBoundProviderFactory.provideUserAgentInterceptor(
                      analyticsModule2, StringFactory.provideString(analyticsModule2))));
  /**
   * Built by createMediaAnalyticsTrackingService; mediaEventSource and the player controller's
   * analytics both read this instance.
   */
  private final Provider<analytics.logstash.MediaAnalyticsTrackingService>
      mediaAnalyticsTrackingService = single(this::createMediaAnalyticsTrackingService);
  /**
   * The tracking service bound as a media event source; the app initializer takes it as a
   * DoubleCheck.lazy.
   */
  private final Provider<analytics3.Trigger> mediaEventSource =
      single(
          () ->
              app.di.AnalyticsModuleBindMediaEventSourceFactory.bindMediaEventSource(
                  analyticsModule3, mediaAnalyticsTrackingService.get()));
  /**
   * Reaches appInitializer, declared after it, through this.; inject(Application) sets this
   * tracker on the application, which builds the whole initializer chain at that point.
   */
  private final Provider<AppInitializerActivityLifeCycleTracker>
      appInitializerActivityLifeCycleTracker =
          single(
              () ->
                  new AppInitializerActivityLifeCycleTracker(
                      this.appInitializer.get(), castSessionController.get()));
  /** The one app initializer: the lifecycle tracker and the splash screen run it. */
  private final Provider<app.actions.CoroutineAction> appInitializer =
      single(
          () ->
              SubscriptionProviderFactory.provideAppInitializer(
                  appConfigModule2,
                  new initialization.AppInitializer(
                      logstashInitializer.get(),
                      logstashIntervalService.get(),
                      playerEventsService.get(),
                      DoubleCheck.lazy(startUpCallback),
                      DoubleCheck.lazy(logstashApplicationLifecycle),
                      DoubleCheck.lazy(playbackStatusApplicationLifecycle),
                      DoubleCheck.lazy(loginChecker),
                      DoubleCheck.lazy(mediaEventSource),
                      dispatcherWrapper.get())));


  // ---- What the screens take from the component: navigation, the activities' services, the
  // view models' dependencies.
  private final app.di.NavigationModule navigationModule = new app.di.NavigationModule();
  /**
   * The modules of the screens' objects; like the ones above, they are read only when a provider
   * or method runs.
   */
  private final app.di.SignInModule signInModule = new app.di.SignInModule();
  private final app.di.ServiceBindingsModule2 serviceBindingsModule2 =
      new app.di.ServiceBindingsModule2();
  private final app.di.AppReviewBindingsModule appReviewBindingsModule =
      new app.di.AppReviewBindingsModule();
  private final app.di.MandatoryUpdateModule mandatoryUpdateModule =
      new app.di.MandatoryUpdateModule();
  private final app.di.BusyIndicatorModule busyIndicatorModule = new app.di.BusyIndicatorModule();
  private final app.di.EventBusModule eventBusModule = new app.di.EventBusModule();
  private final app.di.ServiceProviderModule serviceProviderModule =
      new app.di.ServiceProviderModule();
  /**
   * Read only by ProvideAdsFactory in lotameClient and createLotameAnalytics; timeouts and
   * configuration providers go through appConfigModule2.
   */
  private final app.di.AppConfigModule appConfigModule = new app.di.AppConfigModule();
  private final app.di.ApiClientModule apiClientModule = new app.di.ApiClientModule();
  private final app.di.DatabaseModule databaseModule = new app.di.DatabaseModule();
  private final app.di.OttApiModule ottApiModule = new app.di.OttApiModule();
  private final app.di.PlatformModule platformModule = new app.di.PlatformModule();
  private final app.di.ServiceBindingsModule serviceBindingsModule =
      new app.di.ServiceBindingsModule();

  // Navigation (NavigationModule): one emitter seen as sink and source, the URI parsers, and the
  // one NavigationService (NavigationRouterImpl over its own DeepLinkRouter).
  private final Provider<app.navigation4.NavigationEmitter> navigationEmitter =
      single(
          () ->
              new app.navigation4.NavigationEmitter(
                  app.di.ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule)));
  /**
   * The emitter seen as a sink; every UriNavigationUseCase made by newUriNavigationUseCase is
   * built over this one sink.
   */
  private final Provider<app.navigation5.NavigationEventSink> navigationEventSink =
      single(
          () ->
              app.di.NavigationModuleBindNavigationEmitterFactory.bindNavigationEmitter(
                  navigationModule, navigationEmitter.get()));
  /**
   * The same emitter seen as a source; MainActivity, MainActivityTv and the easter egg activity
   * observe it, so they watch the very emitter the sink feeds.
   */
  private final Provider<app.navigation5.NavigationEventSource> navigationEventSource =
      single(
          () ->
              app.di.NavigationModuleBindNavigationEventEmitterFactory.bindNavigationEventEmitter(
                  navigationModule, navigationEmitter.get()));
  /**
   * The route map shared by the URI type resolver and the splash view model.
   */
  private final Provider<app.navigation3.NavigationRouteMap> navigationRouteMap =
      single(() -> app.di.ProvideFavoritesFactory.create(navigationModule));
  /**
   * Built from navigationModule and resources; each UriNavigationUseCase gets this one resolver.
   */
  private final Provider<geo.uri.UriResolver> uriResolver =
      single(() -> app.di.ProvideLiveFactory.create(navigationModule, resourceProvider.get()));
  /**
   * Resolves URI types with the route map; also passed to each new UriNavigationUseCase.
   */
  private final Provider<app.navigation2.UriTypeResolver> uriTypeResolver =
      single(
          () ->
              app.di.ProvideNavigationFactory.create(
                  navigationModule, resourceProvider.get(), navigationRouteMap.get()));
  /**
   * The Android notification service, passed through CoreModule2's factory; the navigation router,
   * settings view model and MainActivity share it.
   */
  private final Provider<notifications.AndroidNotificationService> androidNotificationService =
      single(
          () ->
              app.di.ProvideConsentRepositoryFactory.provideConsentRepository(
                  coreModule2, new notifications.AndroidNotificationService(applicationContext())));
  /**
   * A NavigationRouterImpl built once with its own UriNavigationUseCase; getNavigationService
   * hands it out, and the splash page, the mandatory update manager, the push handler and the
   * easter egg screens read it.
   */
  private final Provider<app.navigation5.NavigationService> navigationService =
      single(
          () ->
              app.di.ProvideAuthFactory.create(
                  navigationModule,
                  new app.navigation3.NavigationRouterImpl(
                      contentTrackingSource.get(),
                      androidNotificationService.get(),
                      activityProvider.get(),
                      logger.get(),
                      newUriNavigationUseCase(),
                      new app.device2.TvChecker(deviceConfigurationService.get()))));

  // Theme, connectivity, accessibility, messages, busy indicator.
  private final Provider<theme.ColorThemeProvider> colorThemeProvider =
      single(
          () ->
              app.di.AnalyticsTrackerFactory.bindColorThemeProvider(
                  serviceBindingsModule2, new app.ui2.ColorHolder()));
  /**
   * Built from the context and logger; the message banner, ready check, player listener,
   * activities and the TV player read it.
   */
  private final Provider<connectivity.ConnectionStatusService> connectionStatusService =
      single(
          () ->
              app.di.ProvideCacheFactory.create(networkModule, applicationContext(), logger.get()));
  /**
   * The accessibility state monitor; the announcer wraps it and AccountFragmentTv reads it
   * directly.
   */
  private final Provider<app.accessibility3.AccessibilityStateMonitor> accessibilityStateMonitor =
      single(() -> new app.accessibility3.AccessibilityStateMonitor(applicationContext()));
  /**
   * Wraps the state monitor; every view model's session manager member, the search page and
   * A11yServiceProvider use this announcer.
   */
  private final Provider<accessibility.AccessibilityAnnouncer> accessibilityAnnouncer =
      single(
          () ->
              app.di.AccessibilityAnnouncerProvider.provideAccessibilityAnnouncer(
                  serviceProviderModule, accessibilityStateMonitor.get()));
  /**
   * A MessagingService over the logger; the main view model and the video view model share it.
   */
  private final Provider<app.messaging.MessageBus> messageBus =
      single(
          () ->
              app.di.MessageBusProvider.provideMessageBus(
                  loggingModule, new messaging.MessagingService(logger.get())));
  /**
   * An ActivityBusyIndicatorService over the top activity; the main view model and the splash view
   * model share it.
   */
  private final Provider<app.overlay.OverlayController> busyIndicator =
      single(
          () ->
              app.di.ImageLoaderFactory.create(
                  busyIndicatorModule,
                  new busyindicator.ActivityBusyIndicatorService(activityProvider.get(), logger.get()),
                  logger.get()));
  /**
   * The toolbar sizer of PlatformModule, shared by both toolbar view models.
   */
  private final Provider<theme.ToolbarSizer> toolbarSizer =
      single(() -> app.di.PreferencesProviderFactory.provideDefaultPlatformService(platformModule));

  // The account as the screens see it.
  private final Provider<app.account.AccountTracker> accountTracker =
      single(() -> app.di.ProvideLoggerFactory.create(accountModule, accountManager.get()));
  /**
   * GetUserClaims over a new ProfileClaimsService, the account provider and the logger; the cast
   * service and the media content provider read it.
   */
  private final Provider<claims.UserClaimsService> userClaimsService =
      single(
          () ->
              new claims.GetUserClaims(
                  new ProfileClaimsService(userRepository.get()), accountProvider.get(), logger.get()));
  /**
   * An AuthUserTierProvider over the user, the tier service and the email confirmation check;
   * playback validation, shows and the player console read it.
   */
  private final Provider<membership.UserMembershipStatus> userMembershipStatus =
      single(
          () ->
              app.di.UserMembershipStatusProvider.bindUserSession(
                  videoModule,
                  new app.auth2.AuthUserTierProvider(
                      authenticatedUserProvider.get(),
                      userTierService.get(),
                      new app.authentication.IsEmailConfirmationNeeded(
                          accountProvider.get(), logger.get()))));
  /**
   * Built over the state source, the mailing list repository and the configuration's mailing
   * lists; the sign-in sheet, sign-in controllers, newsletter, sign-up and account view models
   * share it.
   */
  private final Provider<app.environment2.MailingListServiceImpl> mailingListService =
      single(
          () ->
              new app.environment2.MailingListServiceImpl(
                  stateSource.get(),
                  app.di.MailingListSourceFactory.create(
                      repositoryBindingsModule,
                      new app.mailinglist2.MailingListRepository(contentApi.get())),
                  app.di.MailingListsFactory.create(
                      appConfigModule2,
                      appConfigurationRepository.get(),
                      ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
                  analyticsSessionListener.get(),
                  logger.get()));
  /**
   * An AccountLogstashSender over the interval sender, read by the account analytics listener.
   */
  private final Provider<account2.AccountEventSender> accountEventSender =
      single(
          () ->
              app.di.RepositoryFactory2.provideRepository(
                  logstashModule,
                  new app.logstash.AccountLogstashSender(logstashIntervalService.get())));
  /**
   * Takes accountManager as a provider; each view model's router member set by withBaseMembers and
   * the player configuration read this one instance.
   */
  private final Provider<app.advertising.GetOttAdvertisingId> getOttAdvertisingId =
      single(
          () ->
              new app.advertising.GetOttAdvertisingId(
                  accountManager,
                  new app.advertising.GetUserAdvertisingId(
                      applicationContext(),
                      app.di.LoggerFactory2.create(
                          loggingModule2,
                          applicationContext(),
                          logger.get(),
                          ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)))));

  // Lotame (AnalyticsModule): one tracker, the app's start-up initializer and a user identity
  // listener.
  private final Provider<app.analytics4.LotameAnalytics> lotameAnalytics =
      single(this::createLotameAnalytics);

  // Sign-in and login tracking.
  private final Provider<app.analytics7.Trackable> loginTracker =
      single(
          () ->
              app.di.ProfileFactory.provideProfile(
                  analyticsModule,
                  new analytics2.LoginTracker(
                      authenticationState.get(),
                      app.di.AnalyticsModuleBindUserIdentityServiceFactory.bindUserIdentityService(
                          analyticsModule3,
                          new analytics2.IdentifiedUserProvider(accountProvider.get())),
                      new AnalyticsLogger(firebaseEventLogger.get()),
                      app.di.DataListFactory2.provideDataList2(
                          analyticsModule,
                          app.di.UserIdentityListenerProvider.bindLotameHandler(
                              analyticsModule, lotameAnalytics.get())))));

  // The geo-IP service (AnalyticsModule): its fixed address, the logging interceptor only.
  private final Provider<geoipcore.GeoIpSource> geoIpSource =
      single(
          () ->
              app.di.GeoIpServiceProvider.provideGeoIpService(
                  analyticsModule,
                  loggingInterceptor.get(),
                  app.di.ScheduleFactory.create(analyticsModule)));

  // Logstash as the screens use it.
  private final Provider<logstash.LogstashBatcher> logstashBatcher =
      single(
          () ->
              app.di.ProvideLogstashBatcherFactory.provideLogstashBatcher(
                  logstashModule,
                  new logstash.batch.LogstashBatchService(logstashIntervalService.get())));

  // The player's event hub (AppModule), which the app review prompter listens to.
  private final Provider<video.player.EventDispatcher> videoEventHub =
      single(
          () ->
              app.di.ProvideEventDispatcherFactory.provideEventDispatcher(
                  appModule, new video.player.EventDispatcherImpl()));
  /**
   * The OTT database; the review viewing stats and the playback status cache are built over it.
   */
  private final Provider<tv.tou.android.datasources.cache.OttDatabase> ottDatabase =
      single(
          () ->
              app.di.ProvideOttDatabaseFactory.provideOttDatabase(
                  databaseModule, applicationContext()));
  /**
   * Built by createReviewPromptGate; the show view model, MainActivity and the review easter egg
   * dialog share it.
   */
  private final Provider<app.review2.ReviewPromptGate> reviewPromptGate =
      single(this::createReviewPromptGate);
  // The review prompt's stores (AppReviewBindingsModule): one each, shared by the gate and the state.
  private final Provider<stats.ViewingStats> viewingStats =
      single(
          () ->
              app.di.AppReviewFactory.create(
                  appReviewBindingsModule,
                  tv.tou.android.datasources.cache.appreview.AppReviewStorageService_Factory
                      .newInstance(ottDatabase.get(), logger.get())));
  /**
   * An InstallTimeStore over the context; the review gate and the review state take this one
   * store.
   */
  private final Provider<stats.ReviewDialogStore> reviewDialogStore =
      single(
          () ->
              app.di.AppReviewBindingsModuleBindReviewDialogStoreFactory.bindReviewDialogStore(
                  appReviewBindingsModule, new app.review.InstallTimeStore(applicationContext())));
  /**
   * An AppReviewStore over the same stats and dialog store as the gate, so the easter egg dialog
   * sees the gate's state.
   */
  private final Provider<app.review2.ReviewPromptState> reviewPromptState =
      single(
          () ->
              app.di.ReviewPromptStateFactory.create(
                  appReviewBindingsModule,
                  new appreview.prompt.AppReviewStore(viewingStats.get(), reviewDialogStore.get())));

  // Mandatory update (MandatoryUpdateModule): the UI manager is also the checker's callbacks.
  private final Provider<
          ApiConfigurationProvider<
              tv.tou.android.domain.appconfiguration.models.mandatoryupdate
                  .AppMandatoryUpdateConfig>>
      mandatoryUpdateConfig =
          single(
              () ->
                  app.di.MandatoryUpdateProviderFactory.provideMandatoryUpdateConfig(
                      appConfigModule2,
                      appConfigurationRepository.get(),
                      ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)));
  /**
   * Also the mandatory update service's callbacks, bound through RemoteDataSourceFactory, so both
   * activities and the service share one UI manager.
   */
  private final Provider<appupdate.MandatoryUpdateUIManager> mandatoryUpdateUIManager =
      single(
          () ->
              app.di.MandatoryUpdateServiceFactory.create(
                  mandatoryUpdateModule,
                  resourceProvider.get(),
                  navigationService.get(),
                  mandatoryUpdateConfig.get(),
                  app.di.ModelMapperFactory.create(
                      mandatoryUpdateModule,
                      new appupdate.AppUpdateService(
                          activityProvider.get(), logger.get(), applicationScope.get())),
                  eventLogger.get(),
                  deviceConfigurationService.get(),
                  applicationScope.get(),
                  applicationContext()));
  /**
   * IsShowingMandatoryUpdateChecker reads this service, so building the in-app message data
   * manager builds the whole mandatory update chain.
   */
  private final Provider<appupdate.MandatoryUpdateService> mandatoryUpdateService =
      single(
          () ->
              new appupdate.MandatoryUpdateService(
                  app.di.MediaRepositoryFactory.provideMandatoryUpdateManager(
                      mandatoryUpdateModule,
                      app.di.RemoteDataSourceFactory.bindMandatoryUpdateCallbacks(
                          mandatoryUpdateModule, mandatoryUpdateUIManager.get()),
                      app.di.ContextBoundServiceFactory.create(
                          mandatoryUpdateModule, applicationContext()),
                      logger.get()),
                  buildConfigService.get(),
                  mandatoryUpdateConfig.get(),
                  appSettings.get()));

  // In-app messages: the remote over the OTT API, the checkers, the UI manager.
  private final Provider<inappmessaging.InAppMessageDataManager> inAppMessageDataManager =
      single(this::createInAppMessageDataManager);
  /**
   * Built with its own UriNavigationUseCase over the data manager; both main activities get this
   * instance.
   */
  private final Provider<inappmessaging.InAppMessageUiManager> inAppMessageUiManager =
      single(
          () ->
              new inappmessaging.InAppMessageUiManager(
                  newUriNavigationUseCase(), inAppMessageDataManager.get(), applicationScope.get()));

  // Billing (BillingModule): the store stand-in behind the repository answers unpaid.
  private final Provider<app.rights.ErrorMessageSource> billingErrorNames =
      single(
          () ->
              app.di.SubscriptionFactory.create(
                  billingModule, new app.time.BillingErrorNameProvider()));
  /**
   * Subscription settings taken from the configuration on the IO dispatcher; the Google billing
   * remote and the billing service read them.
   */
  private final Provider<ApiConfigurationProvider<tv.tou.android.domain.inappbilling.models.SubscriptionSettings>>
      subscriptionSettings =
          single(
              () ->
                  app.di.SubscriptionSettingsProvider.provideSubscriptionSettings(
                      billingModule,
                      appConfigurationRepository.get(),
                      ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)));
  /**
   * An ActionEventReporter over the analytics platform; billing, subscription view models and
   * fragments send their events through it.
   */
  private final Provider<app.callbacks.ResultCallback> trackingEventSender =
      single(
          () ->
              app.di.ConfigurationProviderFactory.provideTrackingEventSender(
                  trackingModule, new app.analytics5.ActionEventReporter(analyticsPlatform.get())));
  /**
   * Built by createInAppBillingService; view models, activities and the billing easter egg share
   * it.
   */
  private final Provider<app.calnotor.services.InAppBillingService> inAppBillingService =
      single(this::createInAppBillingService);

  // The sign-in sheet (SignInModule).
  private final Provider<app.signin.SheetFactory> signInSheetFactory =
      single(
          () ->
              app.di.StreamProviderFactory.provideSignInPresenter(
                  signInModule,
                  new app.signin.SignInFragmentManagerImpl(
                      newUriNavigationUseCase(),
                      accountProvider.get(),
                      accessibilityAnnouncer.get(),
                      resourceProvider.get(),
                      newPageTracker(),
                      mailingListService.get(),
                      applicationScope.get(),
                      applicationContext())));

  // Cast: one device state observer for the session and the screens; one Play services check
  // for the cast session and the splash screen.
  private final Provider<dialog.DialogDismissHandler> googlePlayApiAvailabilityService =
      single(
          () ->
              ImageLoaderFactory2.provideAnalyticsService(
                  coreModule2,
                  new GooglePlayAvailabilityChecker(
                      applicationContext(), logger.get(), activityProvider.get())));
  /**
   * One device state observer; each new CastPlaybackGate made in the activities and fragments
   * wraps this same observer.
   */
  private final Provider<app.cast2.CastStateObserver> castStateObserver =
      single(() -> new ChromecastDeviceStateService(logger.get()));
  /** The cast session's state: the cast session reports to it, the player screen reads it. */
  private final Provider<app.cast2.CastSessionObserver> castSessionObserver =
      single(() -> new ChromecastSessionStateService(logger.get()));
  /**
   * Built by createChromecastController; the live content, cast controllers, video view model and
   * show page read it.
   */
  private final Provider<video.player.ChromecastController> chromecastController =
      single(this::createChromecastController);

  // The shared toolbar view models (the fragments read the toolbar one through
  // ToolbarViewModelProvider) and the message banner.
  private final Provider<ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel>
      toolbarViewModel =
          single(
              () ->
                  ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel_Factory
                      .newInstance(
                          applicationContext(),
                          colorThemeProvider.get(),
                          toolbarSizer.get(),
                          buildConfigService.get()));
  /**
   * Built with resources, theme and sizer; the main view model takes it.
   */
  private final Provider<tv.tou.android.shared.toolbar.viewmodels.ToolbarEditModeViewModel>
      toolbarEditModeViewModel =
          single(
              () ->
                  tv.tou.android.shared.toolbar.viewmodels.ToolbarEditModeViewModel_Factory
                      .newInstance(
                          applicationContext(),
                          resourceProvider.get(),
                          colorThemeProvider.get(),
                          toolbarSizer.get()));
  /**
   * Built over the connection status; the main view model takes it.
   */
  private final Provider<tv.tou.android.shared.toolbar.viewmodels.MessageBannerViewModel>
      messageBannerViewModel =
          single(
              () ->
                  tv.tou.android.shared.toolbar.viewmodels.MessageBannerViewModel_Factory
                      .newInstance(
                          applicationContext(),
                          resourceProvider.get(),
                          connectionStatusService.get()));

  // The account analytics listener (AccountModule: logstash reporter).
  private final Provider<analytics6.AnalyticsLoginListener> analyticsLoginListener =
      single(
          () -> app.di.ReportingFactory.create(accountModule, accountEventSender.get(), logger.get()));

  // Urban Airship's push handler (AirshipComponents).
  private final Provider<tv.tou.urbanairship.PushNotificationHandler> pushNotificationHandler =
      single(
          () ->
              new tv.tou.urbanairship.PushNotificationHandler(
                  airshipChannelListener.get(), analyticsPlatform.get(), navigationService.get()));

  /**
   * The URI navigation of a view model or screen (NavigationModule: view-model scoped, so a fresh
   * DeepLinkRouter each time) over the one emitter.
   */
  navigation.UriNavigationUseCase newUriNavigationUseCase() {
    // A new use case on each call, but its sink, URI resolver and type resolver are the
    // singletons, so every use case drives the one emitter; ProvideSearchFactory is called again
    // here on each call.
    return app.di.ProvideHomeFactory.create(
        navigationModule,
        navigationEventSink.get(),
        uriResolver.get(),
        uriTypeResolver.get(),
        app.di.ProvideSearchFactory.create(apiClientModule, appConfigurationRepository.get()),
        applicationContext());
  }

  /**
   * The page tracker: an event bus adapter (EventBusModule) over the analytics event handler
   * (AnalyticsModule: the page-view processor and the OTT event tracker).
   */
  analytics4.AnalyticsTracker newPageTracker() {
    // A new event bus adapter on each call, over the one eventHandler; so each fragment and view
    // model gets its own tracker object sharing one handler.
    return app.di.ParserProviderFactory.provideEventBusAdapter(eventBusModule, eventHandler.get());
  }

  /**
   * Reaches buildConfigurationAlt through this. since that field follows; the event processor and
   * the OTT event tracker share this resolver.
   */
  private final Provider<app.analytics14.PageViewResolver> pageViewResolver =
      single(
          () ->
              app.di.PageViewResolverFactory.create(
                  contentModule, new app.analytics14.PageViewTracker(this.buildConfigurationAlt.get())));
  /**
   * Three device checks over the one device configuration; pageViewResolver and every show service
   * kit take it.
   */
  private final Provider<config.BuildConfigurationAlt> buildConfigurationAlt =
      single(
          () ->
              app.di.BuildConfigurationAltFactory.create(
                  videoModule,
                  new ui.easteregg.settings.FormFactorChecks(
                      new app.device2.DeviceInfoHolder(deviceConfigurationService.get()),
                      new app.device2.TabletChecker(deviceConfigurationService.get()),
                      new app.device2.TvChecker(deviceConfigurationService.get()))));
  /**
   * Built from the context, tier service and build config; the user agent interceptors and the GEM
   * analytics user repository read it.
   */
  private final Provider<app.analytics11.ClientInfo> clientInfo =
      single(
          () ->
              app.di.ClientInfoFactory.create(
                  contentModule, applicationContext(), userTierService.get(), buildConfigService.get()));
  /**
   * Built by createEventHandler; newPageTracker and gemAnalyticsService read it.
   */
  private final Provider<events.bus.EventHandler> eventHandler = single(this::createEventHandler);

  /**
   * Builds the analytics event handler: one Retrofit builder feeds the four analytics services,
   * the GEM plugin sits over them, and the handler joins an event processor with an OTT event
   * tracker, both reading the same page view resolver.
   */
  private events.bus.EventHandler createEventHandler() {
    // One interceptor instance, used both by the Retrofit builder and by the navigation endpoint
    // repository below.
    app.analytics11.UserAgentInterceptor userAgentInterceptor =
        new app.analytics11.UserAgentInterceptor(clientInfo.get());
    // Held in a local so the Retrofit builder and the endpoint repository receive the same
    // strategy object.
    app.okhttp.OkHttpStrategy strategy = ApiClientFactory.create(coreModule);
    // One Retrofit builder passed to all four service factories below.
    retrofit2.Retrofit.Builder retrofit =
        app.di.PlayerStateFactory.create(
            contentModule,
            app.di.ContentModuleProvideRetrofitBuilderInterceptorFactory
                .provideRetrofitBuilderInterceptor(contentModule),
            userAgentInterceptor,
            okHttpClient.get(),
            strategy);
    // Read once and passed to each of the four service factories.
    BuildConfigService buildConfig = buildConfigService.get();
    // The analytics API joins the asset, session, geo and user services of the same builder.
    api.Analytics analytics =
        app.di.DatabaseFactory.create(
            contentModule,
            app.di.AssetFactory.provideAsset(contentModule, retrofit, buildConfig),
            app.di.ContentModuleProvideSessionServiceFactory.provideSessionService(
                contentModule, retrofit, buildConfig),
            app.di.GeoServiceFactory.create(contentModule, retrofit, buildConfig),
            app.di.ContentModuleProvideUserServiceFactory.provideUserService(
                contentModule, retrofit, buildConfig));
    // The plugin gets a new AnalyticsSession and a user repository over the same analytics API,
    // the session info and the client info.
    app.analytics11.GemAnalyticsPlugin gemAnalyticsPlugin =
        app.di.PlaybackFactory.providePlayback(
            contentModule,
            analytics,
            new app.analytics11.AnalyticsSession(),
            new app.analytics11.GemAnalyticsUserRepository(
                analytics, userSessionInfo.get(), clientInfo.get()),
            app.di.ContentModuleProvideCoroutineScopeFactory.provideCoroutineScope(
                contentModule,
                app.di.ContentModuleProvideCoroutineContextFactory.provideCoroutineContext(
                    contentModule)),
            clientInfo.get(),
            userSessionInfo.get());
    // The processor sends page views through the resolver and the Firebase logger; the OTT tracker
    // sends through the GEM plugin built above.
    return app.di.LoginFactory.create(
        analyticsModule,
        new app.analytics14.AnalyticsEventProcessor(
            applicationContext(),
            pageViewResolver.get(),
            new analytics.repository.NavigationEndpointRepository(
                app.di.AuthRepositoryFactory.create(
                    contentModule,
                    tokenInfo.get(),
                    userAgentInterceptor,
                    defaultQueryParametersInterceptor.get(),
                    okHttpClient.get(),
                    strategy)),
            firebaseEventLogger.get()),
        new app.analytics10.OttEventTracker(
            pageViewResolver.get(),
            app.di.ConfigFactory2.create(contentModule, gemAnalyticsPlugin)));
  }

  /** The one Lotame client (AnalyticsModule, application-scoped): the Lotame tracker's and the legacy analytics tracker's. */
  private final Provider<app.analytics4.AnalyticsSender> lotameClient =
      single(
          () ->
              app.di.AnalyticsSenderProvider.provideLotameClient(
                  analyticsModule,
                  applicationContext(),
                  app.di.ProvideAdsFactory.create(appConfigModule),
                  app.di.ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule)));

  /**
   * Called once, from the lotameAnalytics provider; it shares lotameClient with
   * createAnalyticsTracker.
   */
  private app.analytics4.LotameAnalytics createLotameAnalytics() {
    // ProvideAdsFactory and the main dispatcher are called again here, not taken from
    // lotameClient.
    return new app.analytics4.LotameAnalytics(
        lotameClient.get(),
        app.di.ProvideAdsFactory.create(appConfigModule),
        logger.get(),
        app.di.ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule));
  }

  /** The app's start-up trackers (AnalyticsModule's named list: the Lotame tracker). */
  java.util.List<analytics.listeners.AppInitializer> appStartupTrackers() {
    // A new list on each call, but always over the one lotameAnalytics; MainActivity gets a fresh
    // list on each inject.
    return app.di.DataListFactory.provideDataList(
        analyticsModule,
        app.di.AppInitializerProvider.bindLotameTracker(analyticsModule, lotameAnalytics.get()));
  }

  /**
   * The app review prompt (AppReviewBindingsModule): viewing stats in the OTT database, the
   * install time, Play's review manager, listening to the player's events.
   */
  private app.review2.ReviewPromptGate createReviewPromptGate() {
    // The prompter reads the viewing stats and dialog store shared with reviewPromptState, and
    // listens to the one player event hub.
    return app.di.ReviewPromptGateFactory.create(
        appReviewBindingsModule,
        new appreview.prompt.AppReviewPrompter(
            viewingStats.get(),
            reviewDialogStore.get(),
            app.di.AppReviewBindingsModuleBindGoogleAppReviewServiceFactory
                .bindGoogleAppReviewService(
                    appReviewBindingsModule,
                    new app.review.ReviewPrompter(
                        app.di.AppReviewBindingsModuleCreateReviewContextFactory.createReviewContext(
                            appReviewBindingsModule, applicationContext()),
                        activityProvider.get(),
                        logger.get())),
            eventLogger.get(),
            videoEventHub.get()));
  }

  /**
   * In-app messages: the remote over the OTT API builder, the mapper, and every checker a message
   * must pass (flag, unread, app preference, not suppressed, no mandatory update showing).
   */
  private inappmessaging.InAppMessageDataManager createInAppMessageDataManager() {
    // One store for the unread checker and MarkAsRead, so a message marked read is the one the
    // checker sees.
    PreferenceDataStoreService store = preferenceDataStoreService.get();
    // A LinkedHashSet keeps the order of the add calls, so the filter receives the checkers in the
    // order below, the flag checker first and the mandatory update check last.
    Set<app.inappmessaging.checker.InAppMessageChecker> checkers = new java.util.LinkedHashSet<>();
    checkers.add(new app.inappmessaging.checker.InAppMessageFlagChecker());
    checkers.add(new app.inappmessaging.checker.UnreadMessageChecker(store));
    checkers.add(new app.inappmessaging.checker.UserTierChecker(userTierService.get()));
    checkers.add(new app.inappmessaging.checker.AppPreferenceChecker(appSettings.get()));
    checkers.add(new app.inappmessaging.checker.NotSuppressedChecker(appSettings.get()));
    // Reading mandatoryUpdateService here builds the update service and its UI manager when the
    // data manager is first built.
    checkers.add(
        new app.inappmessaging.checker.IsShowingMandatoryUpdateChecker(
            mandatoryUpdateService.get()));
    // The repository, the filter and MarkAsRead together form the data manager; the same store
    // sits under the filter's unread check and MarkAsRead.
    return new inappmessaging.InAppMessageDataManager(
        new inappmessage.repository.InAppMessageRepositoryImpl(
            new app.inappmessaging.InAppMessageRemoteImpl(
                app.di.InAppMessageApiServiceBuilderProvider.provideOttApiServiceBuilder(
                    ottApiModule,
                    tokenInfo.get(),
                    okHttpClient.get(),
                    loggingInterceptor.get(),
                    defaultQueryParametersInterceptor.get(),
                    buildConfigService.get(),
                    mockCallRecorder.get()),
                ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
            new app.mapper.InAppMessageMapper(
                logger.get(),
                new app.mapper.CallToActionMapper(
                    logger.get(), new app.mapper.ActionItemMapper(logger.get())))),
        new app.inappmessage.InAppMessageFilter(checkers),
        new app.inappmessaging.checker.MarkAsRead(store));
  }

  /**
   * The in-app billing service (BillingModule): Google billing behind the billing decorator; the
   * store stand-in answers unpaid.
   */
  private app.calnotor.services.InAppBillingService createInAppBillingService() {
    // One error name source for the billing provider, the Google remote, the content rights and
    // the service itself.
    app.rights.ErrorMessageSource errorNames = billingErrorNames.get();
    // One subscription logger over the logstash event service, shared by the billing provider and
    // the Google remote.
    ui.subscription.log.SubscriptionLogger subscriptionLogger =
        ImageCacheFactory.create(billingModule, logstashEventService.get());
    // The billing provider gets a new PurchasesUpdatedHandler; the remote reads the top activity
    // and the subscription settings.
    app.time.GoogleInAppBillingRemote googleBillingRemote =
        new app.time.GoogleInAppBillingRemote(
            new app.time.BillingProvider(
                new app.time.PurchasesUpdatedHandler(),
                applicationContext(),
                subscriptionLogger,
                coroutineDispatchers.get(),
                applicationScope.get(),
                errorNames),
            activityProvider.get(),
            subscriptionSettings.get(),
            coroutineDispatchers.get(),
            subscriptionLogger,
            errorNames);
    // Content rights over the Google remote, settings and build config; only the purchase
    // repository reads it.
    app.rights.ContentRightsSource contentRights =
        app.di.PlaybackControllerFactory.create(
            billingModule, googleBillingRemote, appSettings.get(), buildConfigService.get(), errorNames);
    // The service joins the purchase repository, subscription settings, account provider and the
    // analytics event sender.
    return new app.calnotor.services.InAppBillingService(
        errorNames,
        app.di.FeatureFlagFactory.create(
            billingModule,
            new billing.repository.PurchaseRepository(
                contentApi.get(), contentRights, appSettings.get())),
        subscriptionSettings.get(),
        accountProvider.get(),
        buildConfigService.get(),
        trackingEventSender.get());
  }

  /**
   * The Google Cast service of the screens (OttGoogleCastServiceImpl): the cast session, the
   * user's claims and membership, the show playback kits (show, playback status, validation).
   */
  private video.player.ChromecastController createChromecastController() {
    // A new GetAppCode over the configuration repository, passed only to this cast service.
    app.usecase.GetAppCode getAppCode = new app.usecase.GetAppCode(appConfigurationRepository.get());
    // The cast service shares the claims, state source, membership status, cast session and show
    // kits with the screens.
    return new shared.video.cast.OttGoogleCastServiceImpl(
        userClaimsService.get(),
        accountProvider.get(),
        stateSource.get(),
        userMembershipStatus.get(),
        castSessionController.get(),
        activityProvider.get(),
        showServiceKitPool.get(),
        applicationContext(),
        logger.get(),
        resourceProvider.get(),
        appInstanceProvider.get(),
        analyticIdsService.get(),
        analyticsPlatform.get(),
        getAppCode,
        getOttAdvertisingId.get());
  }

  // Shows and playback status (VideoModule): one event registry, one show cache, one playback
  // status repository over the OTT database.
  private final Provider<app.show.ShowEventRegistry> showEventRegistry =
      single(app.show.ShowEventRegistryImpl::new);
  /**
   * The show cache is a ShowListenerRegistry; each show repository built in showServiceKitPool
   * takes this one cache.
   */
  private final Provider<app.shows.ShowCache> showCache = single(app.show.ShowListenerRegistry::new);
  /**
   * One playback status repository over the database cache, the content API and a sync threshold
   * from the configuration; the playback status service and PlaybackStatusWorker share it.
   */
  private final Provider<app.playback.status.PlaybackStatusApi> playbackStatusApi =
      single(
          () ->
              app.di.VideoModuleProvidePlaybackStatusRepositoryAdapterFactory
                  .providePlaybackStatusRepositoryAdapter(
                      videoModule,
                      new playback2.PlaybackStatusRepositoryImpl(
                          app.di.PlaybackStatusFactory.create(
                              videoModule,
                              new tv.tou.android.datasources.cache.playbackstatus
                                  .PlaybackStatusCacheImpl(
                                  app.di.VideoModuleProvidePlaybackStatusQueriesFactory
                                      .providePlaybackStatusQueries(videoModule, ottDatabase.get()),
                                  logger.get(),
                                  new tv.tou.android.datasources.cache.playbackstatus
                                      .VideoStreamCounterMapper())),
                          contentApi.get(),
                          appInstanceProvider.get(),
                          logger.get(),
                          coroutineDispatchers.get(),
                          app.di.VideoModuleBindPlaybackStatusRepositoryFactory
                              .bindPlaybackStatusRepository(
                                  videoModule,
                                  new playback2.PlaybackStatusQueueSyncThresholdProviderImpl(
                                      app.di.ProgressFactory.provideProgress(
                                          appConfigModule2,
                                          appConfigurationRepository.get(),
                                          ProvideIoDispatcherFactory.provideIoDispatcher(
                                              coroutineModule)))),
                          new app.show.PlaybackStatusNotifier())));

  // ---- The pages' view models and what they stand on.
  private final app.di.ExploreModule exploreModule = new app.di.ExploreModule();
  private final app.di.CatchUpModule catchUpModule = new app.di.CatchUpModule();
  private final app.di.ImplBindingsModule implBindingsModule = new app.di.ImplBindingsModule();
  private final app.di.ServiceModule serviceModule = new app.di.ServiceModule();
  private final app.di.ApiServiceFactory ixmeTroApiModule = new app.di.ApiServiceFactory();
  private final app.di.SearchModule searchModule = new app.di.SearchModule();

  /**
   * A SearchRepositoryImpl over the content API; each OttSearchViewModel gets this service.
   */
  private final Provider<search2.SearchService> searchService =
      single(
          () ->
              app.di.PlayerFactory.providePlayer(
                  searchModule, new search.impl.SearchRepositoryImpl(contentApi.get())));

  /**
   * A LineupFilter over a BannerAdsPolicy of the authenticated user; home, category, catch-up and
   * guide view models share it.
   */
  private final Provider<app.ads.lineup.LineupFilter> lineupFilter =
      single(
          () ->
              new app.ads.lineup.LineupFilter(
                  new app.ads.lineup.BannerAdsPolicy(authenticatedUserProvider.get())));
  /**
   * The one favorite event registry; the favorite service and the view models that show favorites
   * share it.
   */
  private final Provider<app.favorites.FavoriteEventRegistry> favoriteEventRegistry =
      single(
          () ->
              app.di.ProvideFavoriteEventRegistryFactory.provideFavoriteEventRegistry(
                  serviceBindingsModule2));
  /**
   * The favorites repository over the content API; the favorite use cases and
   * OttMyFavoritesViewModel read it.
   */
  private final Provider<favorites.FavoritesRepository> favoritesRepository =
      single(
          () ->
              app.di.FavoritesRepositoryFactory.create(
                  repositoryBindingsModule, new app.program.OttProgramRepository(contentApi.get())));
  /**
   * The favorite service's three use cases all work on the one favoritesRepository and report
   * through the one event registry.
   */
  private final Provider<app.favorites.FavoriteService> favoriteService =
      single(
          () ->
              app.di.ProfileRepositoryFactory.bindFavoriteService(
                  serviceBindingsModule2,
                  new app.favorites.FavoriteServiceImpl(
                      new app.favorites.FavoriteProgramStatusUseCase(favoritesRepository.get()),
                      new app.favorites.AddFavoritesUseCase(favoritesRepository.get()),
                      new app.favorites.RemoveFavoritesUseCase(favoritesRepository.get()),
                      favoritesRepository.get(),
                      favoriteEventRegistry.get())));
  /**
   * A LineupItemNavigator with its own UriNavigationUseCase, built once; the lineup view models
   * share it.
   */
  private final Provider<ott.android.component.shared.views.lineup.LineupNavigator>
      lineupNavigator =
          single(
              () ->
                  app.di.UiModuleProvidesLineupFactory.provideLineup(
                      navigationModule,
                      new lineup.navigation.LineupItemNavigator(newUriNavigationUseCase())));
  /**
   * The playback status notifier of VideoModule; the my views view model and the playback status
   * service share it.
   */
  private final Provider<app.updates.KeyedUpdateRegistry> playbackStatusNotifier =
      single(
          () ->
              app.di.VideoModuleCreatePlaybackStatusNotifierFactory.createPlaybackStatusNotifier(
                  videoModule));
  /**
   * The explore repository over an OttRemoteAdapter; the browse view model factory takes this
   * provider.
   */
  private final Provider<app.content.fetch.ContentFetcher> exploreRepository =
      single(
          () ->
              app.di.ExploreModuleBindExploreRepositoryFactory.bindExploreRepository(
                  exploreModule, new ott.OttRemoteAdapter(contentApi.get())));
  /**
   * The catch-up repository over an OttRepositoryImpl; each OttCatchUpViewModel gets its value.
   */
  private final Provider<content.ContentFetcher> catchUpRepository =
      single(
          () ->
              app.di.CatchUpModuleBindCatchUpRepositoryFactory.bindCatchUpRepository(
                  catchUpModule, new app.ott.OttRepositoryImpl(contentApi.get())));
  /**
   * The my views repository over an OttRemoteRepository; the my views factory takes this provider.
   */
  private final Provider<app.config2.ConfigRepository> myViewsRepository =
      single(
          () ->
              app.di.ImplBindingsModuleBindImplementationFactory.bindImplementation(
                  implBindingsModule, new app.ott3.OttRemoteRepository(contentApi.get())));
  /**
   * The section remote over its own API client and the shared section mapper; sectionRepository
   * and HubViewModel read it.
   */
  private final Provider<hubpage.remote.SectionRemote> sectionRemote =
      single(
          () ->
              new hubpage.remote.SectionRemoteImpl(
                  eventLogger.get(),
                  app.di.PlayerSessionFactory.create(
                      apiClientModule,
                      tokenInfo.get(),
                      okHttpClient.get(),
                      loggingInterceptor.get(),
                      defaultQueryParametersInterceptor.get(),
                      buildConfigService.get(),
                      mockCallRecorder.get()),
                  sectionDtoMapper.get(),
                  ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)));
  /**
   * A SectionRepository over the one section remote; the home view model factory takes this
   * provider.
   */
  private final Provider<app.ott.section.SectionDataSource> sectionRepository =
      single(() -> new app.ott.section.SectionRepository(sectionRemote.get()));
  /**
   * A PlaybackConnectionPolicy over the settings and connectivity; live and show playback
   * validators share it.
   */
  private final Provider<video.player.ReadyCheck> readyCheck =
      single(
          () ->
              app.di.ProvideReadyCheckFactory.provideReadyCheck(
                  videoModule,
                  new livevideo.PlaybackConnectionPolicy(
                      appSettings.get(), connectionStatusService.get())));
  /**
   * A LiveServiceImpl over an OttLiveRepository and a new GetAppCode; the live pages, the video
   * view model and the TV channel helper share it.
   */
  private final Provider<app.live.playback.LiveService> liveService =
      single(
          () ->
              new app.live.playback.LiveServiceImpl(
                  new app.ott2.OttLiveRepository(contentApi.get()),
                  resourceProvider.get(),
                  new app.usecase.GetAppCode(appConfigurationRepository.get())));
  /** The Fire TV channels' helper over the one live service (tvcontract). */
  private final Provider<scheduler.work.TvContractHelper> tvContractHelper =
      single(
          () -> {
            // The helper is made with no arguments and given its live service by assignment before
            // the provider returns it.
            scheduler.work.TvContractHelper helper = new scheduler.work.TvContractHelper();
            // The live service is set here, so the boot receiver, setup activity and EpSyncJob all
            // see a helper over the one live service.
            helper.liveService = liveService.get();
            return helper;
          });
  /**
   * The IxmeTro remote over its own API client; the home view model factory takes this provider.
   */
  private final Provider<ixmetro.remote.IxmeTroRemote> ixmeTroRemote =
      single(
          () ->
              new ixmetro.remote.IxmeTroRemoteImpl(
                  app.di.ListingFactory.provideListing(
                      ixmeTroApiModule,
                      tokenInfo.get(),
                      okHttpClient.get(),
                      loggingInterceptor.get(),
                      defaultQueryParametersInterceptor.get(),
                      app.di.NetworkClientFactory.create(apiModule),
                      authenticationInterceptor.get(),
                      buildConfigService.get(),
                      mockCallRecorder.get()),
                  coroutineDispatchers.get(),
                  eventLogger.get(),
                  ixmeTroDtoMapper.get()));

  /**
   * The live video content of a live page (VideoModule): live playback validation, the cast
   * service and the live feed.
   */
  livevideo.VideoLiveContentService newVideoLiveContentService() {
    // A new live content service on each call, with its own use case and confirmation email
    // action; the event hub, cast state, cast service and live service are the shared ones.
    return app.di.StreamingServiceFactory.provideStreamingService(
        videoModule,
        new video.live.VideoLiveContentImpl(
            videoEventHub.get(),
            displayMessageService.get(),
            newUriNavigationUseCase(),
            new app.authentication.ResendConfirmationEmail(accountProvider.get(), logger.get()),
            castStateObserver.get(),
            chromecastController.get(),
            applicationScope.get(),
            userTierService.get(),
            liveService.get(),
            new app.live.playback.LivePlaybackValidatorImpl(
                userMembershipStatus.get(), readyCheck.get(), videoEventHub.get()),
            app.di.SettingsFactory.provideSettings(
                appConfigModule2,
                appConfigurationRepository.get(),
                ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule))));
  }

  /** The cast button's controller: the screens' cast service over the one device state. */
  cast.CastController newCastController() {
    // A new cast controller on each call, over the analytics ids, the one device state and the one
    // cast service.
    return new cast.DefaultCastController(
        analyticIdsService.get(), castStateObserver.get(), chromecastController.get());
  }

  /**
   * OttBaseViewModel's members (SharedViewModel_MembersInjector), set after construction as each
   * generated view model factory does.
   */
  private <T extends ott.android.component.shared.viewmodels.OttBaseViewModel> T withBaseMembers(
      T viewModel) {
    // The members are set after construction in the order below; each call reads singletons except
    // newUriNavigationUseCase and newPageTracker, so every view model gets its own use case and
    // tracker.
    ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector.injectDispatcher(
        viewModel, applicationScope.get());
    ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector.injectRepository(
        viewModel, resourceProvider.get());
    ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector.injectFeatureFlags(
        viewModel, deviceConfigurationService.get());
    ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector.injectStatusBar(
        viewModel, newUriNavigationUseCase());
    ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector.injectBuildConfig(
        viewModel, buildConfigService.get());
    // The router member is the one GetOttAdvertisingId instance.
    ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector.injectRouter(
        viewModel, getOttAdvertisingId.get());
    ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector.injectPreferences(
        viewModel, accountProvider.get());
    ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector.injectSessionManager(
        viewModel, accessibilityAnnouncer.get());
    // A new page tracker for each view model, over the one event handler.
    ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector.injectLogger(
        viewModel, newPageTracker());
    // Returns the same object it was given, so the helper can wrap a constructor call inline.
    return viewModel;
  }

  /**
   * Every view model of the map, by class name, with its provider (the activity-retained component
   * holds what a view model shares with its screen).
   */
  private Map<String, javax.inject.Provider<ViewModel>> viewModelProviders(
      ActivityRetainedC retained) {
    // A new map on each call: getHiltViewModelMap and viewModelKeys both call this, so the lambdas
    // are made each time, but no view model is built until a provider in the map is called.
    Map<String, javax.inject.Provider<ViewModel>> models = new java.util.HashMap<>();
    // Each call builds a new EasterEggViewModel with its own ToastService; its other arguments are
    // the singletons.
    models.put(
        ott.android.feature.easteregg.EasterEggViewModel.class.getName(),
        () ->
            new ott.android.feature.easteregg.EasterEggViewModel(
                apiEnvironmentService.get(),
                accountProvider.get(),
                stateSource.get(),
                activityProvider.get(),
                appSettings.get(),
                resourceProvider.get(),
                new ui.toast.ToastService(applicationContext()),
                logstashIntervalService.get(),
                appInstanceProvider.get(),
                castReceiverRepository.get(),
                dispatcherWrapper.get(),
                navigationEmitter.get(),
                appConfigurationCache.get(),
                buildConfigService.get(),
                airshipChannelListener.get()));
    // A new guest view model with its own use case, given the base members.
    models.put(
        tv.tou.android.authentication.viewmodels.AccountGuestViewModelTv.class.getName(),
        () -> withBaseMembers(new tv.tou.android.authentication.viewmodels.AccountGuestViewModelTv(newUriNavigationUseCase())));
    // The splash key comes from SplashViewModelClassNameProvider instead of a class literal; its
    // value builds a new view model on each call.
    models.put(
        app.tv.home.SplashViewModelClassNameProvider.resolveClassName(),
        () -> newSplashViewModel());
    // A new factory on each call, whose get() builds the home view model at once; the providers
    // passed are mostly the singleton fields, while IsLoggedIn, the use case and the page tracker
    // are made fresh each time the factory asks.
    models.put(
        tv.tou.android.home.viewmodels.OttHomeViewModel.class.getName(),
        () ->
            new app.viewmodel4.OttHomeViewModelFactory(
                    sectionRepository,
                    ixmeTroRemote,
                    () -> new app.authentication.IsLoggedIn(authenticationState.get()),
                    userTierService,
                    accountManager,
                    lineupFilter,
                    favoriteService,
                    favoriteEventRegistry,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // Same pattern: the factory is used once, its get() builds the view model from the explore
    // repository and the shared members.
    models.put(
        tv.tou.android.explore.viewmodels.OttBrowseViewModel.class.getName(),
        () ->
            new ott.browse.BrowseViewModelFactory(
                    exploreRepository,
                    this::newUriNavigationUseCase,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The category factory gets a lambda that builds a new CollectionServiceImpl over a new
    // OttContentRepository each time it is asked.
    models.put(
        tv.tou.android.category.viewmodels.OttCategoryViewModel.class.getName(),
        () ->
            new category.OttCategoryViewModelFactory(
                    () ->
                        new collection.CollectionServiceImpl(
                            new ott.remote.OttContentRepository(contentApi.get()),
                            userTierService.get()),
                    userTierService,
                    favoriteService,
                    favoriteEventRegistry,
                    () -> new app.authentication.IsLoggedIn(authenticationState.get()),
                    lineupFilter,
                    accountManager,
                    lineupNavigator,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The my views factory gets the repository, notifier and navigator as providers.
    models.put(
        tv.tou.android.myviews.viewmodels.OttMyViewsViewModel.class.getName(),
        () ->
            new myviews.factory.OttMyViewsViewModelFactory(
                    myViewsRepository,
                    userTierService,
                    accountManager,
                    playbackStatusNotifier,
                    lineupNavigator,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The show factory gets the kit pool, a new cast controller per call, a new CastPlaybackGate
    // per call and the review gate provider.
    models.put(
        tv.tou.android.show.viewmodels.OttShowViewModel.class.getName(),
        () ->
            new show.viewmodel.OttShowViewModelFactory(
                    userTierService,
                    authenticatedUserProvider,
                    showServiceKitPool,
                    this::newCastController,
                    resourceProvider,
                    favoriteService,
                    lineupNavigator,
                    () -> new app.cast.state.CastPlaybackGate(castStateObserver.get()),
                    accountManager,
                    () ->
                        app.di.SettingsFactory.provideSettings(
                            appConfigModule2,
                            appConfigurationRepository.get(),
                            ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
                    () ->
                        new app.authentication.ResendConfirmationEmail(
                            accountProvider.get(), logger.get()),
                    reviewPromptGate,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The only entry that reads the retained component: its liveCastGate provider, so the live
    // view model and the phone live page share one gate.
    models.put(
        tv.tou.android.live.viewmodels.OttLiveViewModel.class.getName(),
        () ->
            new bundle.LiveViewModelFactory(
                    liveService,
                    userTierService,
                    this::newCastController,
                    () -> new app.ads.lineup.BannerAdsPolicy(authenticatedUserProvider.get()),
                    retained.liveCastGate,
                    accountManager,
                    this::newVideoLiveContentService,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // Built directly over the search service and tier, then given the base members.
    models.put(
        tv.tou.android.shared.search.viewmodels.OttSearchViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.shared.search.viewmodels.OttSearchViewModel(
                    searchService.get(), userTierService.get())));
    // Built over the one section remote, then given the base members.
    models.put(
        ott.android.feature.hubpage.HubViewModel.class.getName(),
        () ->
            withBaseMembers(
                new ott.android.feature.hubpage.HubViewModel(
                    sectionRemote.get(), userTierService.get())));
    // Built over the catch-up repository, tier and filter, then given the base members.
    models.put(
        tv.tou.android.catchup.viewmodels.OttCatchUpViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.catchup.viewmodels.OttCatchUpViewModel(
                    catchUpRepository.get(), userTierService.get(), lineupFilter.get())));
    // Built over the account tracker, provider and login tracker with a new IsLoggedIn, then given
    // the base members.
    models.put(
        tv.tou.android.authentication.viewmodels.OttAccountViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.authentication.viewmodels.OttAccountViewModel(
                    resourceProvider.get(),
                    accountTracker.get(),
                    accountProvider.get(),
                    loginTracker.get(),
                    new app.authentication.IsLoggedIn(authenticationState.get()))));
    // DoubleCheck.lazy of a provider that is already a DoubleCheck returns that same object, so
    // the Lazy and the accountManager field share one instance.
    models.put(
        ott.android.component.renvitec.presentation.RenviTecViewModel.class.getName(),
        () ->
            new ott.android.component.renvitec.presentation.RenviTecViewModel(
                appSettings.get(),
                DoubleCheck.lazy(accountManager),
                new app.playback4.PlaybackModeResolver(applicationContext())));
    // The newsletter view model takes the mailing list service through RepositoryBindingsModule's
    // factory.
    models.put(
        ott.android.component.shared.authentication.viewmodels.NewsletterViewModel.class.getName(),
        () ->
            withBaseMembers(
                new ott.android.component.shared.authentication.viewmodels.NewsletterViewModel(
                    app.di.MailingListServiceFactory.create(
                        repositoryBindingsModule, mailingListService.get()))));
    // The TV subscription factory gets billing, tracking, tier and a settings provider rebuilt on
    // each call.
    models.put(
        tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv.class.getName(),
        () ->
            new subscription.factory.SubscriptionViewModelTvFactory(
                    buildConfigService,
                    accountTracker,
                    resourceProvider,
                    displayMessageService,
                    trackingEventSender,
                    inAppBillingService,
                    userTierService,
                    () ->
                        app.di.SettingsFactory.provideSettings(
                            appConfigModule2,
                            appConfigurationRepository.get(),
                            ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
                    () -> new app.authentication.IsLoggedIn(authenticationState.get()),
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The offer factory gets the billing service provider and the shared members.
    models.put(
        tv.tou.android.calnotor.viewmodels.SubscriptionOfferViewModel.class.getName(),
        () ->
            new iap.restore.SubscriptionOfferViewModelFactory(
                    inAppBillingService,
                    resourceProvider,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The settings provider gets the autoplay actions as lambdas, each new one built over the
    // settings and the one autoplay registration.
    models.put(
        tv.tou.android.settings.viewmodels.OttSettingsViewModel.class.getName(),
        () ->
            new app.settings.viewmodel.OttSettingsViewModelProvider(
                    resourceProvider,
                    appConfigurationRepository,
                    accountProvider,
                    () ->
                        new autoplay.ActivateAutomaticChainingAutoplay(
                            appSettings.get(), autoplayEventRegistration.get()),
                    () ->
                        new autoplay.DeactivateAutomaticChainingAutoplay(
                            appSettings.get(), autoplayEventRegistration.get()),
                    () -> new autoplay.IsAutomaticChainingAutoplay(appSettings.get()),
                    () -> new streaming.StreamOverWifiOnlyInteractor(appSettings.get()),
                    buildConfigService,
                    androidNotificationService,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The carousel page factory gets tier and a new live content service on each call.
    models.put(
        tv.tou.android.home.viewmodels.CarouselPageViewModel.class.getName(),
        () ->
            new app.viewmodel4.CarouselPageViewModelFactory(
                    userTierService,
                    this::newVideoLiveContentService,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The live event factory gets the live service, tier, account manager and navigator as
    // providers.
    models.put(
        tv.tou.android.live.viewmodels.OttLiveEventViewModel.class.getName(),
        () ->
            new bundle.LiveEventViewModelFactory(
                    liveService,
                    userTierService,
                    accountManager,
                    this::newVideoLiveContentService,
                    lineupNavigator,
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The success factory gets a confirmation email action and a CoreServiceImpl, each new per
    // call.
    models.put(
        tv.tou.android.calnotor.viewmodels.SubscriptionSuccessViewModel.class.getName(),
        () ->
            new iap.restore.SubscriptionSuccessViewModelFactory(
                    accountProvider,
                    () ->
                        new app.authentication.ResendConfirmationEmail(
                            accountProvider.get(), logger.get()),
                    () -> new app.core.CoreServiceImpl(applicationContext()),
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // The show more factory gets only the shared members.
    models.put(
        tv.tou.android.show.viewmodels.OttShowMoreViewModel.class.getName(),
        () ->
            new show.viewmodel.OttShowMoreViewModelFactory(
                    applicationScope,
                    resourceProvider,
                    deviceConfigurationService,
                    this::newUriNavigationUseCase,
                    buildConfigService,
                    getOttAdvertisingId,
                    accountProvider,
                    accessibilityAnnouncer,
                    this::newPageTracker)
                .get());
    // Built directly, with a new use case and a new live content service for each view model.
    models.put(
        tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel.class.getName(),
        () ->
            new tv.tou.android.shared.carousel.viewmodels.OttCarouselViewModel(
                newUriNavigationUseCase(), userTierService.get(), newVideoLiveContentService()));
    // Built over a new OttRemoteRepository adapter, the favorites repository and registry, then
    // given the base members.
    models.put(
        tv.tou.android.myfavorites.viewmodels.OttMyFavoritesViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.myfavorites.viewmodels.OttMyFavoritesViewModel(
                    app.di.AdapterFactory.create(
                        serviceModule, new app.ott.remote.OttRemoteRepository(contentApi.get())),
                    favoritesRepository.get(),
                    userTierService.get(),
                    accountManager,
                    favoriteEventRegistry.get(),
                    lineupNavigator.get())));
    // Four separate PlaceholderViewModel instances, each given the base members, then the account
    // view model itself gets them too, so one call runs withBaseMembers five times.
    models.put(
        tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel(
                    withBaseMembers(
                        new ott.android.component.shared.viewmodels.PlaceholderViewModel(
                            resourceProvider.get())),
                    withBaseMembers(
                        new ott.android.component.shared.viewmodels.PlaceholderViewModel(
                            resourceProvider.get())),
                    withBaseMembers(
                        new ott.android.component.shared.viewmodels.PlaceholderViewModel(
                            resourceProvider.get())),
                    withBaseMembers(
                        new ott.android.component.shared.viewmodels.PlaceholderViewModel(
                            resourceProvider.get())),
                    resourceProvider.get(),
                    DoubleCheck.lazy(accountManager),
                    new app.authentication.ResendConfirmationEmail(
                        accountProvider.get(), logger.get()),
                    app.di.SettingsFactory.provideSettings(
                        appConfigModule2,
                        appConfigurationRepository.get(),
                        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
                    app.di.MailingListServiceFactory.create(
                        repositoryBindingsModule, mailingListService.get()),
                    authenticatedUserProvider.get(),
                    inAppBillingService.get())));
    models.put(
        tv.tou.android.authentication.viewmodels.AccountBillingViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.authentication.viewmodels.AccountBillingViewModel(
                    buildConfigService.get(),
                    displayMessageService.get(),
                    inAppBillingService.get(),
                    trackingEventSender.get(),
                    resourceProvider.get(),
                    app.di.SettingsFactory.provideSettings(
                        appConfigModule2,
                        appConfigurationRepository.get(),
                        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)))));
    models.put(
        tv.tou.android.authentication.viewmodels.LoginPageViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.authentication.viewmodels.LoginPageViewModel(
                    newUriNavigationUseCase(),
                    accountProvider.get(),
                    app.di.SettingsFactory.provideSettings(
                        appConfigModule2,
                        appConfigurationRepository.get(),
                        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
                    new app.authentication.IsLoggedIn(authenticationState.get()))));
    // The TV event guide: the guide remote over the OTT API, the ads filter.
    models.put(
        ott.android.feature.solsaro.SolsaRoViewModel.class.getName(),
        () ->
            withBaseMembers(
                new ott.android.feature.solsaro.SolsaRoViewModel(
                    userTierService.get(),
                    accountManager,
                    solsaRoRepository.get(),
                    accessibilityAnnouncer.get(),
                    lineupFilter.get(),
                    new app.core.CoreServiceImpl(applicationContext()))));
    // The developer screen's button samples (enabled while a user is signed in).
    models.put(
        ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel
            .class.getName(),
        () ->
            new ott.android.feature.easteregg.systemdesign.buttons
                .EasterEggSystemDesignButtonsViewModel(accountProvider.get()));
    // The developer screen's system design samples.
    models.put(
        ott.android.feature.easteregg.systemdesign.EasterEggSystemDesignViewModel.class.getName(),
        () -> new ott.android.feature.easteregg.systemdesign.EasterEggSystemDesignViewModel());
    // Built with no arguments, then given the base members.
    models.put(
        ott.android.feature.easteregg.systemdesign.badges.EasterEggSystemDesignBadgesViewModel.class
            .getName(),
        () ->
            withBaseMembers(
                new ott.android.feature.easteregg.systemdesign.badges
                    .EasterEggSystemDesignBadgesViewModel()));
    // Built with its own use case only.
    models.put(
        ott.android.feature.easteregg.systemdesign.pageheader
            .EasterEggSystemDesignPageHeaderComponentViewModel.class.getName(),
        () ->
            new ott.android.feature.easteregg.systemdesign.pageheader
                .EasterEggSystemDesignPageHeaderComponentViewModel(newUriNavigationUseCase()));
    // The key comes from AlertsViewModelNameProvider; three placeholders, each with base members,
    // go into the factory, and the result gets them as well.
    models.put(
        feature.easteregg.di.AlertsViewModelNameProvider.resolveViewModelName(),
        () ->
            withBaseMembers(
                feature.easteregg.di.AlertsViewModelFactory.create(
                    withBaseMembers(
                        new ott.android.component.shared.viewmodels.PlaceholderViewModel(
                            resourceProvider.get())),
                    withBaseMembers(
                        new ott.android.component.shared.viewmodels.PlaceholderViewModel(
                            resourceProvider.get())),
                    withBaseMembers(
                        new ott.android.component.shared.viewmodels.PlaceholderViewModel(
                            resourceProvider.get())))));
    // The player's skins: one accessibility service per player, shared by both.
    models.put(
        tv.tou.android.video.ui.viewmodel.MediaSkinViewModel.class.getName(),
        () -> {
          // One AudioManager per skin view model, passed both to the view model and to its
          // VolumeService.
          android.media.AudioManager audioManager = audioManager();
          // The registry and the a11y provider are the singletons, so the media and ads skins
          // reach the same player services.
          return new tv.tou.android.video.ui.viewmodel.MediaSkinViewModel(
              videoPlayerServiceRegistry.get(),
              a11yServiceProvider.get(),
              audioManager,
              new audio.VolumeService(audioManager, applicationContext().getContentResolver()),
              newSeekThumbnailsProvider());
        });
    // Built over the one registry and the one a11y provider.
    models.put(
        tv.tou.android.video.ui.viewmodel.AdsSkinViewModel.class.getName(),
        () ->
            new tv.tou.android.video.ui.viewmodel.AdsSkinViewModel(
                videoPlayerServiceRegistry.get(), a11yServiceProvider.get()));
    // The TV sign-in, sign-up and subscription account pages.
    models.put(
        tv.tou.android.authentication.viewmodels.SignInViewModelTv.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.authentication.viewmodels.SignInViewModelTv(
                    accountManager.get(), stateSource.get())));
    // Built over the account manager, state, mailing list service and configuration, then given
    // the base members.
    models.put(
        tv.tou.android.authentication.viewmodels.SignUpViewModelTv.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.authentication.viewmodels.SignUpViewModelTv(
                    accountManager.get(),
                    stateSource.get(),
                    mailingListService.get(),
                    appConfigurationRepository.get())));
    // Built over the account manager only, then given the base members.
    models.put(
        tv.tou.android.authentication.viewmodels.SignUpMandatoryFieldsViewModelTv.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.authentication.viewmodels.SignUpMandatoryFieldsViewModelTv(
                    accountManager.get())));
    // Built with a name validator passed through SnackbarModule's factory, then given the base
    // members.
    models.put(
        tv.tou.android.calnotor.viewmodels.SubscriptionCompleteAccountNameViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.calnotor.viewmodels.SubscriptionCompleteAccountNameViewModel(
                    resourceProvider.get(),
                    app.di.SettingsFactory.provideSettings(
                        appConfigModule2,
                        appConfigurationRepository.get(),
                        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
                    authenticatedUserProvider.get(),
                    accountProvider.get(),
                    app.di.ProvideValidatorFactory.provideValidator(
                        snackbarModule, new app.validation.NameValidator()))));
    // Built with a new confirmation email action, then given the base members.
    models.put(
        tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel(
                    authenticatedUserProvider.get(),
                    accountProvider.get(),
                    new app.authentication.ResendConfirmationEmail(
                        accountProvider.get(), logger.get()),
                    resourceProvider.get())));
    // Built with a new ToastService over the application context, then given the base members.
    models.put(
        tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel(
                    authenticatedUserProvider.get(),
                    userMembershipStatus.get(),
                    accountProvider.get(),
                    resourceProvider.get(),
                    new ui.toast.ToastService(applicationContext()))));
    // Built over the user, membership status, settings and account provider, then given the base
    // members.
    models.put(
        tv.tou.android.calnotor.viewmodels.SubscriptionChangeEmailAddressViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.calnotor.viewmodels.SubscriptionChangeEmailAddressViewModel(
                    authenticatedUserProvider.get(),
                    userMembershipStatus.get(),
                    app.di.SettingsFactory.provideSettings(
                        appConfigModule2,
                        appConfigurationRepository.get(),
                        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
                    accountProvider.get())));
    // Built with its own page tracker and a new IsLoggedIn, then given the base members.
    models.put(
        tv.tou.android.calnotor.viewmodels.SubscriptionMarketingViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.calnotor.viewmodels.SubscriptionMarketingViewModel(
                    resourceProvider.get(),
                    accountTracker.get(),
                    inAppBillingService.get(),
                    app.di.SettingsFactory.provideSettings(
                        appConfigModule2,
                        appConfigurationRepository.get(),
                        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
                    newPageTracker(),
                    new app.authentication.IsLoggedIn(authenticationState.get()))));
    // The same arguments as AccountBillingViewModel, built as a separate instance.
    models.put(
        tv.tou.android.calnotor.viewmodels.SubscriptionMarketingBillingViewModel.class.getName(),
        () ->
            withBaseMembers(
                new tv.tou.android.calnotor.viewmodels.SubscriptionMarketingBillingViewModel(
                    buildConfigService.get(),
                    displayMessageService.get(),
                    inAppBillingService.get(),
                    trackingEventSender.get(),
                    resourceProvider.get(),
                    app.di.SettingsFactory.provideSettings(
                        appConfigModule2,
                        appConfigurationRepository.get(),
                        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)))));
    // The finished map; callers read from it by class name.
    return models;
  }

  /** The one registration of the automatic chaining setting's listeners (autoplay). */
  private final Provider<autoplayevents.AutomaticChainingAutoplayEventRegistration>
      autoplayEventRegistration =
          single(autoplayevents.AutomaticChainingAutoplayEventRegistration::new);

  /** The show playback kits (show service and playback validation) for cast and the show page. */
  private final Provider<app.show.ShowServiceKitPool> showServiceKitPool =
      single(
          () ->
              new app.show.ShowServiceKitCache(
                  () ->
                      new app.show.ShowServiceKitImpl(
                          new app.show.ShowServiceImpl(
                              showEventRegistry.get(),
                              userMembershipStatus.get(),
                              new show.repository.ShowRepositoryImpl(
                                  contentApi.get(), showCache.get(), logger.get()),
                              playbackStatusApi.get(),
                              logger.get(),
                              new app.usecase.GetAppCode(appConfigurationRepository.get()),
                              buildConfigurationAlt.get()),
                          new app.show.ShowPlaybackValidatorServiceImpl(
                              userMembershipStatus.get(),
                              readyCheck.get(),
                              videoEventHub.get()))));


  // ---- The player (VideoModule): one controller over the media validation and
  // metadata, one registry of player services, the automatic chaining, and the skins' services.
  private final app.di.EventClientModule eventClientModule = new app.di.EventClientModule();
  private final app.di.ServiceClientModule serviceClientModule = new app.di.ServiceClientModule();
  private final app.di.ImplBindingModule implBindingModule = new app.di.ImplBindingModule();
  private final di.AnalyticsModule gemAnalyticsModule = new di.AnalyticsModule();

  /** The TV event guide's source (SolsaRoRemoteImpl over the OTT API, SolsaRoMapper). */
  private final Provider<app.solsaro.SolsaRoSource> solsaRoRepository =
      single(
          () ->
              new app.solsaro.SolsaRoRepository(
                  new solsaro.remote.SolsaRoRemoteImpl(
                      eventLogger.get(),
                      app.di.CatalogProviderFactory.provideApiClient(
                          apiClientModule,
                          tokenInfo.get(),
                          okHttpClient.get(),
                          loggingInterceptor.get(),
                          defaultQueryParametersInterceptor.get(),
                          app.di.NetworkClientFactory.create(apiModule),
                          buildConfigService.get(),
                          mockCallRecorder.get()),
                      app.di.SolsaRoMapperFactory.create(
                          dtoMappers,
                          new app.mapper.SolsaRoMapper(
                              new app.mapper.SectionLineupMapper(
                                  logger.get(),
                                  new app.mapper.ImageMapper(logger.get()),
                                  new app.mapper.BackgroundMapper(
                                      logger.get(), new app.mapper.ColorParser()),
                                  new app.mapper.SponsorsMapper(
                                      logger.get(), new app.mapper.SponsorMapper(logger.get())),
                                  new app.mapper.CallToActionMapper(
                                      logger.get(), new app.mapper.ActionItemMapper(logger.get())),
                                  new app.mapper.LineupItemMapper(
                                      logger.get(),
                                      new app.mapper.ImageMapper(logger.get()),
                                      new app.mapper.BadgeMapper(logger.get()),
                                      new app.mapper.NextItemMapper(logger.get()))),
                              new app.mapper.ImageMapper(logger.get()),
                              new app.mapper.ActionMapper(logger.get()),
                              new app.mapper.SponsorsMapper(
                                  logger.get(), new app.mapper.SponsorMapper(logger.get())),
                              new app.mapper.CalendarFilterMapper(logger.get()),
                              logger.get())),
                      ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule))));
  /** The metadata of the playing media: the content provider writes it, the players read it. */
  private final Provider<video.player.MetadataHolder> videoMetadataHolder =
      single(() -> videoModule.provideService(new video.player.MetadataStore()));
  private final Provider<app.advertising.GetUserAdvertisingId> userAdvertisingId =
      single(
          () ->
              new app.advertising.GetUserAdvertisingId(
                  applicationContext(),
                  app.di.LoggerFactory2.create(
                      loggingModule2,
                      applicationContext(),
                      logger.get(),
                      ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule))));
  private final Provider<Interceptor> clientKeyInterceptor =
      single(() -> coreModule2.provideHeaderInterceptor(apiEnvironmentService.get()));
  private final Provider<com.syvetro.fx.player.controller.models.PlayerConfiguration>
      playerConfig =
          single(
              () ->
                  videoModule.providePlayerConfig(
                      buildConfigService.get(),
                      applicationScope.get(),
                      ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule),
                      getOttAdvertisingId.get()));
  private final Provider<app.player.DrmInfoSource<video.player.OttMediaInfo>> mediaContentProvider =
      single(this::createMediaContentProvider);
  private final Provider<analytics.floodlight.FloodLightTracker> floodLightTracker =
      single(
          () ->
              app.di.ScopedServiceFactory.create(
                  serviceClientModule,
                  app.di.ObservableFactory.create(
                      appConfigModule2,
                      appConfigurationRepository.get(),
                      ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule),
                      appConfigModule2.provideDefaultTimeoutMillis()),
                  logger.get(),
                  okHttpClient.get(),
                  loggingInterceptor.get(),
                  networkCacheModule.provideUserAgentInterceptor(buildConfigService.get())));
  /**
   * One registry of player services, by id (the skins, the player screen and the listeners find
   * the same service under one id); each new id gets a new service from newVideoPlayer.
   */
  private final Provider<video.player.VideoPlayerServiceRegistry> videoPlayerServiceRegistry =
      single(() -> videoModule.provideVideoPlayerServiceProvider(this::newVideoPlayer));
  /**
   * The player's logstash listener (a singleton in VideoModule), over the one cached player
   * events service that the app initializer also sends from.
   */
  private final Provider<player.events.PlayerListener> logstashPlayerListener =
      single(
          () ->
              app.di.PlayerListenerFactory.create(
                  videoModule,
                  videoPlayerServiceRegistry.get(),
                  historyRepository.get(),
                  playerEventsService.get(),
                  connectionStatusService.get(),
                  logger.get(),
                  appStateTracker.get(),
                  appSettings.get()));
  /**
   * Playback status of the player: one, so the player's listener reports the media that the
   * player screen starts on it.
   */
  private final Provider<playbackstatus.PlaybackStatusServiceImpl> playbackStatusService =
      single(
          () ->
              app.di.VideoModuleCreatePlaybackStatusControllerFactory.createPlaybackStatusController(
                  videoModule,
                  videoPlayerServiceRegistry.get(),
                  showServiceKitPool.get(),
                  playbackStatusApi.get(),
                  accountProvider.get(),
                  playbackStatusNotifier.get(),
                  applicationScope.get()));
  /** The one player controller, with its analytics, logstash and playback status listeners. */
  private final Provider<app.player.PlayerController> playerController =
      single(
          () ->
              videoModule.providePlayerController(
                  applicationContext(),
                  playerConfig.get(),
                  mediaContentProvider.get(),
                  app.di.DataFactory.provideData(
                      videoModule,
                      app.di.CacheFactory3.create(
                          analyticsModule3, mediaAnalyticsTrackingService.get()),
                      logger.get(),
                      floodLightTracker.get()),
                  logstashPlayerListener.get(),
                  videoModule.providePlaybackStatusAnalytics(playbackStatusService.get())));
  private final Provider<accessibility.A11yServiceProvider> a11yServiceProvider =
      single(() -> new accessibility.A11yServiceProvider(accessibilityAnnouncer.get()));

  // Automatic chaining (ImplBindingModule, VideoModule): one control, one event registry, one
  // session, one registry of sessions and the controller over the chaining view model.
  private final Provider<app.veldatec.ChainingControl> chainingControl =
      single(
          () ->
              implBindingModule.provideChainingControl(
                  new app.veldatec.VeldaTecController(
                      videoModule.authStateProvider(
                          new app.auth2.AuthStateBridge(accountTracker.get())),
                      showServiceKitPool.get(),
                      playerController.get())));
  private final Provider<app.veldatec.ChainingRegistry> chainingRegistry =
      single(
          () ->
              implBindingModule.provideChainingRegistry(new app.veldatec.ChainingRegistryImpl()));
  private final Provider<app.veldatec.VeldaTecSession> veldaTecSession =
      single(
          () ->
              implBindingModule.provideVeldaTecSession(
                  new app.veldatec.AutomaticChainingController(
                      new autoplay.IsAutomaticChainingAutoplay(appSettings.get()),
                      new app.veldatec.VeldatecInactivityTimeout(
                          videoModule.provideBuildConfiguration(
                              new ui.easteregg.settings.EasterEggSetting(
                                  new app.device2.BuildConfigChecker(buildConfigService.get()))),
                          appSettings.get()),
                      accessibilityAnnouncer.get(),
                      chainingRegistry.get(),
                      showServiceKitPool.get(),
                      playerController.get(),
                      chainingControl.get())));
  private final Provider<app.veldatec.AutomaticChainingRegistry> automaticChainingRegistry =
      single(() -> implBindingModule.provideProviderImpl(veldaTecSession));
  private final Provider<solrevio.AutomaticChainingController> automaticChainingController =
      single(
          () ->
              app.di.AutomaticChainingControllerFactory.create(
                  videoModule, this::newAutomaticChainingViewModel));
  /** The media trackers of the player's pages: Firebase, then comScore (AnalyticsModule3). */
  private final Provider<analytics.listeners.MediaTracker> mediaTracker =
      single(
          () ->
              analyticsModule3.provideCompositeMediaTracker(
                  app.di.AnalyticsModuleProvideAnalyticsTrackerFactory.provideAnalyticsTracker(
                      analyticsModule3,
                      trackingConfigurationProvider.get(),
                      firebaseEventLogger.get(),
                      mediaAnalyticsService.get(),
                      logger.get()),
                  app.di.ComScoreMediaTrackerFactory.create(
                      analyticsModule3,
                      applicationContext(),
                      analyticsModule3.provideComScoreConfiguration(
                          trackingConfigurationProvider.get()),
                      logger.get())));
  /** The GEM analytics of playback (its event bus and the CMS endpoints of the programs). */
  private final Provider<app.playback.analytics.GemAnalyticsService> gemAnalyticsService =
      single(
          () ->
              gemAnalyticsModule.provideAnalyticsTracker(
                  eventHandler.get(),
                  new analytics.repository.CMSEndpointRepository(
                      app.di.AuthRepositoryFactory.create(
                          contentModule,
                          tokenInfo.get(),
                          new app.analytics11.UserAgentInterceptor(clientInfo.get()),
                          defaultQueryParametersInterceptor.get(),
                          okHttpClient.get(),
                          ApiClientFactory.create(coreModule))),
                  ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule),
                  app.di.ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule),
                  gemAnalyticsAppLifecycleObserver.get()));

  /**
   * The content provider of the player (OttMediaContentProviderService): the user's claims, the
   * media validation (anonymous and authenticated clients), the media metadata, the ads.
   */
  private app.player.DrmInfoSource<video.player.OttMediaInfo> createMediaContentProvider() {
    kotlinx.coroutines.CoroutineDispatcher io =
        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule);
    long timeout = appConfigModule2.provideDefaultTimeoutMillis();
    ApiConfigurationProvider<app.media.validation.ValidationMediaConfiguration> validationConfig =
        app.di.ValidationMediaConfigurationFactory.create(
            appConfigModule2, appConfigurationRepository.get(), io, timeout);
    video.player.ValidationMediaRepository validationMediaRepository =
        videoModule.provideValidationMediaRepository(
            new video.player.ValidationMediaRepositoryImpl(
                videoModule.provideValidationMediaRemote(
                    new mediaprovider.ValidationMediaRemote(
                        app.di.BundleFactory.create(
                            eventClientModule,
                            okHttpClient.get(),
                            validationConfig,
                            eventLogger.get(),
                            loggingInterceptor.get(),
                            clientKeyInterceptor.get()),
                        app.di.CoroutineScopeFactory.create(
                            eventClientModule,
                            okHttpClient.get(),
                            validationConfig,
                            eventLogger.get(),
                            loggingInterceptor.get(),
                            authenticationInterceptor.get(),
                            refreshTokenInterceptor.get()),
                        new app.usecase.GetManifestVersionOverrideFlag(
                            appConfigurationRepository.get())))));
    video.player.MetaMediaRepository metaMediaRepository =
        videoModule.provideMetaMediaRepository(
            new video.player.MetaMediaRepository2(
                videoModule.provideMetaMediaRemote(
                    new video.player.MetaMediaRemote(
                        app.di.SearchProviderFactory.provideAuthenticatedEventClient(
                            eventClientModule,
                            okHttpClient.get(),
                            app.di.ContentStateFactory.provideContentState(
                                appConfigModule2, appConfigurationRepository.get(), io, timeout),
                            eventLogger.get(),
                            loggingInterceptor.get(),
                            clientKeyInterceptor.get())))));
    app.advertising.GetUserAdvertisingId getUserAdvertisingId = userAdvertisingId.get();
    media.MediaInfoResolver videoAds =
        videoModule.providePpidProvider(
            new app.advertising.GetVideoAdvertisementAdapter(
                new app.advertising.GetVideoAdvertisement(
                    authenticatedUserProvider.get(),
                    getUserAdvertisingId,
                    app.di.AdsServiceFactory.create(
                        repositoryBindingsModule,
                        new app.ads.AdsRepository(contentApi.get(), featureFlagService.get())),
                    logger.get(),
                    userClaimsService.get(),
                    new app.advertising.GetGoogleAdvertisingId(
                        applicationContext(), getUserAdvertisingId))));
    return app.di.ProvideProgramFactory.create(
        videoModule,
        new mediaprovider.OttMediaContentProviderService(
            userClaimsService.get(),
            new metadata.ValidationMediaMetadataService(validationMediaRepository),
            new metadata.VideoMetadataService(metaMediaRepository),
            videoAds,
            videoMetadataHolder.get(),
            logger.get()));
  }

  /**
   * A player service of the registry: its own event listeners and track selection over the one
   * controller, ticking on the main thread where the player is used.
   */
  private video.player.VideoPlayer newVideoPlayer() {
    video.player.VideoEventListener events =
        new video.player.VideoEventDispatcher(videoEventHub.get());
    return videoModule.provideVideoService(
        new video.player.VideoPlayerServiceImpl(
            videoMetadataHolder.get(),
            playerController.get(),
            events,
            videoModule.provideMediaRemote(
                new mediaprovider.PlayerTrackSelector(
                    playerController.get(), resourceProvider.get(), events, appSettings.get())),
            app.di.ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule)));
  }


  /**
   * A new page context on each call, from the one tracking configuration.
   */
  private com.syvetro.fx.player.analytics.models.AnalyticsPageContext analyticsPageContext() {
    return app.di.AnalyticsPageContextFactory.create(
        analyticsModule3, trackingConfigurationProvider.get());
  }

  /** The automatic chaining's view model, new for each chaining controller request. */
  private solrevio.AutomaticChainingViewModel newAutomaticChainingViewModel() {
    // A new chaining view model on each call; it shares the player controller, the chaining
    // registry and control, the player registry and the autoplay registration with the rest of the
    // player.
    return new solrevio.AutomaticChainingViewModel(
        playerController.get(),
        automaticChainingRegistry.get(),
        new autoplay.IsAutomaticChainingAutoplay(appSettings.get()),
        new autoplay.ActivateAutomaticChainingAutoplay(
            appSettings.get(), autoplayEventRegistration.get()),
        new autoplay.DeactivateAutomaticChainingAutoplay(
            appSettings.get(), autoplayEventRegistration.get()),
        autoplayEventRegistration.get(),
        videoPlayerServiceRegistry.get(),
        chainingControl.get(),
        mediaTracker.get(),
        new app.history.ContinueVeldaTecAction(historyRepository.get()),
        analyticsPageContext(),
        showServiceKitPool.get(),
        new video.player.CountdownClock(),
        app.di.ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule));
  }

  /**
   * Android's audio service from the application context, cast to AudioManager.
   */
  private android.media.AudioManager audioManager() {
    return (android.media.AudioManager)
        applicationContext().getSystemService(Context.AUDIO_SERVICE);
  }

  /** The seek bar's thumbnails of the playing media, for one media skin. */
  private video.thumbnail.SeekThumbnailsProvider newSeekThumbnailsProvider() {
    // A new thumbnail provider on each call, over a new bitmap chain and the one metadata holder.
    return new video.thumbnail.SeekThumbnailsProviderImpl(
        new video.thumbnail.BitmapServiceImpl(
            new bitmap.BitmapRemoteAdapter(
                new bitmap.BitmapRemote(applicationContext(), coroutineDispatchers.get()))),
        videoMetadataHolder.get(),
        coroutineDispatchers.get(),
        logger.get());
  }
  /**
   * Private: the only way in is Builder.build, which has already checked that the module is set.
   */
  private PreviewedInjector(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  /**
   * Returns a new builder with no module set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module; build refuses to run without it.
   */
  public static final class Builder {
    /**
     * Null until activityModule is called.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private: only builder() makes one.
     */
    private Builder() {}

    /** Takes Hilt's application context module (the name is the first commit's). */
    public Builder activityModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws at once on null, so a null module never reaches build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Builds the component with the stored module; providers stay unbuilt until read.
     */
    public PreviewedInjector build() {
      // Throws IllegalStateException when activityModule was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The component is built here; no provider runs yet.
      return new PreviewedInjector(applicationContextModule);
    }
  }

  /** No module contributes the flag: Hilt's default applies (the get-context fix is off). */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set, so no module sets the flag.
    return Collections.emptySet();
  }

  /**
   * Fills the application's injected members ({@link App}'s {@code @Inject} fields), as Hilt's
   * generated application injector would.
   */
  @Override
  public void inject(Application application) {
    // Each setter below reads a provider, so this one call builds much of the graph: loggers,
    // settings, the HTTP client, analytics, logstash, crashlytics and the app initializer chain.
    application.setLogger(logger.get());
    application.setAvailableCoroutineScopes(dispatcherWrapper.get());
    application.setNetworkMonitor(buildConfigService.get());
    application.setAppStateService(appStateTracker.get());
    application.setGemAnalyticsAppLifecycleObserver(
        DoubleCheck.lazy(gemAnalyticsAppLifecycleObserver));
    application.setRemoteConfigService(apiEnvironmentService.get());
    application.setTopActivityService(activityProvider.get());
    application.setPreferences(appSettings.get());
    application.setAppInstanceIdRepository(appInstanceProvider.get());
    application.setWorkerFactory(hiltWorkerFactory.get());
    application.setAdsService(okHttpClient.get());
    application.setAnalyticsService(contentTrackingSource.get());
    // Building the history sync here also builds the content tracking source and the history
    // repository.
    application.setHistoricalService(historySyncController.get());
    // The mock switch is set as the image loader; reading it builds the settings store, the scope
    // and the Postman mock source.
    application.setImageLoader(mockCallRecorder.get());
    application.setAnalyticsAppLifecycleObserver(analyticsLifecycleObserver.get());
    application.setLogstashDatabaseEventService(logstashDispatcher.get());
    application.setOttCrashlyticsService(crashlyticsService.get());
    // Reading this tracker builds the app initializer and the cast session controller.
    application.setAppInitializerActivityLifeCycleTracker(
        appInitializerActivityLifeCycleTracker.get());
  }

  /** A provider that builds its value once, on first use. */
  private static <T> Provider<T> single(dagger.internal.Provider<T> create) {
    // DoubleCheck.provider makes the first get() call create and later calls return the stored
    // value; dagger.internal.Provider is a one-method interface, so lambdas and method references
    // fit it.
    return DoubleCheck.provider(create);
  }

  /**
   * Breaks the graph's loop: the user account service reads the login configuration, which needs
   * the event logger that holds it. Like UserAccountServiceProviderAdapter, the returned instance
   * asks the provider on each call, so the service is built on first use, not with the logger.
   */
  private static <T> T deferred(Class<T> type, Provider<? extends T> provider) {
    // Proxy.newProxyInstance needs an interface, so deferred works only with interface types; the
    // proxy is cast back to type for the caller.
    return type.cast(
        java.lang.reflect.Proxy.newProxyInstance(
            type.getClassLoader(),
            new Class<?>[] {type},
            (proxy, method, args) -> {
              // Every call on the proxy, toString, equals and hashCode included, first reads the
              // provider, so even logging the proxy builds the real object.
              try {
                // The provider is read on each call; with a DoubleCheck behind it, only the first
                // call builds the object, later ones reuse it. args is null for a method with no
                // parameters, which invoke accepts.
                return method.invoke(provider.get(), args);
              } catch (java.lang.reflect.InvocationTargetException e) {
                // Rethrows what the real method threw, so callers see the original exception; a
                // checked one that the interface method does not declare comes out wrapped in
                // UndeclaredThrowableException by the proxy.
                throw e.getCause();
              }
            }));
  }

  /**
   * Package-private so the inner components can read the same context.
   */
  Context applicationContext() {
    // Asks the module on each call; no Context is kept in a field of this class.
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  /**
   * Builds the level-routing logger over an AndroidLogger, both through LoggingModule.
   */
  private LevelRoutingLogger createLevelRoutingLogger() {
    return LoggerFactory.create(
        loggingModule, AndroidLoggerProvider.provideAndroidLogger(loggingModule, new AndroidLogger()));
  }

  /**
   * The broadcast logger wraps the level-routing logger; its first call builds that logger too.
   */
  private Logger createLogger() {
    return BroadcastLoggerProvider.provideBroadcastLogger(
        loggingModule, new BroadcastLogger(levelRoutingLogger.get()));
  }

  /**
   * The application scope over the default dispatcher of coroutineModule.
   */
  private CoroutineScope createApplicationScope() {
    return ProvideKeyFactory.provideKey(
        coroutineModule, ProvideDefaultDispatcherFactory.provideDefaultDispatcher(coroutineModule));
  }

  /**
   * The DataStore service over the context's preferences.
   */
  private PreferenceDataStoreService createPreferenceDataStoreService() {
    return DataStoreServiceFactory.provideService(
        ContextPreferencesFactory.providePreferences(applicationContext()));
  }

  /**
   * Builds one preference object per setting over the same store and scope; the arguments are
   * positional, so their order must match the AppSettings constructor.
   */
  private AppSettings createAppSettings() {
    // Only the three context-based preferences read the context.
    Context context = applicationContext();
    // One store and one scope for every preference of the settings.
    PreferenceDataStoreService store = preferenceDataStoreService.get();
    CoroutineScope scope = applicationScope.get();
    return new AppSettings(
        new FirstLaunchPreference(store, scope),
        new AppInstanceIdPreference(store, scope),
        new AutomaticChainingPreference(store, scope),
        new AutomaticChainingTimeoutPreference(store, scope),
        new ChromecastAppNamePreference(store, scope),
        new DrmHdProtectionPreference(store, scope),
        new RenviTecShownPreference(store, scope),
        new InAppMessageActivatedPreference(store, scope),
        new MandatoryUpdatePreference(store, scope),
        new LoginTypePreference(store, scope),
        new LogstashDatabaseTimestampPreference(store, scope),
        new LogstashUploadIntervalPreference(store, scope),
        new BitrateQualityIdPreference(store, scope),
        new ClosedCaptionPreference2(store, scope),
        new VideoDescriptionPreference(store, scope),
        new PlayerDebugConsolePreference(store, scope),
        new PlayerDebugShowAdsPreference(store, scope),
        new PlayerDebugShowDrmInfoPreference(store, scope),
        new PlayerDebugShowPlayerStatePreference(store, scope),
        new PlayerDebugSelectedActionPreference(store, scope),
        new PlayerDebugShowStackTracePreference(store, scope),
        new PlayerDebugShowTrackInfoPreference(store, scope),
        new PlayerFitScreenPreference(store, scope),
        new SelectedEnvironmentPreference(store, scope),
        new SessionIdPreference(store, scope),
        new SettingsEndpointVersionPreference(store, scope),
        new ShortTokenLifespanPreference(store, scope),
        new ContextStringPreference(context, store, scope),
        new ContextBooleanPreference(context, store, scope),
        new ContextLabelPreference(context, store, scope),
        new UrbanAirshipChannelTrackedPreference(store, scope),
        new WifiOnlyPreference(store, scope));
  }

  /**
   * The environment manager is built over the build config and the settings.
   */
  private ApiEnvironmentService createApiEnvironmentService() {
    return AuthTokenProviderFactory.provideApiEnvironmentService(
        coreModule2, new EnvironmentManager(buildConfigService.get(), appSettings.get()));
  }

  /**
   * The app instance id repository reads its id from appSettings.
   */
  private AppInstanceProvider createAppInstanceProvider() {
    return ProvideAppInstanceProviderFactory.provideAppInstanceProvider(
        snackbarModule, new AppInstanceIdRepository(appSettings.get()));
  }

  /**
   * The app's HTTP client: offline, user-agent and device-id interceptors over a response cache
   * (NetworkCacheModule).
   */
  private OkHttpClient createOkHttpClient() {
    // The context goes both to the client's factory and to the OfflineInterceptor.
    Context context = applicationContext();
    // ApiClientFactory.create is called again here rather than held in a field; settingsApi,
    // createEventHandler and gemAnalyticsService make their own calls.
    return DatabaseFactory2.create(
        networkCacheModule,
        context,
        MetadataFactory.provideMetadata(networkCacheModule, buildConfigService.get()),
        RemoteSourceFactory.create(networkCacheModule, appInstanceProvider.get()),
        ClientFactory.create(
            networkCacheModule, new OfflineInterceptor(context, featureFlagService.get())),
        ApiClientFactory.create(coreModule));
  }

  /**
   * The Adobe tracker behind the action tracker: METRiK client (its user-agent interceptor), the
   * tracking API and report suite of the tracking configuration, and the visitor ids.
   */
  private analytics3.AnalyticsTracker createAdobeTracker() {
    // One configuration read for both the tracking config and the tracking API.
    TrackingConfigurationProvider configuration = trackingConfigurationProvider.get();
    // The tracking API uses metrikOkHttpClient, not okHttpClient.
    OkHttpClient metrikClient = metrikOkHttpClient.get();
    // Built over the config, the tracking API, the analytics ids and the logger.
    return AdobeTrackingFactory.provideAdobeTrackingAnalytics(
        analyticsModule2,
        ProvideAdobeTrackingConfigFactory.provideAdobeTrackingConfig(analyticsModule2, configuration),
        ProvideTrackingApiFactory.provideTrackingApi(analyticsModule2, metrikClient, configuration),
        analyticIdsService.get(),
        logger.get());
  }

  /**
   * The one content tracking source (TrackingModule): actions to the Adobe tracker, the lifecycle
   * tracker, and the in-memory page tree.
   */
  private ContentTrackingSource createContentTrackingSource() {
    // The coordinator gets the action tracker, a lifecycle tracker and the page tree's content
    // meta.
    return ProvideTrackingCoordinatorFactory.provideTrackingCoordinator(
        trackingModule,
        actionTracker.get(),
        ProvideLifecycleTrackerFactory.provideLifecycleTracker(trackingModule),
        ProvideContentMetaFactory.provideContentMeta(trackingModule, pageInfoTree.get()));
  }

  /**
   * The five user preferences of the session info, over the one store and scope.
   */
  private UserSessionInfo createUserSessionInfo() {
    PreferenceDataStoreService store = preferenceDataStoreService.get();
    CoroutineScope scope = applicationScope.get();
    return new UserSessionInfo(
        new LrAccountUidPreference(store, scope),
        new UserPlusIdPreference(store, scope),
        new SessionStartTimestampPreference(store, scope),
        new UserTierPreference(store, scope),
        new UserVisitorIdPreference(store, scope));
  }

  /**
   * The mock data source over its own API builder, the dispatchers, event logger and a mock DTO
   * mapper.
   */
  private MockDataSource createMockDataSource() {
    return MockDtoMapperProvider.provideMockService(
        apiModule,
        MockApiServiceBuilderProvider.provideMockApiBuilder(
            apiModule,
            okHttpClient.get(),
            loggingInterceptor.get(),
            defaultQueryParametersInterceptor.get(),
            appConfigModule2.provideDefaultTimeoutMillis()),
        coroutineDispatchers.get(),
        eventLogger.get(),
        ProvideMockMenuFactory.create(dtoMappers, new mockdata.MockDtoMapper()));
  }

  /**
   * Builds the remote over the settings API with one tree of configuration mappers, then the
   * repository over that remote and the stored cache; featureFlagService is passed both to the
   * feature flag mapper and to the repository.
   */
  private AppConfigurationRepository createAppConfigurationRepository() {
    AppConfigurationRemote remote =
        new AppConfigurationRemote(
            settingsApi.get(),
            coroutineDispatchers.get(),
            eventLogger.get(),
            SettingsDtoMapperProvider.apiConfigurationMapper(
                dtoMappers,
                new app.appconfig.mappers.ApiConfigurationMapper(
                logger.get(),
                new app.appconfig.mappers.MandatoryUpdateMapper(
                    logger.get(),
                    new app.appconfig.mappers.OnboardingMapper(
                        logger.get(),
                        new app.appconfig.mappers.AppImageMapper(
                            logger.get()),
                        new app.appconfig.mappers.AppButtonMapper(
                            logger.get())),
                    new app.appconfig.mappers.AppMandatoryUpdateReminderMapper(
                        logger.get(),
                        new app.appconfig.mappers.AppImageMapper(
                            logger.get()),
                        new app.appconfig.mappers.AppButtonMapper(
                            logger.get())),
                    new app.appconfig.mappers.AppMandatoryUpdateRequiredMapper(
                        logger.get(),
                        new app.appconfig.mappers.AppImageMapper(
                            logger.get()),
                        new app.appconfig.mappers.AppButtonMapper(
                            logger.get())),
                    new app.appconfig.mappers.OttUpdateRequiredMapper(
                        logger.get(),
                        new app.appconfig.mappers.AppImageMapper(
                            logger.get()),
                        new app.appconfig.mappers.AppButtonMapper(
                            logger.get()))),
                new app.inappbilling.mappers.SubscriptionSettingMapper(),
                new app.mapper.MailingListsSettingsMapper(
                    logger.get()),
                new app.appconfig.mappers.IdentityManagementSettingsMapper(
                    logger.get(),
                    new app.appconfig.mappers.ROPCMapper(
                        logger.get()),
                    new app.appconfig.mappers.ClientCredentialsMapper(
                        logger.get()),
                    new app.appconfig.mappers.TokenExchangeMapper(
                        logger.get())),
                new app.appconfig.mappers.StreamingConfigurationMapper(
                    logger.get()),
                new app.appconfig.mappers.FeatureFlagConfigurationMapper(
                    logger.get(),
                    featureFlagService.get()))));
    // The repository gets the token info, the bound remote, the cache, the IO dispatcher, loggers,
    // settings and flags; reading eventLogger here is why the account service must be deferred.
    return AppConfigRepositoryFactory.provideConfigurationRepository(
        networkCacheModule,
        tokenInfo.get(),
        LocalDataSourceFactory.bindConfigurationRemote(networkCacheModule, remote),
        appConfigurationCache.get(),
        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule),
        logger.get(),
        eventLogger.get(),
        appSettings.get(),
        featureFlagService.get());
  }

  /**
   * The app's analytics tracker of the device's tier (AnalyticsModule3.provideAnalyticsService: none
   * for GEM, the legacy one over Adobe data insertion and Lotame on Android, else Firebase).
   */
  private AnalyticsTracker createAnalyticsTracker() {
    // One configuration read for the Adobe configuration and the tracker factory.
    TrackingConfigurationProvider configuration = trackingConfigurationProvider.get();
    // The Adobe configuration takes an API timeout derived from tokenInfo.
    adobe.AdobeConfiguration adobe =
        analyticsModule3.provideAdobeConfiguration(
            configuration, appConfigModule2.provideApiTimeout(tokenInfo.get()));
    // eventLogger::get is a method reference, so the remote reads the event logger only when it
    // logs, not while this tracker is built; eventLogger itself holds this tracker.
    analytics.remote.AdobeDataInsertionRemoteImpl remote =
        new analytics.remote.AdobeDataInsertionRemoteImpl(
            eventLogger::get,
            analyticsModule3.provideAdobeDataInsertionApi(
                okHttpClient.get(),
                loggingInterceptor.get(),
                new app.analytics11.UserAgentInterceptor(clientInfo.get()),
                adobe));
    // One IO dispatcher for the geo service and the logger factory below.
    kotlinx.coroutines.CoroutineDispatcher io =
        ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule);
    // A provider made inside the method: this method runs once, inside the firebaseEventLogger
    // single, so there is one geo service per tracker, built on its first get.
    Provider<app.analytics.AnalyticsGeoService> geo =
        single(
            () ->
                new app.analytics.AnalyticsGeoServiceImpl(
                    logger.get(),
                    geoIpSource.get(),
                    app.injection.GeoRepositories.create(
                        new tv.tou.android.interactors.environment.models.GeoApiConfiguration(),
                        okHttpClient.get(),
                        loggingInterceptor.get(),
                        eventLogger.get(),
                        logger.get()),
                    io));
    // The configuration is passed twice; programMetadataSource, authenticatedUserProvider and geo
    // are passed as providers, so they are built only when the tracker asks.
    return analyticsModule3.provideAnalyticsService(
        applicationContext(),
        logger.get(),
        analyticsModule3.provideAppConfiguration(),
        configuration,
        configuration,
        analyticsModule3.provideDeviceConfiguration(
            new DeviceTypeProvider(resourceProvider.get(), logger.get(), applicationContext())),
        programMetadataSource,
        authenticatedUserProvider,
        geo,
        appInstanceProvider.get(),
        analyticsModule3.bindAdobeDataInsertionService(
            new analytics.adobe.AdobeDataInsertionServiceImpl(
                logger.get(),
                analyticIdsService.get(),
                analyticsModule3.bindAdobeInsertion(
                    new datainsertion.AdobeDataInsertionRepositoryImpl(
                        analyticsModule3.bindAdobeService(remote))),
                adobe)),
        app.di.ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule),
        authenticationState.get(),
        lotameClient.get(),
        app.di.LoggerFactory2.create(loggingModule2, applicationContext(), logger.get(), io));
  }

  /** The media analytics metadata (ApiModule2: the analytics API over the OTT API builder). */
  private final Provider<analytics.repository.ProgramMetadataSource> programMetadataSource =
      single(
          () ->
              app.di.CacheProviderFactory.bindApiRepository(
                  apiModule2,
                  new analytics.repository.RemoteProgramMetadataSource(
                      app.di.ContentRepositoryFactory.provideDefaultApiService(
                          apiModule2,
                          app.di.ContentListProviderFactory.provideApiServiceBuilder(
                              apiModule2,
                              tokenInfo.get(),
                              okHttpClient.get(),
                              loggingInterceptor.get(),
                              defaultQueryParametersInterceptor.get(),
                              buildConfigService.get(),
                              mockCallRecorder.get()),
                          app.di.ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule)))));

  /**
   * The media analytics tracking service (AnalyticsModule3): media metadata from the analytics API
   * and the signed-in user, the Firebase and comScore media trackers, the time service, and the
   * identified user.
   */
  private analytics.logstash.MediaAnalyticsTrackingService createMediaAnalyticsTrackingService() {
    // One configuration for both media trackers.
    TrackingConfigurationProvider configuration = trackingConfigurationProvider.get();
    // Read from this. since the local variable has the same name.
    analytics.repository.ProgramMetadataSource programMetadataSource = this.programMetadataSource.get();
    app.analytics.UserInfoProvider userInfoProvider = this.userInfoProvider.get();
    // The media analytics service is read once and given to the Firebase tracker.
    app.analytics.api.MediaAnalyticsService mediaAnalyticsService =
        this.mediaAnalyticsService.get();
    // The Firebase media tracker, over the configuration, the Firebase event logger and the media
    // analytics service.
    analytics.listeners.MediaTracker firebaseMediaTracker =
        app.di.AnalyticsModuleProvideAnalyticsTrackerFactory.provideAnalyticsTracker(
            analyticsModule3,
            configuration,
            firebaseEventLogger.get(),
            mediaAnalyticsService,
            logger.get());
    // The comScore media tracker, over its own configuration from the same tracking configuration.
    analytics.listeners.MediaTracker comScoreMediaTracker =
        app.di.ComScoreMediaTrackerFactory.create(
            analyticsModule3,
            applicationContext(),
            app.di.ComScoreConfigurationFactory.create(analyticsModule3, configuration),
            logger.get());
    // The tracking service gets the playback metadata, the two trackers joined, the config, the
    // logger and a new identified user provider.
    return app.di.AnalyticsModuleProvideMediaEventServiceFactory.provideMediaEventService(
        analyticsModule3,
        app.di.ProvidePlaybackFactory.create(
            analyticsModule3, logger.get(), programMetadataSource, userInfoProvider),
        // AnalyticsModule3.provideCompositeMediaTracker takes Firebase first, then comScore.
        app.di.CompositeMediaTrackerFactory.create(
            analyticsModule3, firebaseMediaTracker, comScoreMediaTracker),
        app.di.ProvideConfigFactory.create(analyticsModule3),
        logger.get(),
        app.di.AnalyticsModuleBindUserIdentityServiceFactory.bindUserIdentityService(
            analyticsModule3, new analytics2.IdentifiedUserProvider(accountProvider.get())));
  }

  /**
   * Builds the user account service; MetadataFactory and RemoteSourceFactory are called again
   * here, with the same inputs the HTTP client's calls get.
   */
  private auth.AuthSession createUserAccountService() {
    return LogstashInfoFactory2.create(
        loggingModule2,
        applicationContext(),
        loginConfigurationProvider.get(),
        logstashApiBuilder.get(),
        logstashStorage.get(),
        logger.get(),
        resourceProvider.get(),
        defaultLogstashInfo.get(),
        MetadataFactory.provideMetadata(networkCacheModule, buildConfigService.get()),
        RemoteSourceFactory.create(networkCacheModule, appInstanceProvider.get()));
  }

  /**
   * One content API for the account's user, status and repository objects.
   */
  private AccountManager2 createAccountManager() {
    // The one API instance, read once and passed to both repositories below.
    ContentApi api = contentApi.get();
    // The implementation gets the state source, user repository, session and auth listeners,
    // authentication state, callbacks, dispatchers, repositories, settings, session info and
    // messages.
    return new OttAuthenticationServiceImpl(
        stateSource.get(),
        userRepository.get(),
        analyticsSessionListener.get(),
        authListenerRegistry.get(),
        authenticationState.get(),
        rcCallback.get(),
        coroutineDispatchers.get(),
        new OttRepository(api),
        ConfigSourceProvider.provideConfigSource(configSourceModule, new OttStatusRepository(api)),
        appSettings.get(),
        userSessionInfo.get(),
        displayMessageService.get());
  }

  /**
   * The user label, id and tier providers take authenticatedUserProvider as a provider, so the
   * info is built without building the account manager.
   */
  private Function0<DefaultLogstashInfo> createDefaultLogstashInfo() {
    return LogstashInfoFactory.provideLogstashInfo(
        logstashModule,
        applicationContext(),
        apiEnvironmentService.get(),
        new UserLabelProvider(authenticatedUserProvider),
        deviceConfigurationService.get(),
        appSettings.get(),
        appInstanceProvider.get(),
        buildConfigService.get(),
        powerStateService.get(),
        appStateTracker.get(),
        new UserIdProvider(authenticatedUserProvider),
        historyRepository.get(),
        new IsLoggedIn(authenticationState.get()),
        new UserTierAttributes(authenticatedUserProvider));
  }

  /** The OTT API: both request builders, the event logger and the DTO mappers (ApiModule). */
  private ContentApi createContentApi() {
    // The default builder has no authentication or refresh interceptors.
    ApiServiceBuilder<OttApi> defaultBuilder =
        DefaultApiServiceBuilderProvider.provideDefaultApiServiceBuilder(
            apiModule,
            tokenInfo.get(),
            okHttpClient.get(),
            loggingInterceptor.get(),
            defaultQueryParametersInterceptor.get(),
            buildConfigService.get(),
            mockCallRecorder.get());
    // The authenticated builder adds the authentication and refresh interceptors to the default
    // builder's inputs.
    ApiServiceBuilder<OttApi> authenticatedBuilder =
        AuthenticatedApiServiceBuilderProvider.provideAuthenticatedApiServiceBuilder(
            apiModule,
            tokenInfo.get(),
            okHttpClient.get(),
            loggingInterceptor.get(),
            defaultQueryParametersInterceptor.get(),
            authenticationInterceptor.get(),
            refreshTokenInterceptor.get(),
            buildConfigService.get(),
            mockCallRecorder.get());
    // The catalogue service joins the two builders, the event logger, the dispatchers and all the
    // mappers; sectionDtoMapper and ixmeTroDtoMapper are the shared fields, the others are built
    // only here.
    return CatalogServiceFactory.provideCatalogService(
        apiModule,
        defaultBuilder,
        authenticatedBuilder,
        eventLogger.get(),
        coroutineDispatchers.get(),
        CatchUpMapperFactory.create(dtoMappers, new app.mapper.CatchUpMapper(
                logger.get(),
                new app.mapper.LineupMapper(
                    logger.get(),
                    new app.mapper.LineupItemMapper(
                        logger.get(),
                        new app.mapper.ImageMapper(
                            logger.get()),
                        new app.mapper.BadgeMapper(
                            logger.get()),
                        new app.mapper.NextItemMapper(
                            logger.get()))))),
        sectionDtoMapper.get(),
        ixmeTroDtoMapper.get(),
        ShowDtoMapperProvider.showMapper(dtoMappers, new app.mapper.ShowMapper(
                logger.get(),
                new app.mapper.ImageMapper(
                    logger.get()),
                new app.mapper.BadgeMapper(
                    logger.get()),
                new app.mapper.SponsorsMapper(
                    logger.get(),
                    new app.mapper.SponsorMapper(
                        logger.get())),
                new app.mapper.NavigationFilterMapper(
                    logger.get()),
                new app.mapper.ExternalSiteMapper(
                    logger.get()),
                new app.mapper.MessageMapper(
                    logger.get()),
                new app.mapper.ShowContentGroupMapper(
                    logger.get(),
                    new app.mapper.ShowLineupMapper(
                        logger.get(),
                        new app.mapper.ShowLineupItemMapper(
                            logger.get(),
                            new app.mapper.ImageMapper(
                                logger.get()),
                            new app.mapper.MetadataMapper(
                                logger.get()),
                            new app.mapper.MessageMapper(
                                logger.get()),
                            new app.mapper.ExternalSiteMapper(
                                logger.get()),
                            new app.mapper.ChainingMapper(
                                logger.get()),
                            new app.mapper.BadgeMapper(
                                logger.get())))),
                new app.mapper.MetadataMapper(
                    logger.get()),
                new app.mapper.LineupMapper(
                    logger.get(),
                    new app.mapper.LineupItemMapper(
                        logger.get(),
                        new app.mapper.ImageMapper(
                            logger.get()),
                        new app.mapper.BadgeMapper(
                            logger.get()),
                        new app.mapper.NextItemMapper(
                            logger.get()))),
                new app.mapper.PaidMessageMapper(
                    new app.mapper.ActionItemMapper(
                        logger.get()),
                    logger.get()))),
        CollectionMapperFactory.create(dtoMappers, new app.mapper.CollectionMapper(
                new app.mapper.ImageMapper(
                    logger.get()),
                new app.mapper.SponsorsMapper(
                    logger.get(),
                    new app.mapper.SponsorMapper(
                        logger.get())),
                new app.mapper.ActionMapper(
                    logger.get()),
                new app.mapper.LineupWithUrlMapper(
                    logger.get(),
                    new app.mapper.LineupItemMapper(
                        logger.get(),
                        new app.mapper.ImageMapper(
                            logger.get()),
                        new app.mapper.BadgeMapper(
                            logger.get()),
                        new app.mapper.NextItemMapper(
                            logger.get()))),
                new app.mapper.LineupItemPagedLineupMapper(
                    logger.get(),
                    new app.mapper.LineupItemPagedMapper(
                        logger.get(),
                        new app.mapper.BadgeMapper(
                            logger.get()),
                        new app.mapper.ImageMapper(
                            logger.get()),
                        new app.mapper.NextItemMapper(
                            logger.get())),
                    new app.mapper.SponsorsMapper(
                        logger.get(),
                        new app.mapper.SponsorMapper(
                            logger.get())),
                    new app.mapper.ImageMapper(
                        logger.get()),
                    new app.mapper.BackgroundMapper(
                        logger.get(),
                        new app.mapper.ColorParser()),
                    new app.mapper.CallToActionMapper(
                        logger.get(),
                        new app.mapper.ActionItemMapper(
                            logger.get()))),
                new app.mapper.LineupMapper(
                    logger.get(),
                    new app.mapper.LineupItemMapper(
                        logger.get(),
                        new app.mapper.ImageMapper(
                            logger.get()),
                        new app.mapper.BadgeMapper(
                            logger.get()),
                        new app.mapper.NextItemMapper(
                            logger.get()))))),
        PlaybackStatusFactory2.create(dtoMappers, new app.mapper.PlaybackStatusMapper(
                logger.get(),
                new app.mapper.MediaPlaybackStatusProfilingMapper(
                    logger.get()))),
        AdMapperFactory.create(dtoMappers, new app.mapper.AdMapper(
                logger.get())),
        ConfigModuleProvidesLiveFactory.provideLive(dtoMappers, new app.mapper.LiveDtoMapper(
                logger.get(),
                new app.mapper.LiveLineupItemMapper2(
                    logger.get(),
                    new app.mapper.LiveLineupItemMapper(
                        logger.get(),
                        new app.mapper.ImageMapper(
                            logger.get()),
                        new app.mapper.NextItemMapper(
                            logger.get()),
                        new app.mapper.BadgeMapper(
                            logger.get())),
                    new app.mapper.ImageMapper(
                        logger.get())),
                new app.mapper.LiveFeedDtoMapper(
                    logger.get()))),
        ConfigModuleProvidesLiveEventFactory.provideLiveEvent(dtoMappers, new app.mapper.LiveEventDtoMapper(
                logger.get(),
                new app.mapper.ImageMapper(
                    logger.get()),
                new app.mapper.SponsorsMapper(
                    logger.get(),
                    new app.mapper.SponsorMapper(
                        logger.get())),
                new app.mapper.LineupMapper(
                    logger.get(),
                    new app.mapper.LineupItemMapper(
                        logger.get(),
                        new app.mapper.ImageMapper(
                            logger.get()),
                        new app.mapper.BadgeMapper(
                            logger.get()),
                        new app.mapper.NextItemMapper(
                            logger.get()))),
                new app.mapper.LiveLineupItemMapper(
                    logger.get(),
                    new app.mapper.ImageMapper(
                        logger.get()),
                    new app.mapper.NextItemMapper(
                        logger.get()),
                    new app.mapper.BadgeMapper(
                        logger.get())))),
        SearchResultFactory.create(dtoMappers, new app.mapper.SearchPagedResultMapper(
                new app.mapper.SearchItemMapper(
                    new app.mapper.ImageMapper(
                        logger.get())))),
        ProvideMenuFactory.create(dtoMappers, new app.mapper.MenuMapper(
                logger.get(),
                new app.mapper.MenuItemDtoMapper(
                    logger.get(),
                    new app.mapper.ImageMapper(
                        logger.get()),
                    new app.mapper.BackgroundMapper(
                        logger.get(),
                        new app.mapper.ColorParser())))),
        UserProfileProviderFactory.userProfileMapper(dtoMappers, new app.mapper.UserProfileMapper(
                logger.get(),
                new app.mapper.SubscriptionMapper(
                    logger.get(),
                    new app.mapper.SubscriptionProductMapper(
                        logger.get(),
                        new app.mapper.SubscriptionPlanMapper(
                            logger.get()))),
                new app.mapper.SubscriptionPromoMapper(
                    logger.get()),
                new app.mapper.UserIdentityMapper(
                    logger.get()),
                new app.mapper.ProfileMessageMapper(
                    logger.get()))),
        FavoriteListMapperFactory.create(dtoMappers, new app.mapper.FavoriteListMapper(
                logger.get())),
        new app.mapper.ProfileAccountMapper(
                logger.get()),
        ProvideScheduleFactory.create(dtoMappers, new app.mapper.MediaLineupCardMapper(
                logger.get(),
                new app.mapper.ImageMapper(
                    logger.get()),
                new app.mapper.CompletionStatusMapper(
                    logger.get()),
                new app.mapper.BadgeMapper(
                    logger.get()))),
        ProvideMyFavoritesFactory.create(dtoMappers, new app.mapper.MyFavoritesMapper(
                logger.get(),
                new app.mapper.BadgeMapper(
                    logger.get()),
                new app.mapper.ImageMapper(
                    logger.get()),
                new app.mapper.MediaPlaybackStatusProfilingMapper(
                    logger.get()))),
        new app.mapper.SubscriptionPromotedProductMapper(
                logger.get()),
        logger.get(),
        resourceProvider.get(),
        ImageCacheFactory.create(billingModule, logstashEventService.get()),
        AnalyticsFactory.create(
            apiModule, applicationContext(), buildConfigService.get(), activityProvider.get()));
  }

  /**
   * Builds the Airship service over the segmented attributes.
   */
  private UrbanAirshipService createUrbanAirshipService() {
    // The attributes read tier, account, analytics ids and session info.
    UrbanAirshipSegmentedAttributes segmentedAttributes =
        new UrbanAirshipSegmentedAttributes(
            userTierService.get(),
            accountProvider.get(),
            analyticIdsService.get(),
            userSessionInfo.get());
    // Takes accountManager as a provider, like crashlytics.
    return new UrbanAirshipService(
        applicationContext(),
        appSettings.get(),
        resourceProvider.get(),
        userTierService.get(),
        accountManager,
        ViewModelFactory2.provideSegmentedAttributes(analyticsModule4, segmentedAttributes),
        applicationScope.get());
  }

  /** The cast session (CastModule) over the app configuration's media endpoints. */
  private CastSessionController createCastSessionController() {
    // The cast configuration gets the context, the language, the two cast state services, the Play
    // check and the media endpoint getters.
    return CastConfigurationFactory.create(
        CastServiceConfigurationFactory.create(
            applicationContext(),
            LanguageFactory.create(),
            logger.get(),
            castStateObserver.get(),
            castSessionObserver.get(),
            googlePlayApiAvailabilityService.get(),
            new GetMetaMediaEndpoint(appConfigurationRepository.get()),
            new GetValidationMediaEndpoint(appConfigurationRepository.get())));
  }

  /** No worker of the app has an assisted factory yet: the map is empty. */
  private HiltWorkerFactory createHiltWorkerFactory() {
    // The map is keyed by worker class name; each value is a provider of an assisted factory,
    // called when WorkManager asks for that worker.
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workers =
        new java.util.HashMap<>();
    // The Fire TV channel sync (EpSyncScheduler's periodic work).
    workers.put(
        tv.tou.android.launcher.scheduler.amazon.EpSyncJob.class.getName(),
        () ->
            (WorkerAssistedFactory<tv.tou.android.launcher.scheduler.amazon.EpSyncJob>)
                (context, params) ->
                    new tv.tou.android.launcher.scheduler.amazon.EpSyncJob(
                        context, params, tvContractHelper.get()));
    // The logstash upload (LogstashWorkScheduler) and the playback-status reset
    // (PlaybackStatusScheduler), each enqueued when the app comes to the foreground or leaves it.
    workers.put(
        tv.tou.android.logstash.LogstashWorker.class.getName(),
        () ->
            (WorkerAssistedFactory<tv.tou.android.logstash.LogstashWorker>)
                (context, params) ->
                    new tv.tou.android.logstash.LogstashWorker(
                        context, params, logstashInitializer.get(), logstashIntervalService.get()));
    // The playback status worker reads the playback status API and the account manager's value
    // when it is built.
    workers.put(
        tv.tou.android.playbackstatusworker.PlaybackStatusWorker.class.getName(),
        () ->
            (WorkerAssistedFactory<tv.tou.android.playbackstatusworker.PlaybackStatusWorker>)
                (context, params) ->
                    new tv.tou.android.playbackstatusworker.PlaybackStatusWorker(
                        context, params, playbackStatusApi.get(), accountManager.get(), logger.get()));
    // HiltWorkerFactory is built over this map.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers);
  }

  /**
   * A new builder on each call; each build makes a new retained component.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // An anonymous builder holding the saved state holder until build.
    return new ActivityRetainedComponentBuilder() {
      // Null until savedStateHandleHolder is called.
      private SavedStateHandleHolder savedStateHandleHolder;

      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Null is refused at once.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
      }

      @Override
      public ActivityRetainedC build() {
        // Throws IllegalStateException if the holder was never set.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        // A new retained component; its view model and activity components are built from it.
        return new ActivityRetainedC(savedStateHandleHolder);
      }
    };
  }

  /**
   * A new builder on each call.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      private Service service;

      @Override
      public ServiceComponentBuilder service(Service service) {
        // Null is refused at once.
        this.service = Preconditions.checkNotNull(service);
        return this;
      }

      @Override
      public ServiceComponent build() {
        // Throws IllegalStateException if no service was set.
        Preconditions.checkBuilderRequirement(service, Service.class);
        // A new service component on each build; it reads the singletons of this instance.
        return new ServiceC();
      }
    };
  }

  // ---- Entry points that the code reads through EntryPointAccessors / EntryPoints.

  /** {@link ott.android.component.shared.viewmodels.ServiceProvider} (ComponentViewModel). */
  /** The Fire TV boot receiver: the channel helper. */
  @Override
  public void injectRichBootReceiver(
      tv.tou.android.launcher.amazon.live.RichBootReceiver bootReceiver) {
    // The boot receiver gets the one channel helper.
    tv.tou.android.launcher.amazon.live.RichBootReceiver_MembersInjector
        .injectRichBootReceiverField(bootReceiver, tvContractHelper.get());
  }

  /** The Fire TV initialization receiver: the channel sync's scheduler. */
  @Override
  public void injectInitializationReceiver(
      tv.tou.android.launcher.amazon.live.InitializationReceiver receiver) {
    // A new EpSyncScheduler for each receiver.
    tv.tou.android.launcher.amazon.live.InitializationReceiver_MembersInjector.injectReceiverField(
        receiver, new scheduler.work.EpSyncScheduler(applicationContext()));
  }

  /** The Fire TV capability request receiver: the sender that answers it. */
  @Override
  public void injectCapabilityRequestReceiver(
      tv.tou.android.launcher.amazon.vod.CapabilityRequestReceiver receiver) {
    // Set by direct assignment, with a new sender over a new intent factory each time.
    receiver.capabilitySender =
        new app.capabilities.CapabilitiesSender(
            new app.capabilities.CapabilitiesIntentFactory(authenticatedUserProvider.get()));
  }

  /** The cast options provider's receiver: chosen per environment on non-release builds, as CoreModule2 defaults. */
  @Override
  public entrypoint.CastComponent.Settings getSettings() {
    // A new lambda on each call; it reads the build config when called and answers true on any
    // non-release build, false on a release one.
    return () -> !buildConfigService.get().isReleaseBuild();
  }

  @Override
  public cast.CastReceiverRepository getEnvironment() {
    // The one cast receiver repository, shared with EasterEggViewModel.
    return castReceiverRepository.get();
  }

  @Override
  public ResourceProvider getResourceService() {
    // The one resource service.
    return resourceProvider.get();
  }

  @Override
  public DeviceConfigurationService getDeviceConfigurationService() {
    // The one device configuration service.
    return deviceConfigurationService.get();
  }

  @Override
  public app.navigation5.NavigationService getNavigationService() {
    // The one navigation service.
    return navigationService.get();
  }

  /** {@link app.analytics6.AnalyticsProvider} (the tag manager's providers). */
  @Override
  public app.analytics.api.MediaAnalyticsService getPlayerAnalytics() {
    // The one media analytics service.
    return mediaAnalyticsService.get();
  }

  @Override
  public analytics.listeners.ActionListener getPageAnalytics() {
    // The one action tracker.
    return actionTracker.get();
  }

  @Override
  public analytics.listeners.NavigationListener getEventAnalytics() {
    // The one navigation tracker.
    return navigationTracker.get();
  }

  /** {@link app.analytics6.PlaybackProvider}. */
  @Override
  public app.analytics.UserInfoProvider getPlayback() {
    // The one user info provider.
    return userInfoProvider.get();
  }

  /** The toolbar view model that every fragment and the main view model share. */
  @Override
  public ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel provideToolbarViewModel() {
    // The one toolbar view model, shared by every call.
    return toolbarViewModel.get();
  }

  @Override
  public StateSource getUserAccountServiceProvider() {
    // The one state source.
    return stateSource.get();
  }

  /** {@link app.image.ImageLoggerProvider} and {@link app.binding.LoggerProvider}. */
  @Override
  public Logger getLogger() {
    // The one logger.
    return logger.get();
  }

  @Override
  public tv.tou.urbanairship.PushNotificationHandler getPushHandler() {
    // The one push handler.
    return pushNotificationHandler.get();
  }

  @Override
  public AirshipChannelListener getAirshipService() {
    // The one Airship channel listener.
    return airshipChannelListener.get();
  }

  /**
   * The view models that Hilt's factory may build, by class name (the first commit's lazy class
   * keys).
   */
  Map<Class<?>, Boolean> viewModelKeys(ActivityRetainedC retained) {
    // Only the names are taken; every value is TRUE.
    Map<String, Boolean> keys = new java.util.HashMap<>();
    // viewModelProviders is called for its keys only, so the provider lambdas are made but none is
    // invoked and no view model is built.
    for (String name : viewModelProviders(retained).keySet()) {
      keys.put(name, Boolean.TRUE);
    }
    // LazyClassKeyMap answers lookups by Class through the class name, so the classes need not be
    // loaded to build the map.
    return dagger.internal.LazyClassKeyMap.of(keys);
  }

  /** The splash view model (SplashViewModelFactory, with OttBaseViewModel's members). */
  private tv.tou.android.splash.viewmodels.SplashViewModel newSplashViewModel() {
    // A new factory used once: its get() builds the splash view model at once, from mostly
    // singleton providers and a lambda that builds a new deep link resolver on each ask.
    return new app.tv.home.SplashViewModelFactory(
            navigationService,
            busyIndicator,
            appConfigurationRepository,
            appInitializer,
            loginTracker,
            () -> app.di.DeepLinkResolverFactory.create(
                serviceBindingsModule,
                new applinks.AppLinkHandlingService(activityProvider.get(), logger.get())),
            navigationRouteMap,
            accountTracker,
            analyticsLoginListener,
            app.tv.home.AutoplayExclusionFilter::new,
            applicationScope,
            resourceProvider,
            deviceConfigurationService,
            this::newUriNavigationUseCase,
            buildConfigService,
            getOttAdvertisingId,
            accountProvider,
            accessibilityAnnouncer,
            this::newPageTracker)
        .get();
  }

  /** Activity-retained component: lives as long as the activity's retained view model. */
  final class ActivityRetainedC extends FragmentComponentBase {
    /**
     * Set once by the constructor.
     */
    private final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * One lifecycle per retained component.
     */
    private final Provider<ActivityRetainedLifecycle> lifecycleProvider =
        DoubleCheck.provider(
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                .create());

    // The phone live page's cast gate: its view model (the activity's) and the page share it.
    final Provider<app.cast.state.CastPlaybackGate> liveCastGate =
        single(() -> new app.cast.state.CastPlaybackGate(castStateObserver.get()));

    /**
     * Built by the retained component builder.
     */
    ActivityRetainedC(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    /**
     * Returns the same lifecycle on every call.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * A new builder on each call; each build makes an activity component bound to this retained
     * one.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // An anonymous builder holding the activity until build.
      return new ActivityComponentBuilder() {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          this.activity = Preconditions.checkNotNull(activity);
          return this;
        }

        @Override
        public ActivityComponent build() {
          Preconditions.checkBuilderRequirement(activity, Activity.class);
          // The activity component reaches this retained component through ActivityRetainedC.this.
          return new ActivityC(ActivityRetainedC.this, activity);
        }
      };
    }

    /**
     * A new builder on each call; the activity component's factory takes one.
     */
    ViewModelComponentBuilder viewModelComponentBuilder() {
      // An anonymous builder holding the handle and lifecycle until build.
      return new ViewModelComponentBuilder() {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
          this.savedStateHandle = Preconditions.checkNotNull(handle);
          return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
          this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
          return this;
        }

        @Override
        public ViewModelC build() {
          // Both the handle and the lifecycle must be set before build.
          Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
          Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
          // The view model component gets this retained component and the saved state handle.
          return new ViewModelC(ActivityRetainedC.this, savedStateHandle);
        }
      };
    }
  }

  /** View-model component: one per Hilt view model, with its saved state. */
  final class ViewModelC extends ListenerBase {
    /**
     * The retained component, read by viewModelProviders for its live cast gate.
     */
    private final ActivityRetainedC retained;
    private final SavedStateHandle savedStateHandle;

    /**
     * Built by the view model component builder.
     */
    ViewModelC(ActivityRetainedC retained, SavedStateHandle savedStateHandle) {
      this.retained = retained;
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // A new map on each call, built from viewModelProviders with this component's retained gate.
      return dagger.internal.LazyClassKeyMap.of(viewModelProviders(retained));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No assisted view models are registered.
      return Collections.emptyMap();
    }
  }

  /**
   * Activity component ({@code ActivityComponentBase}: its activity injectors join as the
   * activities compile).
   */
  final class ActivityC
      implements ActivityComponent,
          SplashScreenActivityInjector,
          MainActivityInjector,
          MainActivityTvInjector,
          ott.android.feature.easteregg.EasterEggActivityInjector,
          tv.tou.android.launcher.amazon.live.SetupActivityInjector,
          tv.tou.android.video.VideoActivityInjector,
          DefaultViewModelFactories.ActivityEntryPoint,
          FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          ViewComponentManager.ViewComponentBuilderEntryPoint,
          GeneratedComponent {
    /**
     * The retained component, read by the view model factory and by the live fragment's gate.
     */
    final ActivityRetainedC retained;
    final Activity activity;

    /**
     * Built by the activity component builder.
     */
    ActivityC(ActivityRetainedC retained, Activity activity) {
      this.retained = retained;
      this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new internal factory on each call, with the key map and a new view model component
      // builder of the retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          viewModelKeys(retained), retained.viewModelComponentBuilder());
    }

    /** SplashScreenActivity has no injected members. */
    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {}

    // Activity-scoped: the back-press state (NavigationModule) and the main view model.
    private final Provider<backpress.BackPressState> backPressState =
        single(
            () ->
                app.di.NavigationModuleCreateNavigationStateFactory.createNavigationState(
                    navigationModule));
    /**
     * One main view model per activity component, built by createMainViewModel.
     */
    private final Provider<app.viewmodel4.MainViewModel> mainViewModel =
        single(this::createMainViewModel);
    // Activity-scoped toasts (BusyIndicatorModule.bindBusyIndicator over ToastService).
    private final Provider<ui.toast.Toaster> toaster =
        single(
            () ->
                app.di.CacheFactory.create(
                    busyIndicatorModule, new ui.toast.ToastService(ActivityC.this.activity)));

    // The player screen's view models, one each per activity: the screen, its
    // controls, its skins and its episode list share them.
    private final Provider<video.console.ui.VideoPlayerConsoleViewModel>
        videoPlayerConsoleViewModel =
            single(
                () ->
                    new video.console.ui.VideoPlayerConsoleViewModel(
                        applicationContext(),
                        playerController.get(),
                        appSettings.get(),
                        activityProvider.get(),
                        videoPlayerServiceRegistry.get(),
                        userMembershipStatus.get(),
                        coroutineDispatchers.get(),
                        toaster.get(),
                        resourceProvider.get()));
    /**
     * One video view model per activity component, built by createVideoViewModel.
     */
    private final Provider<app.video.viewmodel.VideoViewModel> videoViewModel =
        single(this::createVideoViewModel);
    /**
     * One player settings view model per activity component, shared by the media skins.
     */
    private final Provider<playback.model.PlayerSettingsViewModel> playerSettingsViewModel =
        single(
            () ->
                new playback.model.PlayerSettingsViewModel(
                    videoPlayerServiceRegistry.get(),
                    autoplayEventRegistration.get(),
                    new autoplay.IsAutomaticChainingAutoplay(appSettings.get()),
                    new autoplay.ActivateAutomaticChainingAutoplay(
                        appSettings.get(), autoplayEventRegistration.get()),
                    new autoplay.DeactivateAutomaticChainingAutoplay(
                        appSettings.get(), autoplayEventRegistration.get()),
                    new fitscreen.PlayerFitScreenActivated(appSettings.get())));
    /**
     * One options skin view model per activity component, shared by the TV player and its
     * controls.
     */
    private final Provider<tv.tou.android.video.VideoOptionsSkinViewModel>
        videoOptionsSkinViewModel =
            single(
                () ->
                    new tv.tou.android.video.VideoOptionsSkinViewModel(
                        videoPlayerServiceRegistry.get(), playerController.get()));
    /**
     * One anchor controller per activity component, over the one player controller.
     */
    private final Provider<tv.tou.android.video.PlayerAnchorController> playerAnchorController =
        single(() -> new tv.tou.android.video.PlayerAnchorController(playerController.get()));
    /**
     * One episode list view model per activity component, shared by the media skins.
     */
    private final Provider<episodes.EpisodeListViewModel> episodeListViewModel =
        single(episodes.EpisodeListViewModel::new);

    /** The player screen's view model and its members (the first commit sets them after build). */
    private app.video.viewmodel.VideoViewModel createVideoViewModel() {
      // The view model gets a RetryErrorAction over the history repository and its own
      // VolumeService.
      app.video.viewmodel.VideoViewModel viewModel =
          new app.video.viewmodel.VideoViewModel(
              new app.history.RetryErrorAction(historyRepository.get()),
              liveService.get(),
              showServiceKitPool.get(),
              appSettings.get(),
              new auth.ShowAuthentication(),
              new audio.VolumeService(audioManager(), applicationContext().getContentResolver()),
              videoPlayerConsoleViewModel.get());
      // The fields below are set by assignment after construction.
      viewModel.logger = logger.get();
      viewModel.resourceService = resourceProvider.get();
      viewModel.playerController = playerController.get();
      viewModel.castDeviceStateService = castStateObserver.get();
      viewModel.castSessionStateService = castSessionObserver.get();
      viewModel.ottGoogleCastService = chromecastController.get();
      viewModel.toastService = toaster.get();
      viewModel.videoPlayerServiceProvider = videoPlayerServiceRegistry.get();
      viewModel.messagingService = messageBus.get();
      // A new claims refresher chain per view model.
      viewModel.videoClaimsUpdater =
          videoModule.providePlayerRepository(
              new auth3.ClaimsRefresher(
                  new claims.RefreshUserClaims(new ProfileClaimsService(userRepository.get()))));
      viewModel.videoEventHub = videoEventHub.get();
      viewModel.preferences = appSettings.get();
      viewModel.connectionStatusService = connectionStatusService.get();
      viewModel.analyticsPageContext = analyticsPageContext();
      viewModel.eventLoggerServiceInterface = eventLogger.get();
      viewModel.playbackStatusService =
          videoModule.providePlaybackStatusController(playbackStatusService.get());
      // The chaining controller, registry and control are singletons, shared with the player.
      viewModel.automaticChainingViewModelProvider = automaticChainingController.get();
      viewModel.automaticChainingServiceProvider = automaticChainingRegistry.get();
      viewModel.automaticChainingDisconnectionService = chainingControl.get();
      // Assigned the provider itself, not its value, so the GEM analytics chain is built only when
      // the view model first asks for it.
      viewModel.gemAnalyticsService = gemAnalyticsService;
      return viewModel;
    }

    /**
     * Builds the main view model with the singletons and a new RefreshUser, settings provider, use
     * case and PromptPolicy.
     */
    private app.viewmodel4.MainViewModel createMainViewModel() {
      return new app.viewmodel4.MainViewModel(
          applicationContext(),
          accountTracker.get(),
          authenticatedUserProvider.get(),
          stateSource.get(),
          messageBus.get(),
          airshipChannelListener.get(),
          contentTrackingSource.get(),
          loginTracker.get(),
          analyticsLoginListener.get(),
          mandatoryUpdateService.get(),
          inAppBillingService.get(),
          coroutineDispatchers.get(),
          toolbarEditModeViewModel.get(),
          toolbarViewModel.get(),
          messageBannerViewModel.get(),
          busyIndicator.get(),
          analyticsPlatform.get(),
          new app.authentication.RefreshUser(accountProvider.get()),
          app.di.SettingsFactory.provideSettings(
              appConfigModule2,
              appConfigurationRepository.get(),
              ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule)),
          newUriNavigationUseCase(),
          new app.playback4.PromptPolicy(appSettings.get()),
          logstashBatcher.get());
    }

    /** Fills the phone MainActivity's 22 fields (MainActivityMembersInjector). */
    @Override
    public void inject(MainActivity mainActivity) {
      // The cast session registers itself in CastServiceHolder before the activity sets its
      // content (its cast button reads it).
      castSessionController.get();
      // The members below are set in this order, after the cast session is built.
      MainActivityMembersInjector.injectLogger(mainActivity, logger.get());
      MainActivityMembersInjector.injectMainViewModel(mainActivity, mainViewModel.get());
      // Each MainActivity gets its own CastPlaybackGate over the one device state.
      MainActivityMembersInjector.injectAutoPlayOverlayViewModel(
          mainActivity, new app.cast.state.CastPlaybackGate(castStateObserver.get()));
      // A new cast controller for each activity.
      MainActivityMembersInjector.injectCastRouterUiDelegate(mainActivity, newCastController());
      MainActivityMembersInjector.injectResourceService(mainActivity, resourceProvider.get());
      MainActivityMembersInjector.injectMainStatusBarService(mainActivity, colorThemeProvider.get());
      MainActivityMembersInjector.injectIsUserLoggedInService(
          mainActivity, new app.authentication.IsLoggedIn(authenticationState.get()));
      MainActivityMembersInjector.injectAuthenticationRegistration(
          mainActivity, accountTracker.get());
      MainActivityMembersInjector.injectConnectionStatusService(
          mainActivity, connectionStatusService.get());
      // A new list on each inject, over the one Lotame tracker.
      MainActivityMembersInjector.injectAppStartupTrackers(mainActivity, appStartupTrackers());
      MainActivityMembersInjector.injectLogstashIntervalUploaderService(
          mainActivity, logstashIntervalService.get());
      MainActivityMembersInjector.injectDisplayMessageService(
          mainActivity, displayMessageService.get());
      MainActivityMembersInjector.injectSharedPreferencesService(
          mainActivity, coroutineDispatchers.get());
      MainActivityMembersInjector.injectNavigationEventObserver(
          mainActivity, navigationEventSource.get());
      MainActivityMembersInjector.injectSubscriptionService(mainActivity, reviewPromptGate.get());
      MainActivityMembersInjector.injectMandatoryUpdateUIManager(
          mainActivity, mandatoryUpdateUIManager.get());
      MainActivityMembersInjector.injectUrbanAirshipService(mainActivity, urbanAirshipService.get());
      MainActivityMembersInjector.injectAndroidNotificationService(
          mainActivity, androidNotificationService.get());
      MainActivityMembersInjector.injectPromptSignInDialogUseCase(
          mainActivity, signInSheetFactory.get());
      MainActivityMembersInjector.injectFeatureFlagService(mainActivity, featureFlagService.get());
      MainActivityMembersInjector.injectInAppMessageUiManager(
          mainActivity, inAppMessageUiManager.get());
      // A new SectionPathRewriter for each activity.
      MainActivityMembersInjector.injectDeepLinkRedirector(mainActivity, new SectionPathRewriter());
    }

    /** Fills the TV MainActivityTv's 20 fields (MainActivityTvMembersInjector). */
    @Override
    public void inject(MainActivityTv mainActivityTv) {
      // The members below are set in this order.
      MainActivityTvMembersInjector.injectNavigationEventObserver(
          mainActivityTv, navigationEventSource.get());
      MainActivityTvMembersInjector.injectNavigationEmitter(mainActivityTv, navigationEventSink.get());
      // A new BuildConfigChecker over the one build config.
      MainActivityTvMembersInjector.injectIsEasterEggEnabled(
          mainActivityTv, new app.device2.BuildConfigChecker(buildConfigService.get()));
      MainActivityTvMembersInjector.injectLogger(mainActivityTv, logger.get());
      MainActivityTvMembersInjector.injectAutoPlayOverlayViewModel(
          mainActivityTv, new app.cast.state.CastPlaybackGate(castStateObserver.get()));
      MainActivityTvMembersInjector.injectLogstashDebugEventService(
          mainActivityTv, logstashBatcher.get());
      MainActivityTvMembersInjector.injectUriNavigationUseCase(
          mainActivityTv, newUriNavigationUseCase());
      MainActivityTvMembersInjector.injectMandatoryUpdateService(
          mainActivityTv, mandatoryUpdateService.get());
      MainActivityTvMembersInjector.injectMandatoryUpdateUIManager(
          mainActivityTv, mandatoryUpdateUIManager.get());
      MainActivityTvMembersInjector.injectBackPressEventHelper(mainActivityTv, backPressState.get());
      MainActivityTvMembersInjector.injectIdentifiedUserService(
          mainActivityTv, accountProvider.get());
      // A new sender over a new intent factory for each activity.
      MainActivityTvMembersInjector.injectAmazonCapabilitySender(
          mainActivityTv,
          new app.capabilities.CapabilitiesSender(
              new app.capabilities.CapabilitiesIntentFactory(authenticatedUserProvider.get())));
      // The IO dispatcher comes straight from coroutineModule.
      MainActivityTvMembersInjector.injectIoDispatcher(
          mainActivityTv, ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule));
      MainActivityTvMembersInjector.injectPromptSignInDialogUseCase(
          mainActivityTv, signInSheetFactory.get());
      MainActivityTvMembersInjector.injectFeatureFlagService(mainActivityTv, featureFlagService.get());
      MainActivityTvMembersInjector.injectAnalyticsActionEventSender(
          mainActivityTv, analyticsPlatform.get());
      // A new PromptPolicy over the settings.
      MainActivityTvMembersInjector.injectShouldShowRenviTec(
          mainActivityTv, new app.playback4.PromptPolicy(appSettings.get()));
      MainActivityTvMembersInjector.injectInAppMessageUIManager(
          mainActivityTv, inAppMessageUiManager.get());
      MainActivityTvMembersInjector.injectInAppBillingService(
          mainActivityTv, inAppBillingService.get());
      // The one authenticated user provider.
      MainActivityTvMembersInjector.injectGetUser(mainActivityTv, authenticatedUserProvider.get());
    }

    @Override
    public void injectEasterEggActivity(
        ott.android.feature.easteregg.EasterEggFragmentActivityTv easterEggActivity) {
      // The easter egg activity observes the same navigation source as the main activities.
      ott.android.feature.easteregg.EasterEggActivityMembersInjector.injectNavigationEventObserver(
          easterEggActivity, navigationEventSource.get());
      ott.android.feature.easteregg.EasterEggActivityMembersInjector.injectLogger(
          easterEggActivity, logger.get());
    }

    /** The Fire TV channel setup screen: the channel helper and the IO dispatcher. */
    @Override
    public void injectSetupActivity(tv.tou.android.launcher.amazon.live.SetupActivity activity) {
      // The IO dispatcher from coroutineModule.
      tv.tou.android.launcher.amazon.live.SetupActivity_MembersInjector.injectFeatureField(
          activity, ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule));
      // The one channel helper, set up over the live service.
      tv.tou.android.launcher.amazon.live.SetupActivity_MembersInjector.injectEventField(
          activity, tvContractHelper.get());
    }

    /**
     * The TV player screen: the player controller as the TV's, connectivity, and the activity's
     * player view models (its controls fragment shares them); its key dispatch is its own.
     */
    @Override
    public void injectVideoActivityTv(tv.tou.android.video.VideoActivityTv activity) {
      // The TV player gets the one player controller through VideoModule's factory.
      activity.playerController =
          app.di.ProvideStatusFactory.create(videoModule, playerController.get());
      activity.connectionStatusService = connectionStatusService.get();
      // The activity's video view model, also read by its controls fragment.
      activity.viewModel = videoViewModel.get();
      activity.optionsSkinViewModel = videoOptionsSkinViewModel.get();
      activity.subtitlesViewModel = playerAnchorController.get();
      // A new key event view model for each activity.
      activity.keyEventDispatcherViewModel = new player.control.KeyEventDispatcherViewModel();
    }

    /**
     * A new builder on each call; each build makes a fragment component bound to this activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder() {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          // The fragment component reaches this activity component through ActivityC.this.
          return new FragmentC(ActivityC.this, fragment);
        }
      };
    }

    /**
     * A new builder on each call.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilder() {
        private View view;

        @Override
        public ViewComponentBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ViewComponent build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          // The view component gets this activity component; the view itself is only checked.
          return new ViewC(ActivityC.this);
        }
      };
    }
  }

  /**
   * Fragment component ({@code ScreenComponentBase}: its fragment and dialog injectors join as
   * those classes compile).
   */
  final class FragmentC
      implements FragmentComponent,
          tv.tou.android.home.views.MainPageFragmentInjector,
          tv.tou.android.home.views.HomeFragmentTVInjector,
          ott.android.feature.hubpage.HubFragmentTVInjector,
          tv.tou.android.catchup.views.CatchupFragmentTVInjector,
          tv.tou.android.browse.BrowseFragmentTVInjector,
          tv.tou.android.live.LiveFragmentTvInjector,
          search3.SearchFragmentTVInjector,
          app.category.injection.CategoryFragmentTvInjector,
          app.category.injection.CategoryLineupFragmentTvInjector,
          tv.tou.android.settings.views.OttSettingsFragmentInjector,
          account.view.AccountFragmentTvInjector,
          account.view.OttEventFragmentInjector,
          account.view.ViewModelFragmentInjector,
          tv.tou.android.authentication.views.OttAccountFragmentInjector,
          app.text3.TextInjector,
          app.myviews.ui.MyViewsInjector,
          favoritesui.FavoritesInjector,
          ui.dialogs.AuthDialogInjector,
          tv.tou.android.show.views.OttShowFragmentInjector,
          tv.tou.android.show.ShowFragmentTvInjector,
          livetv.LiveBaseFragmentInjector,
          ott.android.feature.solsaro.SolsaRoFragmentTVInjector,
          ott.android.component.renvitec.presentation.RenviTecFragmentTvInjector,
          ott.android.component.renvitec.presentation.RenviTecDialogFragmentInjector,
          tv.tou.android.splash.views.SplashFragmentInjector,
          tv.tou.android.splash.views.DeepLinkNotFoundFragmentInjector,
          ott.android.feature.easteregg.EasterEggFragmentInjector,
          ott.android.feature.easteregg.EasterEggDialogComponent,
          mockswitch.EndpointSwitchDialogInjector,
          b2c.B2CToolsDialogInjector,
          app.easteregg.viewmodel.EasterEggFragmentInjector,
          ott.android.feature.easteregg.featureflags.EasterEggFeatureFlagFragmentInjector,
          ott.android.feature.easteregg.appreview.EasterEggAppReviewDialogInjector,
          ott.android.feature.easteregg.subscription.SubscriptionEasterEggFragmentInjector,
          ott.android.feature.easteregg.EasterEggDialogInjector,
          feature.easteregg.di.AlertsInjector,
          app.hilt.fragment.ComponentInjector,
          app.myfavorites.OttMyFavoritesFragmentInjector,
          myviews.fragments.OttMyViewsFragmentInjector,
          ott.android.feature.hubpage.HubFragmentInjector,
          tv.tou.android.home.views.OttHomeFragmentInjector,
          tv.tou.android.shared.search.views.OttSearchFragmentInjector,
          tv.tou.android.video.VideoPlaybackControlsFragmentInjector,
          account.view.SignInFragmentTvInjector,
          account.view.SignUpFragmentTvInjector,
          account.view.SignUpMandatoryFieldsFragmentTvInjector,
          account.view.SubscriptionCompleteAccountFragmentTvInjector,
          account.view.SubscriptionConnectedAccountFragmentTvInjector,
          account.view.SubscriptionEmailConfirmationFragmentTvInjector,
          account.view.SubscriptionSuccessConfirmationFragmentTvInjector,
          tv.tou.android.calnotor.views.SubscriptionAccountConfirmationDialogFragmentInjector,
          tv.tou.android.calnotor.views.SubscriptionCompleteAccountNameDialogFragmentInjector,
          tv.tou.android.calnotor.views.SubscriptionMarketingFragmentInjector,
          tv.tou.android.calnotor.views.SubscriptionSuccessDialogInjector,
          base.BaseSubscriptionFragmentInjector,
          base.BaseViewModelFragmentInjector,
          DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
          GeneratedComponent {
    // The activity component, read for activity-scoped objects.
    final ActivityC activityC;
    final Fragment fragment;

    // Built by the fragment component builder.
    FragmentC(ActivityC activityC, Fragment fragment) {
      this.activityC = activityC;
      this.fragment = fragment;
    }

    /** A screen's sign-in controller (SignInModule), one per screen. */
    private signin.SignInFragmentController newSignInController() {
      // A new sign-in controller on each call, with its own use case and page tracker.
      return app.di.PlaybackServiceFactory.provideSignInController(
          signInModule,
          newUriNavigationUseCase(),
          accountProvider.get(),
          accessibilityAnnouncer.get(),
          resourceProvider.get(),
          newPageTracker(),
          mailingListService.get(),
          applicationScope.get(),
          applicationContext());
    }

    /** BaseFragment's members: its sign-in controller and page tracker. */
    private void injectBaseFragment(ui.fragment.BaseFragment<?> baseFragment) {
      // A new controller and page tracker for each fragment.
      baseFragment.signInFragmentManager = newSignInController();
      baseFragment.pageTracking = newPageTracker();
    }

    /** The TV pages' base (BaseFragmentTv) has the same two members. */
    private void injectBaseFragment(tv.fragments.BaseFragmentTv baseFragment) {
      // The same two members as BaseFragment's.
      baseFragment.signInFragmentManager = newSignInController();
      baseFragment.pageTracking = newPageTracker();
    }

    @Override
    public void injectSplashFragment(tv.tou.android.splash.views.SplashFragment fragment) {
      // The one navigation service.
      fragment.navigationService = navigationService.get();
      fragment.googlePlayApiAvailabilityService = googlePlayApiAvailabilityService.get();
      fragment.logger = logger.get();
    }

    /** ViewModelFragment's members and the page's navigation view model. */
    @Override
    public void injectDeepLinkNotFoundFragment(
        tv.tou.android.splash.views.DeepLinkNotFoundFragment fragment) {
      // The members below are set by assignment.
      fragment.logger = logger.get();
      fragment.cachingService = viewModelCache.get();
      fragment.navigationService = navigationService.get();
      fragment.topActivityService = activityProvider.get();
      fragment.resourceService = resourceProvider.get();
      // A new HomeNavigationViewModel for each fragment.
      tv.tou.android.splash.views.DeepLinkNotFoundFragmentMembersInjector.injectFragment(
          fragment, new app.tv.home.HomeNavigationViewModel(applicationContext()));
    }

    @Override
    public void injectMainPageFragment(
        tv.tou.android.home.views.MainPageFragment mainPageFragment) {
      // The one account provider.
      mainPageFragment.authenticationServiceProvider = accountProvider.get();
      mainPageFragment.authenticationRegistration = accountTracker.get();
      // The kids section flag comes from a new ProvideSearchFactory call.
      mainPageFragment.kidsSectionEnabledFlag =
          app.di.ProvideSearchFactory.create(apiClientModule, appConfigurationRepository.get());
    }

    @Override
    public void injectHomeFragmentTV(tv.tou.android.home.views.HomeFragmentTV homeFragmentTV) {
      // The base members first, then the page's own.
      injectBaseFragment(homeFragmentTV);
      homeFragmentTV.uriNavigationUseCase = newUriNavigationUseCase();
      homeFragmentTV.authenticationRegistrationService = accountTracker.get();
    }

    @Override
    public void injectHubFragmentTV(ott.android.feature.hubpage.HubFragmentTV hubFragmentTV) {
      // The base members first, then the page's own.
      injectBaseFragment(hubFragmentTV);
      hubFragmentTV.uriNavigationUseCase = newUriNavigationUseCase();
      hubFragmentTV.analytics = logger.get();
    }

    @Override
    public void injectCatchupFragmentTV(
        tv.tou.android.catchup.views.CatchupFragmentTV catchupFragmentTV) {
      // The base members first, then the page's own.
      injectBaseFragment(catchupFragmentTV);
      catchupFragmentTV.loggerService = logger.get();
      catchupFragmentTV.uriNavigationUseCase = newUriNavigationUseCase();
    }

    @Override
    public void injectBrowseFragmentTV(tv.tou.android.browse.BrowseFragmentTV browseFragmentTV) {
      // The base members first, then the page's own.
      injectBaseFragment(browseFragmentTV);
      browseFragmentTV.navigationRouter = logger.get();
      browseFragmentTV.uriNavigationUseCase = newUriNavigationUseCase();
    }

    /** LiveFragmentTv has only its base's members. */
    @Override
    public void injectLiveFragmentTv(tv.tou.android.live.LiveFragmentTv liveFragmentTv) {
      // The base members first, then a new live content service.
      injectBaseFragment(liveFragmentTv);
      liveFragmentTv.videoLiveContentService = newVideoLiveContentService();
    }

    @Override
    public void injectSearchFragmentTV(search3.SearchFragmentTV searchFragmentTV) {
      // A new use case for the search page.
      searchFragmentTV.uriNavigationUseCase = newUriNavigationUseCase();
      searchFragmentTV.resourceService = resourceProvider.get();
    }

    /** CategoryFragmentTv has only its base's members. */
    @Override
    public void inject(tv.tou.android.category.CategoryFragmentTv fragment) {
      // Only the base members.
      injectBaseFragment(fragment);
    }

    /** The lineups of the TV category page: its base's members and the URI navigation. */
    @Override
    public void inject(tv.tou.android.category.CategoryLineupFragmentTv fragment) {
      // The base members first, then a new use case.
      injectBaseFragment(fragment);
      fragment.uriNavigationUseCase = newUriNavigationUseCase();
    }

    /** The phone settings page has no injected members. */
    @Override
    public void injectOttSettingsFragment(tv.tou.android.settings.views.OttSettingsFragment fragment) {}

    @Override
    public void injectFragment(tv.tou.android.authentication.views.AccountFragmentTv fragment) {
      // The page's own members first, then the base members.
      account.view.AccountFragmentTvMembersInjector.injectIsEasterEggEnabled(
          fragment, new app.device2.BuildConfigChecker(buildConfigService.get()));
      account.view.AccountFragmentTvMembersInjector.injectA11yService(
          fragment, accessibilityStateMonitor.get());
      injectBaseFragment(fragment);
    }

    @Override
    public void injectFragment(account.view.OttMyAccountFragmentTv fragment) {
      // The page's messages.
      account.view.OttEventFragmentMembersInjector.injectDisplayMessageService(
          fragment, displayMessageService.get());
    }

    /** BaseFragment's members, the page's logger and its string resources. */
    @Override
    public void injectFragment(account.view.LoginGuestFragment fragment) {
      // The base members first, then the page's own.
      injectBaseFragment(fragment);
      fragment.navigator = logger.get();
      fragment.analytics = new app.core.CoreServiceImpl(applicationContext());
    }

    @Override
    public void injectOttAccountFragment(
        tv.tou.android.authentication.views.OttAccountFragment fragment) {
      // A new sign-in controller for the page.
      account.view.OttAccountFragmentMembersInjector.injectSignInFragmentManager(
          fragment, newSignInController());
      account.view.OttAccountFragmentMembersInjector.injectPaymentsHandler(fragment, logger.get());
      account.view.OttAccountFragmentMembersInjector.injectAnalyticsTracker(
          fragment, resourceProvider.get());
    }

    @Override
    public void injectMyAccountFragment(app.text3.MyAccountFragment fragment) {
      // The page's messages and a new page tracker.
      fragment.displayMessageService = displayMessageService.get();
      fragment.pageTracking = newPageTracker();
    }

    @Override
    public void injectOttMyViewsFragment(app.myviews.ui.OttMyViewsFragment fragment) {
      // A new use case and page tracker for the page.
      fragment.uriNavigationUseCase = newUriNavigationUseCase();
      fragment.pageTracking = newPageTracker();
    }

    @Override
    public void injectMyFavoritesFragmentTv(favoritesui.MyFavoritesFragmentTv fragment) {
      // A new use case and page tracker for the page.
      fragment.uriNavigationUseCase = newUriNavigationUseCase();
      fragment.pageTracking = newPageTracker();
    }

    /** The phone show page: cast, messages, navigation, the sign-in sheet and its analytics. */
    @Override
    public void injectOttShowFragment(tv.tou.android.show.views.OttShowFragment fragment) {
      // A new CastPlaybackGate for the page, over the one device state.
      fragment.autoPlayOverlayViewModel =
          new app.cast.state.CastPlaybackGate(castStateObserver.get());
      fragment.displayMessageService = displayMessageService.get();
      fragment.uriNavigationUseCase = newUriNavigationUseCase();
      fragment.resendConfirmationEmail =
          new app.authentication.ResendConfirmationEmail(accountProvider.get(), logger.get());
      fragment.castDeviceStateService = castStateObserver.get();
      fragment.ottGoogleCastService = chromecastController.get();
      fragment.videoEventHub = videoEventHub.get();
      fragment.analytics = new analytics.ShowAnalyticsTracker(newPageTracker());
      fragment.sheetFactory = signInSheetFactory.get();
    }

    /** The TV show page: BaseFragmentTv's members, its analytics, navigation, cast and player. */
    @Override
    public void injectShowFragmentTv(tv.tou.android.show.ShowFragmentTv fragment) {
      // The base members first, then the page's own.
      injectBaseFragment(fragment);
      fragment.analyticsTracker = new analytics.ShowAnalyticsTracker(newPageTracker());
      fragment.uriNavigationUseCase = newUriNavigationUseCase();
      fragment.featureFlags = featureFlagService.get();
      fragment.autoPlayOverlayViewModel =
          new app.cast.state.CastPlaybackGate(castStateObserver.get());
      fragment.displayMessageService = displayMessageService.get();
      fragment.promptSignInDialogUseCase = signInSheetFactory.get();
      fragment.playbackController = videoEventHub.get();
    }

    // A new use case for the content page.
    @Override
    public void injectShowContentFragmentTv(tv.tou.android.show.ShowContentFragmentTv fragment) {
      fragment.uriNavigationUseCase = newUriNavigationUseCase();
    }

    /** The TV show's "more" page: BaseFragmentTv's members and its navigation. */
    @Override
    public void injectShowMoreFragmentTv(tv.tou.android.show.ShowMoreFragmentTv fragment) {
      // The base members first, then a new use case.
      injectBaseFragment(fragment);
      fragment.viewModelFactory = newUriNavigationUseCase();
    }

    /**
     * The live pages (LiveBaseFragment): the page tracker, navigation and the live video service;
     * then the members of each page's own class. The phone live page shares its cast gate with its
     * view model (one per activity, OttLiveViewModel being the activity's).
     */
    @Override
    public void injectLiveBaseFragment(livetv.LiveBaseFragment fragment) {
      // Every live page gets a new tracker, use case and live content service.
      fragment.analyticsTracker = newPageTracker();
      fragment.signInController = newUriNavigationUseCase();
      fragment.videoLiveContentService = newVideoLiveContentService();
      // Only the first matching class gets extra members: an OttLiveFragment gets the retained
      // gate, an OttLiveEventFragment a new cast controller, a LiveEventFragmentTv a new
      // CoreServiceImpl; any other live page keeps only the three common members.
      if (fragment instanceof tv.tou.android.live.views.OttLiveFragment) {
        ((tv.tou.android.live.views.OttLiveFragment) fragment).autoPlayOverlayViewModel =
            activityC.retained.liveCastGate.get();
      } else if (fragment instanceof tv.tou.android.live.views.OttLiveEventFragment) {
        ((tv.tou.android.live.views.OttLiveEventFragment) fragment).castRouterUiDelegate =
            newCastController();
      } else if (fragment instanceof tv.tou.android.liveEvent.LiveEventFragmentTv) {
        ((tv.tou.android.liveEvent.LiveEventFragmentTv) fragment).resourcesService =
            new app.core.CoreServiceImpl(applicationContext());
      }
    }

    /** The TV event guide: its messages. */
    @Override
    public void injectSolsaRoFragmentTV(ott.android.feature.solsaro.SolsaRoFragmentTV fragment) {
      // The guide page's messages.
      fragment.displayMessageService = displayMessageService.get();
    }

    @Override
    public void injectContactDialog(ui.dialogs.ContactDialog dialog) {
      // The contact dialog gets the state source, resources, logger and a new sign-in controller.
      dialog.userAccountServiceProvider = stateSource.get();
      dialog.resourcesService = resourceProvider.get();
      dialog.logger = logger.get();
      dialog.signInFragmentManager = newSignInController();
    }

    @Override
    public void injectPasswordDialog(ui.dialogs.PasswordDialog dialog) {
      // The password dialog gets the same members as the contact dialog.
      dialog.userAccountServiceProvider = stateSource.get();
      dialog.resourcesService = resourceProvider.get();
      dialog.logger = logger.get();
      dialog.signInFragmentManager = newSignInController();
    }

    @Override
    public void injectEmailDialog(ui.dialogs.EmailDialog dialog) {
      // The email dialog has no sign-in controller.
      dialog.userAccountServiceProvider = stateSource.get();
      dialog.resourcesService = resourceProvider.get();
      dialog.logger = logger.get();
    }

    @Override
    public void injectRenviTecFragmentTv(
        ott.android.component.renvitec.presentation.RenviTecFragmentTv renviTecFragmentTv) {
      // A new use case for the RenviTec page.
      ott.android.component.renvitec.presentation.RenviTecFragmentTv_MembersInjector.injectStatusBar(
          renviTecFragmentTv, newUriNavigationUseCase());
    }

    @Override
    public void injectDialogFragment(
        ott.android.component.renvitec.presentation.RenviTecDialogFragment renviTecDialogFragment) {
      // A new sign-in controller and use case for the dialog.
      ott.android.component.renvitec.presentation.RenviTecDialogFragment_MembersInjector
          .injectTrackingService(renviTecDialogFragment, newSignInController());
      ott.android.component.renvitec.presentation.RenviTecDialogFragment_MembersInjector
          .injectNavigator(renviTecDialogFragment, newUriNavigationUseCase());
      ott.android.component.renvitec.presentation.RenviTecDialogFragment_MembersInjector
          .injectConfigService(renviTecDialogFragment, airshipChannelListener.get());
    }

    @Override
    public void injectFragment(ott.android.feature.easteregg.EasterEggFragment easterEggFragment) {
      // The easter egg fragment gets the one navigation emitter.
      ott.android.feature.easteregg.EasterEggFragmentMembersInjector.injectFragmentField(
          easterEggFragment, navigationEmitter.get());
    }

    /** EasterEggStartFragment has no injected members (its view model comes from the map). */
    @Override
    public void injectDialogFragment(
        ott.android.feature.easteregg.EasterEggStartFragment easterEggStartFragment) {}

    @Override
    public void injectEndpointSwitchDialog(
        ott.android.feature.easteregg.endpointswitch.EasterEggEndpointSwitchDialogFragment fragment) {
      // The dialog and its view model read the same mock switch.
      fragment.mockSwitchRepository = mockCallRecorder.get();
      // A new view model over the mock switch, the mock source and the activity's toasts.
      ott.android.feature.easteregg.EasterEggViewModelInjector.injectViewModel(
          fragment,
          new app.easteregg2.EndpointSwitchViewModel(
              applicationContext(),
              mockCallRecorder.get(),
              postmanMockSource.get(),
              resourceProvider.get(),
              activityC.toaster.get()));
    }

    @Override
    public void injectB2CToolsDialog(
        ott.android.feature.easteregg.b2ctools.EasterEggB2CToolsDialogFragment fragment) {
      // A new IsLoggedIn over the one authentication state.
      fragment.isUserLogged = new app.authentication.IsLoggedIn(authenticationState.get());
      // A new view model over settings, the account and the activity's toasts.
      ott.android.feature.easteregg.EasterEggViewModelInjector.injectViewModel(
          fragment,
          new feature.easteregg.b2ctools.EasterEggB2CToolsViewModel(
              applicationContext(),
              resourceProvider.get(),
              activityC.toaster.get(),
              appSettings.get(),
              accountProvider.get(),
              buildConfigService.get()));
    }

    /** The developer screen's in-app update tools: Play's flexible update flow. */
    @Override
    public void inject(
        ott.android.feature.easteregg.appupdate.EasterEggInAppUpdateToolsDialogFragment fragment) {
      // A new view model over a new FlexibleUpdateService.
      ott.android.feature.easteregg.EasterEggViewModelInjector.injectViewModel(
          fragment,
          new app.easteregg.viewmodel.EasterEggViewModel2(
              applicationContext(),
              new inappupdate.FlexibleUpdateService(activityProvider.get())));
    }

    @Override
    public void injectFeatureFlagFragment(
        ott.android.feature.easteregg.featureflags.EasterEggFeatureFlagFragment fragment) {
      // The members below are set by assignment.
      fragment.navigationService = navigationService.get();
      fragment.logger = logger.get();
      fragment.toolbarViewModel = toolbarViewModel.get();
      // A new FeatureFlagsViewModel with the base members.
      fragment.easterEggFeatureFlagViewModel =
          withBaseMembers(new ott.android.feature.easteregg.featureflags.FeatureFlagsViewModel());
    }

    /** The developer screen's review prompt tools: the prompt's stored state and its gate. */
    @Override
    public void injectAppReviewDialog(
        ott.android.feature.easteregg.appreview.EasterEggAppReviewDialogFragment fragment) {
      // The review dialog's view model gets the same state and gate as the rest of the app.
      ott.android.feature.easteregg.EasterEggViewModelInjector.injectViewModel(
          fragment,
          new ott.android.feature.easteregg.appreview.EasterEggAppReviewViewModel(
              applicationContext(),
              reviewPromptState.get(),
              reviewPromptGate.get(),
              activityC.toaster.get()));
    }

    /** The developer screen's billing tools: a billing view model over the one billing service. */
    @Override
    public void injectSubscriptionEasterEggFragment(
        ott.android.feature.easteregg.subscription.SubscriptionEasterEggFragment fragment) {
      // The members below are set by assignment.
      fragment.navigationService = navigationService.get();
      fragment.toolbarViewModel = toolbarViewModel.get();
      // A new BillingViewModel over the one billing service.
      fragment.viewModel =
          new app.billing.BillingViewModel(
              applicationContext(), inAppBillingService.get(), displayMessageService.get());
      fragment.appPreferences = appSettings.get();
      fragment.logger = logger.get();
    }

    /** EasterEggDialogFragment has no injected members (its view model comes from the map). */
    @Override
    public void injectEasterEggDialog(
        ott.android.feature.easteregg.EasterEggDialogFragment easterEggDialogFragment) {}

    /** The system design alerts sample has no injected members (its view model comes from the map). */
    @Override
    public void inject(feature.easteregg.di.EasterEggSystemDesignAlertsFragment fragment) {}

    /** LayoutFragment has no injected members. */
    @Override
    public void injectComponent(app.hilt.fragment.LayoutFragment layoutFragment) {}

    @Override
    public void injectOttMyFavoritesFragment(
        app.myfavorites.OttMyFavoritesFragment ottMyFavoritesFragment) {
      // The page's messages.
      ottMyFavoritesFragment.displayMessageService = displayMessageService.get();
    }

    @Override
    public void injectOttMyViewsFragment(myviews.fragments.OttMyViewsFragment ottMyViewsFragment) {
      // The page's messages.
      ottMyViewsFragment.displayMessageService = displayMessageService.get();
    }

    /** The hub page's cast button. */
    @Override
    public void injectHubFragment(ott.android.feature.hubpage.HubFragment hubFragment) {
      // A new cast controller for the hub page.
      hubFragment.castRouterUiDelegate = newCastController();
    }

    @Override
    public void injectOttHomeFragment(tv.tou.android.home.views.OttHomeFragment ottHomeFragment) {
      // The page's messages.
      ottHomeFragment.displayMessageService = displayMessageService.get();
    }

    /** The phone search page's announcer (the result count) and resources. */
    @Override
    public void injectOttSearchFragment(
        tv.tou.android.shared.search.views.OttSearchFragment ottSearchFragment) {
      // The search page gets the one announcer and a new CoreServiceImpl.
      ottSearchFragment.a11yService = accessibilityAnnouncer.get();
      ottSearchFragment.resourcesService = new app.core.CoreServiceImpl(applicationContext());
    }

    /** The TV player's controls: the activity's player view models, shared with the screen. */
    @Override
    public void injectVideoPlaybackControlsFragment(
        tv.tou.android.video.VideoPlaybackControlsFragment fragment) {
      // The controls read the activity's view model, not a new one.
      tv.tou.android.video.VideoPlaybackControlsFragmentMembersInjector.injectAnalytics(
          fragment, activityC.videoViewModel.get());
      // The activity's options skin view model.
      tv.tou.android.video.VideoPlaybackControlsFragmentMembersInjector.injectPresenter(
          fragment, activityC.videoOptionsSkinViewModel.get());
      // The activity's anchor controller.
      tv.tou.android.video.VideoPlaybackControlsFragmentMembersInjector.injectViewModel(
          fragment, activityC.playerAnchorController.get());
    }

    @Override
    public void injectFragment(tv.tou.android.authentication.views.SignInFragmentTv fragment) {
      // A new use case for the page.
      fragment.uriNavigationUseCase = newUriNavigationUseCase();
    }

    @Override
    public void injectFragment(tv.tou.android.authentication.views.SignUpFragmentTv fragment) {
      // A new use case for the page.
      fragment.uriNavigationUseCase = newUriNavigationUseCase();
    }

    @Override
    public void injectFragment(
        tv.tou.android.authentication.views.SignUpMandatoryFieldsFragmentTv fragment) {
      // A new use case for the page.
      fragment.uriNavigationUseCase = newUriNavigationUseCase();
    }

    @Override
    public void injectFragment(
        tv.tou.android.authentication.views.SubscriptionCompleteAccountFragmentTv fragment) {
      // The page's messages.
      fragment.displayMessageService = displayMessageService.get();
    }

    @Override
    public void injectFragment(
        tv.tou.android.authentication.views.SubscriptionConnectedAccountFragmentTv fragment) {
      // A new auxiliary alert view model for the page.
      fragment.auxiliaryAlertViewModel = newAuxiliaryAlertViewModel();
    }

    @Override
    public void injectFragment(
        tv.tou.android.authentication.views.SubscriptionEmailConfirmationFragmentTv fragment) {
      // A new auxiliary alert view model and the messages.
      fragment.auxiliaryAlertViewModel = newAuxiliaryAlertViewModel();
      fragment.displayMessageService = displayMessageService.get();
    }

    @Override
    public void injectFragment(
        tv.tou.android.authentication.views.SubscriptionSuccessConfirmationFragmentTv fragment) {
      // The page's event sender and its navigator.
      fragment.analyticsSubscriptionEventSender = trackingEventSender.get();
      fragment.appNavigator = displayMessageService.get();
    }

    @Override
    public void injectFragment(
        tv.tou.android.calnotor.views.SubscriptionAccountConfirmationDialogFragment fragment) {
      // A new auxiliary alert view model and the messages.
      fragment.auxiliaryAlertViewModel = newAuxiliaryAlertViewModel();
      fragment.displayMessageService = displayMessageService.get();
    }

    @Override
    public void injectFragment(
        tv.tou.android.calnotor.views.SubscriptionCompleteAccountNameDialogFragment fragment) {
      // The page's messages.
      fragment.displayMessageService = displayMessageService.get();
    }

    /** BaseFragment's members, the page's logger and its string resources. */
    @Override
    public void injectFragment(tv.tou.android.calnotor.views.SubscriptionMarketingFragment fragment) {
      // The base members first, then the page's own.
      injectBaseFragment(fragment);
      fragment.logger = logger.get();
      fragment.resourceProvider = resourceProvider.get();
    }

    @Override
    public void injectFragment(tv.tou.android.calnotor.views.SubscriptionSuccessDialogFragment fragment) {
      // The dialog's event sender and messages.
      fragment.analyticsSubscriptionEventSender = trackingEventSender.get();
      fragment.displayMessageService = displayMessageService.get();
    }

    /** The TV subscription offer screens' base: its sign-in sheet and page tracking. */
    @Override
    public void injectBaseSubscriptionFragment(base.BaseSubscriptionFragment<?> fragment) {
      // A new sign-in controller and page tracker for the page.
      fragment.signInController = newSignInController();
      fragment.pageTracking = newPageTracker();
    }

    /** The pages' base (BaseViewModelFragment): the page's sign-in controller. */
    @Override
    public void injectBaseViewModelFragment(base.BaseViewModelFragment fragment) {
      // A new sign-in controller for the page.
      fragment.pageSignInController = newSignInController();
    }

    /** A screen's auxiliary alert (a PlaceholderViewModel with OttBaseViewModel's members). */
    private ott.android.component.shared.viewmodels.PlaceholderViewModel
        newAuxiliaryAlertViewModel() {
      // A new placeholder with the base members on each call.
      return withBaseMembers(
          new ott.android.component.shared.viewmodels.PlaceholderViewModel(
              resourceProvider.get()));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The fragment uses its activity's view model factory, so both see the same keys.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on each call.
      return new ViewWithFragmentComponentBuilder() {
        private View view;

        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ViewWithFragmentC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          // A new view-with-fragment component; it holds no state.
          return new ViewWithFragmentC();
        }
      };
    }
  }

  /** View component ({@code ViewBase}: its view injectors join as the views compile). */
  final class ViewC
      implements ViewComponent,
          GeneratedComponent,
          ott.android.component.shared.views.lineup.lineupcard.LineupCardInjector,
          ui.lineup.IxmeTroCtaRowViewInjector,
          tv.tou.android.shared.views.widgets.HighResolutionImageViewInjector,
          tv.tou.android.video.ui.view.SkinViewInjector {
    /**
     * The activity component, read for activity-scoped objects.
     */
    final ActivityC activityC;

    ViewC(ActivityC activityC) {
      this.activityC = activityC;
    }

    @Override
    public void injectLineupCard(
        ott.android.component.shared.views.lineup.lineupcard.LineupCardView2 lineupCardView2) {
      // The lineup card gets the activity's back-press state.
      lineupCardView2.backPressEventHelper = activityC.backPressState.get();
    }

    @Override
    public void injectIxmeTroCtaRowView(ui.lineup.IxmeTroCtaRowView ixmeTroCtaRowView) {
      // The CTA row gets the tier service, a new use case, the batcher and the main dispatcher.
      ixmeTroCtaRowView.userTierService = userTierService.get();
      ixmeTroCtaRowView.uriNavigationUseCase = newUriNavigationUseCase();
      ixmeTroCtaRowView.logstashDebugEventService = logstashBatcher.get();
      ixmeTroCtaRowView.dispatcher =
          app.di.ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule);
    }

    @Override
    public void injectImageView(
        tv.tou.android.shared.views.widgets.TouTvHighResolutionImageView imageView) {
      // The image view gets the one logger.
      tv.tou.android.shared.views.widgets.HighResolutionImageView_MembersInjector.injectViewField(
          imageView, logger.get());
    }

    /** The media skin: messages, the cast button, the activity's episode list and options. */
    @Override
    public void injectMediaSkinView(tv.tou.android.video.ui.view.MediaSkinView mediaSkinView) {
      // The media skin gets the messages, a new cast controller and the activity's view models.
      mediaSkinView.displayMessageService = displayMessageService.get();
      mediaSkinView.castRouterUiDelegate = newCastController();
      // The activity's episode list view model, shared by the activity's skins.
      mediaSkinView.episodeListViewModel = activityC.episodeListViewModel.get();
      mediaSkinView.videoOptionsViewModel = activityC.playerSettingsViewModel.get();
    }

    @Override
    public void injectAdsSkinView(tv.tou.android.video.ui.view.AdsSkinView adsSkinView) {
      // The ads skin gets the one a11y provider.
      adsSkinView.a11yServiceProvider = a11yServiceProvider.get();
    }
  }

  /** View-with-fragment component. */
  final class ViewWithFragmentC extends ContractBase {}

  /** Service component ({@code AuthenticatedServiceBase}): the authenticator service's injector. */
  final class ServiceC extends AuthenticatedServiceBase {
    /** The account authenticator's account service. */
    @Override
    public void inject(tv.tou.android.authentication.services.AuthenticatorService service) {
      // The authenticator service gets the one account storage.
      tv.tou.android.authentication.services.AuthenticatorServiceMembersInjector.injectDependency(
          service, accountStorage.get());
    }
  }
}
