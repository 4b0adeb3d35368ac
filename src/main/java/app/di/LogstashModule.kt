/*
 * Wires the logstash event pipeline: storage, batching, dispatch, an API client built on OkHttp, a
 * sender with a configured interval, WorkManager scheduling and device power checks.
 * createLogstashInfoProvider returns a lambda rather than a value, and createLogstashService hands
 * that lambda to LogstashService. As a result, the app, device, user and context fields are
 * gathered again each time it is invoked. The ServiceFactory from provideLogstashApiClientBuilder
 * is what provideLogstashSink exposes as the ApiServiceBuilder type that createLogstashService
 * takes.
 */
package app.di

import android.content.Context
import android.os.Build
import androidx.work.WorkManager
import app.analytics15.LogstashInitializerService
import app.analytics15.LogstashWorkScheduler
import app.analytics15.UserIdProvider
import app.analytics15.UserLabelProvider
import app.analytics15.UserTierAttributes
import app.logstash.AccountLogstashSender
import app.authentication.IsLoggedIn
import environment.ApiEnvironmentService
import config.BuildConfigService
import config.DeviceConfigurationService
import app.instance.AppInstanceProvider
import app.lifecycle2.AppStateTracker
import logging.Logger
import app.logstash3.LogstashService
import app.logstash3.EventStore
import app.logstash3.LogstashSender
import logstash.service.LogstashIntervalService
import logstash.service.LogstashEventService
import app.logstash.LogstashStorage
import app.api3.ApiService
import app.network.ServiceFactory
import app.sync.SyncTask
import app.sync.WorkScheduler
import app.ui.state.ScreenView
import logstash.dispatch.LogstashDispatcher
import logstash.LogstashBatcher
import logstash.batch.LogstashBatchService
import logstash.database.DatabaseEventLogger
import logstash.LogstashApiBuilder
import settings2.AppSettings
import account2.AccountEventSender
import apibuilder.ApiServiceBuilder
import device.DeviceInfo
import device.power.PowerStateService
import device.power.PowerStateChecker
import okhttp3.OkHttpClient
import com.syvetro.fx.logstash.models.DefaultLogstashInfo
import com.syvetro.fx.logstash.models.LogstashAction

internal class LogstashModule {

    fun createLogstashInfoProvider(
        context: Context,
        apiEnvironmentService: ApiEnvironmentService,
        getUserSubscriptionPlan: UserLabelProvider,
        deviceConfigurationService: DeviceConfigurationService,
        preferences: AppSettings,
        appInstanceIdRepository: AppInstanceProvider,
        buildConfigurationService: BuildConfigService,
        powerStateServiceInterface: PowerStateService,
        appStateServiceInterface: AppStateTracker,
        getUserId: UserIdProvider,
        historyRepository: ScreenView,
        isUserLoggedIn: IsLoggedIn,
        getUserExtendedInfo: UserTierAttributes
    ): () -> DefaultLogstashInfo {
        // Everything inside the lambda runs on each invocation, so timestamp, login, power and
        // foreground state reflect the moment the info is built. When DeviceInfo.isFireTv(context)
        // is true, the device type is "FIRE_TV" instead of the configured type.
        return {
            // app
            val userAgent = buildConfigurationService.getUserAgent()
            val appVersion = buildConfigurationService.getVersionName()
            val appName = buildConfigurationService.getAppName()
            val appEnv = apiEnvironmentService.currentEnvironment.name

            // device
            val deviceType =
                if (DeviceInfo.isFireTv(context)) "FIRE_TV" else deviceConfigurationService.getDeviceType().toString()
            val osVersion = Build.VERSION.RELEASE
            // Whole seconds since the epoch, truncated: 1_700_000_123_999 ms becomes "1700000123".
            val deviceTimestamp = (System.currentTimeMillis() / 1000).toString()
            // A missing session id or app instance id becomes an empty string, while userId and
            // subscriptionPlan below stay null when logged out.
            val sessionId = preferences.sessionId.value.orEmpty()
            val deviceId = appInstanceIdRepository.getAppInstanceId().orEmpty()
            // Joins device and brand with a bar and the rest with underscores: DEVICE "d1", BRAND
            // "b", MANUFACTURER "m", MODEL "x9" gives "d1|b_m_x9".
            val deviceHardwareName =
                "${Build.DEVICE}|${Build.BRAND}_${Build.MANUFACTURER}_${Build.MODEL}"

            // user
            val userId = getUserIdIfLoggedIn(isUserLoggedIn, getUserId)
            val subscriptionPlan = getSubscriptionPlanIfLoggedIn(isUserLoggedIn, getUserSubscriptionPlan)

            // action
            val logstashScreenViewData: List<String> = emptyList()
            // The action carries the current screen title from ScreenView and a screen view data
            // list that is always empty.
            val action = LogstashAction(historyRepository.getTitle(), logstashScreenViewData)

            // context
            val isDeviceIdle = powerStateServiceInterface.isDeviceIdle()
            val isIgnoringBatteryOptimizations = powerStateServiceInterface.isIgnoringBatteryOptimizations()
            val isBackgroundRestricted = powerStateServiceInterface.isBackgroundRestricted()
            val isAppRunningInForeground = appStateServiceInterface.isAppActive()

            // Arguments are positional, so their order must match the DefaultLogstashInfo
            // constructor; the user tier attributes are fetched last, while the object is being
            // built.
            DefaultLogstashInfo(
                userAgent,
                osVersion!!,
                appVersion,
                appName,
                appEnv,
                isAppRunningInForeground,
                isDeviceIdle,
                isIgnoringBatteryOptimizations,
                isBackgroundRestricted,
                deviceHardwareName,
                deviceTimestamp,
                deviceId,
                deviceType,
                sessionId,
                userId,
                subscriptionPlan,
                action,
                getUserExtendedInfo.getUserTierAttributes(),
            )
        }
    }

