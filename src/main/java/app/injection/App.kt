/*
 * Starts the application process: on creation it initializes Firebase, keeps itself for static
 * lookup, attaches analytics observers to the process lifecycle and activity callbacks, then runs
 * a fixed sequence of startup steps. The steps share the injected settings store. The first-launch
 * flag is derived from the stored instance ID before a missing ID is fetched from Firebase
 * Installations, and each process start writes a new session ID. A database-size event is sent in
 * the background at most once per day, and WorkManager gets a configuration that builds workers
 * through the injected Hilt factory.
 */
package app.injection

import androidx.hilt.work.HiltWorkerFactory
import dagger.Lazy
import okhttp3.OkHttpClient
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.analytics2.AnalyticsLifecycleObserver
import app.analytics7.ContentTrackingSource
import app.analytics7.Resettable
import app.common2.randomUuid
import environment.ApiEnvironmentService
import config.BuildConfigService
import dispatchers.DispatcherWrapper
import lifecycle.GemAnalyticsAppLifecycleObserver
import app.instance.AppInstanceProvider
import app.lifecycle2.ActivityProvider
import app.lifecycle2.AppStateTracker
import logging.Logger
import logstash.dispatch.LogstashDispatcher
import app.tasks.toDeferred
import callbacks.ServiceInitializer
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.syvetro.fx.logstash.database.models.DatabaseEvent
import device.DeviceInfo
import initialization.AppInitializerActivityLifeCycleTracker
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mock.MockCallRecorder
import settings2.AppSettings
import java.util.Calendar

open class App : Application(), Configuration.Provider {

    companion object {
        private var instance: App? = null
        /**
         * Throws a NullPointerException if called before onCreate has assigned the instance.
         */
        fun requireInstance(): App = instance!!
    }

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var availableCoroutineScopes: DispatcherWrapper

    @Inject
    lateinit var networkMonitor: BuildConfigService

    @Inject
    lateinit var appStateService: AppStateTracker

    @Inject
    lateinit var analyticsAppLifecycleObserver: AnalyticsLifecycleObserver

    @Inject
    lateinit var gemAnalyticsAppLifecycleObserver: Lazy<GemAnalyticsAppLifecycleObserver>

    @Inject
    lateinit var remoteConfigService: ApiEnvironmentService

    @Inject
    lateinit var imageLoader: MockCallRecorder

    @Inject
    lateinit var adsService: OkHttpClient

    @Inject
    lateinit var topActivityService: ActivityProvider

    @Inject
    lateinit var preferences: AppSettings

    @Inject
    lateinit var ottCrashlyticsService: ServiceInitializer

    @Inject
    lateinit var historicalService: Resettable

    @Inject
    lateinit var analyticsService: ContentTrackingSource

    @Inject
    lateinit var logstashDatabaseEventService: LogstashDispatcher

    @Inject
    lateinit var appInitializerActivityLifeCycleTracker: AppInitializerActivityLifeCycleTracker

    @Inject
    lateinit var appInstanceIdRepository: AppInstanceProvider

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * If the app has never launched before, the App instance ID should be empty.
     * Otherwise, there is no way for the app to have a valid instance IF to be empty.
     */
    private fun syncInstanceIdFlag() {
        // True when no instance ID is stored yet. This must run before fetchInstanceId, which
        // stores the ID and would otherwise make a real first launch read as not first.
        val isTruly = appInstanceIdRepository.getAppInstanceId().isNullOrEmpty()
        preferences.appFirstLaunch.setValue(isTruly)
    }

    private fun fetchInstanceId() {
        if (appInstanceIdRepository.getAppInstanceId().isNullOrEmpty()) {
            // Blocks the calling thread until the Firebase Installations task completes, so the ID
            // is stored before the later steps in onCreate run. A null ID leaves the store empty,
            // and any failure is logged under the tag "APP" and swallowed so startup continues.
            runBlocking {
                val instanceId = FirebaseInstallations.getInstance().getId()
                    .toDeferred()
                try {
                    instanceId
                        .await()?.let {
                            appInstanceIdRepository.setAppInstanceId(it)
                        }
                } catch (throwable: Throwable) {
                    logger.log("APP", throwable)
                }
            }
        }
    }

    /**
     * Should occur after syncInstanceIdFlag() will be called before recording the first app start.
     */
    private fun recordAppStartTime() {
        // A fresh random UUID is written on every process start, so one session ID spans one
        // process lifetime.
        preferences.sessionId.setValue(randomUuid())
    }

    private fun initializeMobileAds() {
        /**
         * Initialize admob SDK.
         */
        MobileAds.initialize(this)
    }

    private fun initCrashlytics() {
        ottCrashlyticsService.initService()
    }

    private fun sendDatabaseSize() {
        // Runs on the scope from DispatcherWrapper, so onCreate does not wait for the file check
        // or the send.
        availableCoroutineScopes.getCoroutineScope().launch {
            val lastSent = preferences.logstashDatabaseTimestamp.value
            val now = Calendar.getInstance().timeInMillis

            // at most once a day
            if (lastSent == null || now - lastSent > 86_400_000L) {
                val databaseFile = applicationContext.getDatabasePath("ott.db")
                // File.length() returns 0 when the file does not exist, so a missing database is
                // reported as size 0.
                val sizeBytes = databaseFile.length()

                logstashDatabaseEventService.sendSingleEvent(
                    DatabaseEvent(databaseSize = sizeBytes)
                )

                // Stores the time read before the send, and only after sendSingleEvent returns.
                preferences.logstashDatabaseTimestamp.setValue(now)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The fields are injected by InjectableActivity before this runs. Firebase is started
        // before any call below uses it.
        FirebaseApp.initializeApp(this)
        instance = this

        // Analytics
        ProcessLifecycleOwner.get().lifecycle.addObserver(analyticsAppLifecycleObserver)
        // Because the observer is wrapped in Lazy, it is only created when this check passes.
        if(DeviceInfo.isGemApp()){
            ProcessLifecycleOwner.get().lifecycle.addObserver(gemAnalyticsAppLifecycleObserver.get())
        }

        // Runs on every process start, before any activity callback is registered here.
        historicalService.reset()
        // register activity callbacks
        registerActivityLifecycleCallbacks(topActivityService)
        registerActivityLifecycleCallbacks(analyticsService)
        registerActivityLifecycleCallbacks(appStateService)

        // Register service activity later for init app
        Handler(Looper.getMainLooper()).post {
            // Posting defers registration to a later main-looper message, after onCreate returns,
            // so activity events dispatched before that message runs are not seen by this tracker.
            registerActivityLifecycleCallbacks(appInitializerActivityLifeCycleTracker)
        }

        syncInstanceIdFlag()
        fetchInstanceId()
        recordAppStartTime()
        initCrashlytics()
        sendDatabaseSize()
        initializeMobileAds()
    }

    /**
     * WorkManager reads this when it initializes, so workers are built by HiltWorkerFactory and
     * can receive injected dependencies. workerFactory must already be injected at that point.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
