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
 * {@code ScreenComponentBase}, {@code ViewBase} and {@code AuthenticatedServiceBase} list injector
 * interfaces whose classes don't compile yet; until they do, the classes below implement the Hilt
 * entry points of those skeletons directly, and each injector joins as its class comes in.
 * {@link FragmentComponentBase} (activity-retained), {@link ListenerBase} (view model) and
 * {@link ContractBase} (view with fragment) compile and are extended.
 */
public final class PreviewedInjector
    implements SingletonComponent,
        GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        ApplicationInjector {

  private final ApplicationContextModule applicationContextModule;

  // The application's modules: one instance each, as Hilt keeps one per singleton component.
  private final CoroutineModule coroutineModule = new CoroutineModule();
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

  // The application's singletons, each built on first use.
  private final Provider<LevelRoutingLogger> levelRoutingLogger =
      single(this::createLevelRoutingLogger);
  private final Provider<Logger> logger = single(this::createLogger);
  private final Provider<DispatcherWrapper> dispatcherWrapper =
      single(() -> SettingsFactory3.provideSettings(coroutineModule));
  private final Provider<CoroutineScope> applicationScope =
      single(this::createApplicationScope);
  private final Provider<BuildConfigService> buildConfigService =
      single(() -> RepositoryFactory3.create(appConfigModule2, new AppConfig()));
  private final Provider<AppStateTracker> appStateTracker =
      single(
          () ->
              NetworkModuleBindConnectivityServiceFactory.bindConnectivityService(
                  networkModule, new AppStateMonitor()));
  private final Provider<ActivityProvider> activityProvider =
      single(() -> StorageProviderFactory.provideAppStateTracker(coreModule2));
  private final Provider<PreferenceDataStoreService> preferenceDataStoreService =
      single(this::createPreferenceDataStoreService);
  private final Provider<AppSettings> appSettings = single(this::createAppSettings);
  private final Provider<ApiEnvironmentService> apiEnvironmentService =
      single(this::createApiEnvironmentService);
  private final Provider<AppInstanceProvider> appInstanceProvider =
      single(this::createAppInstanceProvider);
  private final Provider<GemAnalyticsAppLifecycleObserver> gemAnalyticsAppLifecycleObserver =
      single(() -> GemLifecycleObserverFactory.create(contentModule));
  private final Provider<ResourceProvider> resourceProvider =
      single(
          () ->
              AnalyticsFactory2.provideAnalytics(
                  appModule, new CoreServiceImpl(applicationContext())));
  private final Provider<Cache<ViewModelBase>> viewModelCache =
      single(
          () ->
              ViewModelFactory.provideViewModel(
                  loggingModule, new KeyValueCachingService<ViewModelBase>(logger.get())));
  private final Provider<HiltWorkerFactory> hiltWorkerFactory =
      single(this::createHiltWorkerFactory);
  private final Provider<FeatureFlagService> featureFlagService =
      single(() -> ProviderFactory.createValue(new ImplBridge(), new Bitrate()));
  private final Provider<OkHttpClient> okHttpClient = single(this::createOkHttpClient);
  private final Provider<TrackingConfigurationProvider> trackingConfigurationProvider =
      single(
          () ->
              new TrackingConfigurationProvider(
                  applicationContext(), apiEnvironmentService.get()));
  private final Provider<analytics3.AnalyticsTracker> adobeTracker =
      single(this::createAdobeTracker);
  private final Provider<PageInfoTree> pageInfoTree = single(PageInfoTree::new);
  private final Provider<ContentTrackingSource> contentTrackingSource =
      single(this::createContentTrackingSource);
  private final Provider<ScreenView> historyRepository = single(HistoryRepository::new);
  private final Provider<Resettable> historySyncController =
      single(
          () ->
              new HistorySyncController(
                  contentTrackingSource.get(), historyRepository.get(), appStateTracker.get()));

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
  private final Provider<SnackbarProvider> snackbarProvider =
      single(
          () ->
              ProvideMainSnackbarQueueFactory.provideMainSnackbarQueue(
                  snackbarModule, plainSnackbar, centerTextSnackbar, topActivitySnackbar));
  private final Provider<DisplayMessageService> displayMessageService =
      single(
          () ->
              ProvideReportFactory.create(
                  networkModule, resourceProvider.get(), snackbarProvider.get()));

  // The account's listeners (AccountModule).
  private final Provider<AuthListenerRegistry> authListenerRegistry =
      single(() -> ProvideCacheStoreFactory.create(accountModule));
  private final Provider<AnalyticsSessionListener> analyticsSessionListener =
      single(() -> ProvideSyncFactory.create(accountModule, authListenerRegistry.get()));
  private final Provider<RcCallback> rcCallback = single(() -> BillingFactory.create(accountModule));
  private final Provider<UserSessionInfo> userSessionInfo = single(this::createUserSessionInfo);

  // Logstash: storage, the API client builder over the app's HTTP client, device state.
  private final Provider<LogstashStorage> logstashStorage =
      single(() -> OptionsFactory.provideOptions(logstashModule, applicationContext()));
  private final Provider<ApiServiceBuilder<ApiService>> logstashApiBuilder =
      single(
          () ->
              CacheFactory2.provideCache(
                  logstashModule,
                  ProvideLogstashApiClientBuilderFactory.provideLogstashApiClientBuilder(
                      logstashModule, okHttpClient.get())));
  private final Provider<PowerStateService> powerStateService =
      single(() -> PlayerConfigFactory.provideBatteryState(logstashModule, applicationContext()));
  private final Provider<DeviceConfigurationService> deviceConfigurationService =
      single(
          () ->
              TrackerFactory.provideTracker(
                  appModule,
                  new DeviceTypeProvider(resourceProvider.get(), logger.get(), applicationContext())));
  private final Provider<AnalyticsTracker> firebaseEventLogger =
      single(
          () -> new FirebaseEventLogger(FirebaseAnalytics.getInstance(applicationContext())));

  private PreviewedInjector(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {}

    /** Takes Hilt's application context module (the name is the first commit's). */
    public Builder activityModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public PreviewedInjector build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new PreviewedInjector(applicationContextModule);
    }
  }

  /** No module contributes the flag: Hilt's default applies (the get-context fix is off). */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * Fills the application's injected members ({@link App}'s {@code @Inject} fields), as Hilt's
   * generated application injector would. The fields whose bindings have not come into the build
   * yet (analyticsAppLifecycleObserver, imageLoader, ottGarviNixService,
   * logstashDatabaseEventService, appInitializerActivityLifeCycleTracker) join as their classes
   * compile.
   */
  @Override
  public void inject(Application application) {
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
    application.setHistoricalService(historySyncController.get());
  }

  /** A provider that builds its value once, on first use. */
  private static <T> Provider<T> single(dagger.internal.Provider<T> create) {
    return DoubleCheck.provider(create);
  }

  Context applicationContext() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  private LevelRoutingLogger createLevelRoutingLogger() {
    return LoggerFactory.create(
        loggingModule, AndroidLoggerProvider.provideAndroidLogger(loggingModule, new AndroidLogger()));
  }

  private Logger createLogger() {
    return BroadcastLoggerProvider.provideBroadcastLogger(
        loggingModule, new BroadcastLogger(levelRoutingLogger.get()));
  }

  private CoroutineScope createApplicationScope() {
    return ProvideKeyFactory.provideKey(
        coroutineModule, ProvideDefaultDispatcherFactory.provideDefaultDispatcher(coroutineModule));
  }

  private PreferenceDataStoreService createPreferenceDataStoreService() {
    return DataStoreServiceFactory.provideService(
        ContextPreferencesFactory.providePreferences(applicationContext()));
  }

  private AppSettings createAppSettings() {
    Context context = applicationContext();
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

  private ApiEnvironmentService createApiEnvironmentService() {
    return AuthTokenProviderFactory.provideApiEnvironmentService(
        coreModule2, new EnvironmentManager(buildConfigService.get(), appSettings.get()));
  }

  private AppInstanceProvider createAppInstanceProvider() {
    return ProvideAppInstanceProviderFactory.provideAppInstanceProvider(
        snackbarModule, new AppInstanceIdRepository(appSettings.get()));
  }

  /**
   * The app's HTTP client: offline, user-agent and device-id interceptors over a response cache
   * (NetworkCacheModule).
   */
  private OkHttpClient createOkHttpClient() {
    Context context = applicationContext();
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
    TrackingConfigurationProvider configuration = trackingConfigurationProvider.get();
    OkHttpClient metrikClient =
        ProvideOkHttpClientFactory.provideOkHttpClient(
            analyticsModule2,
            StringBoundProviderFactory.provideUserAgentInterceptor(
                analyticsModule2, StringFactory.provideString(analyticsModule2)));
    return AdobeTrackingFactory.provideAdobeTrackingAnalytics(
        analyticsModule2,
        ProvideAdobeTrackingConfigFactory.provideAdobeTrackingConfig(analyticsModule2, configuration),
        ProvideTrackingApiFactory.provideTrackingApi(analyticsModule2, metrikClient, configuration),
        ProvideAnalyticsIdsServiceFactory.provideAnalyticsIdsService(
            analyticsModule2, applicationContext(), logger.get()),
        logger.get());
  }

  /**
   * The one content tracking source (TrackingModule): actions to the Adobe tracker, the lifecycle
   * tracker, and the in-memory page tree.
   */
  private ContentTrackingSource createContentTrackingSource() {
    return ProvideTrackingCoordinatorFactory.provideTrackingCoordinator(
        trackingModule,
        ProvideActionListenerFactory.provideTracker(trackingModule, new Tracker(adobeTracker.get())),
        ProvideLifecycleTrackerFactory.provideLifecycleTracker(trackingModule),
        ProvideContentMetaFactory.provideContentMeta(trackingModule, pageInfoTree.get()));
  }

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

  /** No worker of the app has an assisted factory yet: the map is empty. */
  private HiltWorkerFactory createHiltWorkerFactory() {
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workers =
        Collections.emptyMap();
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      private SavedStateHandleHolder savedStateHandleHolder;

      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
      }

      @Override
      public ActivityRetainedC build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedC(savedStateHandleHolder);
      }
    };
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      private Service service;

      @Override
      public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
      }

      @Override
      public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceC();
      }
    };
  }

  /**
   * The view-model keys and providers of every {@code @HiltViewModel} class that has come into the
   * build (Hilt's {@code @HiltViewModelMap.KeySet} and {@code @HiltViewModelMap}).
   */
  Map<Class<?>, Boolean> viewModelKeys() {
    return Collections.emptyMap();
  }

  /** Activity-retained component: lives as long as the activity's retained view model. */
  final class ActivityRetainedC extends FragmentComponentBase {
    private final SavedStateHandleHolder savedStateHandleHolder;
    private final Provider<ActivityRetainedLifecycle> lifecycleProvider =
        DoubleCheck.provider(
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                .create());

    ActivityRetainedC(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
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
          return new ActivityC(ActivityRetainedC.this, activity);
        }
      };
    }

    ViewModelComponentBuilder viewModelComponentBuilder() {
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
          Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
          Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
          return new ViewModelC(savedStateHandle);
        }
      };
    }
  }

  /** View-model component: one per Hilt view model, with its saved state. */
  final class ViewModelC extends ListenerBase {
    private final SavedStateHandle savedStateHandle;

    ViewModelC(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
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
          DefaultViewModelFactories.ActivityEntryPoint,
          FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          ViewComponentManager.ViewComponentBuilderEntryPoint,
          GeneratedComponent {
    final ActivityRetainedC retained;
    final Activity activity;

    ActivityC(ActivityRetainedC retained, Activity activity) {
      this.retained = retained;
      this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          viewModelKeys(), retained.viewModelComponentBuilder());
    }

    /** SplashScreenActivity has no injected members. */
    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {}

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
          return new FragmentC(ActivityC.this, fragment);
        }
      };
    }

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
          return new ViewC();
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
          DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
          GeneratedComponent {
    final ActivityC activityC;
    final Fragment fragment;

    FragmentC(ActivityC activityC, Fragment fragment) {
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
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
          return new ViewWithFragmentC();
        }
      };
    }
  }

  /** View component ({@code ViewBase}: its view injectors join as the views compile). */
  final class ViewC implements ViewComponent, GeneratedComponent {}

  /** View-with-fragment component. */
  final class ViewWithFragmentC extends ContractBase {}

  /**
   * Service component ({@code AuthenticatedServiceBase}: the authenticator service's injector
   * joins when it compiles).
   */
  final class ServiceC implements ServiceComponent, GeneratedComponent {}
}