    fun provideLogstashStorage(context: Context): LogstashStorage {
        return EventStore(context)
    }

    fun provideLogstashDelegate(service: AccountLogstashSender): AccountEventSender = service

    fun provideLogstashSink(
        logstashDynamicApiServiceBuilder: ServiceFactory<ApiService>
    ): ApiServiceBuilder<ApiService> = logstashDynamicApiServiceBuilder

    fun provideLogstashDispatcher(service: DatabaseEventLogger): LogstashDispatcher = service

    fun provideLogstashBatcher(service: LogstashBatchService): LogstashBatcher = service

    fun provideLogstashApiClientBuilder(okHttpClient: OkHttpClient): ServiceFactory<ApiService> {
        return LogstashApiBuilder(okHttpClient)
    }

    fun provideLogstashInitializer(logstashInitializerService: LogstashInitializerService): SyncTask =
        logstashInitializerService

    fun provideLogstashSender(
        logstashService: LogstashEventService,
        preferences: AppSettings
    ): LogstashIntervalService {
        // The clock is a lambda returning the current time in milliseconds. The send interval from
        // preferences is set inside apply before the sender is returned, so callers never receive
        // a sender without an interval set.
        return LogstashSender(
            logstashService,
            { System.currentTimeMillis() })
            .apply {
                setSendInterval(preferences.logstashUploadInterval.getLogstashUploadInterval())
            }
    }

    fun createLogstashService(
        appContext: Context,
        defaultLogstashInfoProvider: () -> DefaultLogstashInfo,
        logstashApiService: ApiServiceBuilder<ApiService>,
        logger: Logger,
    ): LogstashEventService {
        // Builds its own EventStore from appContext instead of taking the LogstashStorage from
        // provideLogstashStorage.
        return LogstashService(
            defaultLogstashInfoProvider,
            logstashApiService,
            EventStore(appContext),
            logger,
        )
    }

    /**
     * Scheduling goes through the WorkManager instance obtained from the application context.
     */
    fun provideWorkScheduler(appContext: Context): WorkScheduler {
        return LogstashWorkScheduler(WorkManager.getInstance(appContext))
    }

    fun provideBatteryState(appContext: Context): PowerStateService = PowerStateChecker(appContext)

    /**
     * Returns null when logged out, so the provider's getUserId is not called in that case.
     */
    private fun getUserIdIfLoggedIn(
        isLoggedIn: IsLoggedIn,
        userIdProvider: UserIdProvider
    ): String? {
        return if (isLoggedIn.isLoggedIn()) {
            userIdProvider.getUserId()
        } else {
            null
        }
    }

    /**
     * Same login check as getUserIdIfLoggedIn, applied to the user label that becomes the
     * subscription plan.
     */
    private fun getSubscriptionPlanIfLoggedIn(
        isLoggedIn: IsLoggedIn,
        userLabelProvider: UserLabelProvider
    ): String? {
        return if (isLoggedIn.isLoggedIn()) {
            userLabelProvider.getUserLabel()
        } else {
            null
        }
    }
}
