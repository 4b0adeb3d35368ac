/*
 * Wires the mandatory-update flow. MandatoryUpdateUIManager is built from navigation, resources,
 * configuration, the AppUpdateProvider, logging, device configuration, the application scope and
 * the context. It is then exposed as MandatoryUpdateCallbacks, which feed MandatoryUpdateChecker
 * together with a SharedPreferences-backed UpdateStore. Other methods only return their argument
 * under an interface type, for the easter-egg trigger and the update services.
 */
package app.di

import android.content.Context
import app.navigation5.NavigationService
import app.resources2.ResourceProvider
import app.update.EasterEggUpdateTrigger
import appconfiguration.ApiConfigurationProvider
import appupdate.AppUpdateService
import appupdate.MandatoryUpdateService
import appupdate.MandatoryUpdateUIManager
import dateprovider.DateNowProvider
import config.DeviceConfigurationService
import kotlinx.coroutines.CoroutineScope
import logging.EventLogger
import logging.Logger
import mandatoryupdate.MandatoryUpdateCallbacks
import mandatoryupdate.MandatoryUpdateChecker
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig
import easteregg.UpdateEasterEgg
import appupdateapi.AppUpdateProvider
import updateprovider.MandatoryUpdateProvider
import app.update3.SharedPrefsUpdateStore
import app.update3.UpdateStore

class MandatoryUpdateModule {

    /**
     * EasterEggUpdateTrigger is returned unchanged as the UpdateEasterEgg.
     */
    fun bindMandatoryUpdateStore(service: EasterEggUpdateTrigger): UpdateEasterEgg {
        return service
    }

    fun bindMandatoryUpdateCallbacks(service: MandatoryUpdateUIManager): MandatoryUpdateCallbacks {
        return service
    }

    fun provideMandatoryUpdateManager(
        mandatoryUpdateCallbacks: MandatoryUpdateCallbacks,
        mandatoryUpdateStatusManager: UpdateStore,
        logger: Logger
    ): MandatoryUpdateChecker {
        // The checker gets a DateNowProvider created here rather than an injected one, so its
        // clock cannot be replaced through this module's parameters.
        return MandatoryUpdateChecker(
            logger = logger,
            mandatoryUpdateCallbacks = mandatoryUpdateCallbacks,
            mandatoryUpdateStatusManager = mandatoryUpdateStatusManager,
            dateNowProvider = DateNowProvider()
        )
    }

    /**
     * MandatoryUpdateService is exposed as the MandatoryUpdateProvider without wrapping.
     */
    fun bindAppUpdateService(service: MandatoryUpdateService): MandatoryUpdateProvider {
        return service
    }

    /**
     * The update status is stored through SharedPrefsUpdateStore, built from the given application
     * context.
     */
    fun provideMandatoryUpdateStatusManager(appContext: Context): UpdateStore {
        return SharedPrefsUpdateStore(appContext)
    }

    /**
     * The same AppUpdateService is used as AppUpdateProvider and is handed to
     * MandatoryUpdateUIManager below.
     */
    fun bindTouTvAppUpdateService(service: AppUpdateService): AppUpdateProvider {
        return service
    }

    fun provideMandatoryUpdateService(
        resourcesService: ResourceProvider,
        navigationService: NavigationService,
        appMandatoryUpdateConfigProvider: ApiConfigurationProvider<AppMandatoryUpdateConfig?>,
        touTvAppUpdateService: AppUpdateProvider,
        eventLoggerService: EventLogger,
        deviceConfigurationService: DeviceConfigurationService,
        @ApplicationScope applicationScope: CoroutineScope,
        applicationContext: Context
    ): MandatoryUpdateUIManager {
        // The arguments are positional, so their order must match the MandatoryUpdateUIManager
        // constructor exactly. Swapping two parameters of compatible types would compile but wire
        // them wrongly.
        return MandatoryUpdateUIManager(
            resourcesService,
            navigationService,
            appMandatoryUpdateConfigProvider,
            touTvAppUpdateService,
            eventLoggerService,
            deviceConfigurationService,
            applicationScope,
            applicationContext
        )
    }

}
