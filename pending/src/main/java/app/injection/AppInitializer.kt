/*
 * Hands a set of dependency-injected services to the App object during startup. The companion's
 * initialize starts Firebase, then gets an AppInitializer from the dependency graph through the
 * AppComponent entry-point interface, and calls registerServices on it. registerServices pushes
 * each constructor parameter into the application through a matching setter. The class keeps no
 * state of its own beyond those references.
 */
package app.injection

import dagger.hilt.EntryPoints
import settings2.AppSettings
import com.google.firebase.FirebaseApp
import entrypoints.ComponentEntryPoint
/**
 * Passes the injected services to the [App]
 */
class AppInitializer(
    private val topActivityService: app.lifecycle2.ActivityProvider,
    private val preferences: AppSettings,
    private val ottCrashlyticsService: callbacks.CrashlyticsService,
    private val historicalService: app.analytics7.Resettable,
    private val analyticsService: app.analytics7.ContentTrackingSource,
    private val logstashDatabaseEventService: analytics.LogstashDispatcher,
    private val appInitializerActivityLifeCycleTracker: initialization.AppInitializerActivityLifeCycleTracker,
    private val appInstanceIdRepository: app.instance.AppInstanceProvider,
    private val workerFactory: work.WorkerFactory,
    private val availableCoroutineScopes: app.functional.DispatcherWrapper,
    private val logger: logging.Logger,
    private val buildConfigurationService: config.BuildConfigService,
    private val appStateService: app.lifecycle2.AppStateTracker,
    private val analyticsAppLifecycleObserver: app.analytics2.AnalyticsLifecycleObserver,
    private val gemAnalyticsAppLifecycleObserver: inject.LazyValue<gem.GemAnalyticsAppLifecycleObserver>,
    private val environmentService: environment.ApiEnvironmentService,
    private val mockSwitchRepository: mock.MockCallRecorder,
    private val okHttpClientRemote: network.RemoteHttpClient,
) {

    /**
     * initialize looks this interface up with EntryPoints.get on the application. appInitializer()
     * then returns an instance whose constructor parameters are all supplied by the graph, so no
     * caller builds AppInitializer by hand.
     */
    @ComponentEntryPoint
    interface AppComponent {
        fun appInitializer(): AppInitializer
    }

    /**
     * Makes one setter call per constructor parameter, in declaration order. A new constructor
     * parameter reaches the App only if a matching setter call is added here.
     */
    fun registerServices(application: App) {
        application.setTopActivityService(topActivityService)
        application.setPreferences(preferences)
        application.setOttCrashlyticsService(ottCrashlyticsService)
        application.setHistoricalService(historicalService)
        application.setAnalyticsService(analyticsService)
        application.setLogstashDatabaseEventService(logstashDatabaseEventService)
        application.setAppInitializerActivityLifeCycleTracker(appInitializerActivityLifeCycleTracker)
        application.setAppInstanceIdRepository(appInstanceIdRepository)
        application.setWorkerFactory(workerFactory)
        application.setAvailableCoroutineScopes(availableCoroutineScopes)
        application.setLogger(logger)
        application.setBuildConfigurationService(buildConfigurationService)
        application.setAppStateService(appStateService)
        application.setAnalyticsAppLifecycleObserver(analyticsAppLifecycleObserver)
        // Passes the LazyValue wrapper itself rather than an observer. This method reads no value
        // out of it.
        application.setGemAnalyticsAppLifecycleObserver(gemAnalyticsAppLifecycleObserver)
        application.setEnvironmentService(environmentService)
        application.setMockSwitchRepository(mockSwitchRepository)
        application.setOkHttpClientRemote(okHttpClientRemote)
    }

    companion object {

        /**
         * Initializes the Application
         */
        fun initialize(application: App) {
            // Firebase is set up before the entry point is resolved. The default Firebase app
            // therefore already exists while the injected services are being built.
            FirebaseApp.initializeApp(application)
            EntryPoints.get(application, AppComponent::class.java)
                .appInitializer().apply {
                    registerServices(application)
                }
        }

    }
}
