/*
 * Supplies core app services: interface bindings, a cast receiver repository whose default depends
 * on the build type, a client-key header interceptor and a JSON mapper. The activity tracker is
 * held in a field, so the module hands out that one instance rather than a new one on each call.
 */
package app.di

import javax.inject.Named
import environment.ApiEnvironmentService
import config.BuildConfigService
import app.environment2.EnvironmentManager
import app.lifecycle.CurrentActivityTracker
import app.lifecycle2.ActivityProvider
import app.network.interceptors.AuthorizationInterceptor
import app.playservices.GooglePlayAvailabilityChecker
import serialization.SerializationService
import settings2.AppSettings
import cast.CastReceiver
import cast.CastReceiverRepository
import cast.CastReceivers
import cast.DefaultCastReceiverRepository
import dialog.DialogDismissHandler
import json.GsonJsonMapper
import notifications.AndroidNotificationService
import okhttp3.Interceptor

class CoreModule2 {
    fun provideConsentRepository(service: AndroidNotificationService): AndroidNotificationService = service

    fun provideConsentManager(
        appPreferences: AppSettings,
        buildConfigurationService: BuildConfigService,
    ): CastReceiverRepository {
        val availableCastReceivers = listOf<CastReceiver>(
            CastReceivers.dev,
            CastReceivers.qa,
            CastReceivers.staging,
            CastReceivers.prod,
        )
        // A release build defaults to the prod receiver; any other build defaults to dev. All four
        // receivers are still passed in the list either way.
        val defaultCastReceiver = when {
            buildConfigurationService.isReleaseBuild -> CastReceivers.prod
            else -> CastReceivers.dev
        }
        return DefaultCastReceiverRepository(
            availableCastReceivers,
            defaultCastReceiver,
            appPreferences
        )
    }

    @Named("ClientKeyInterceptor")
    fun provideHeaderInterceptor(service: ApiEnvironmentService): Interceptor {
        // Both arguments are lambdas, so clientKey2 is read from the ApiEnvironmentService when
        // the lambda is invoked, not captured once when the interceptor is built.
        return AuthorizationInterceptor(
            { "client-key" },
            { service.clientKey2 },
        )
    }

    fun provideApiEnvironmentService(service: EnvironmentManager): ApiEnvironmentService = service

    fun provideAnalyticsService(service: GooglePlayAvailabilityChecker): DialogDismissHandler = service

    fun provideErrorReporter(): SerializationService = GsonJsonMapper()

    /**
     * Created along with the module instance, so a second module instance would hold its own
     * tracker.
     */
    private val appStateTracker = CurrentActivityTracker()

    /**
     * Returns the module's one CurrentActivityTracker: App registers it, and the others read it.
     */
    fun provideAppStateTracker(): ActivityProvider = appStateTracker
}
