/*
 * Provides the overlay controller and the toaster. The controller is application scoped and wraps
 * a SwipeRefreshIndicatorService built around the activity busy-indicator service, with both
 * layers given the same logger. Toaster is bound to ToastService with activity scope.
 */
package app.di

import logging.Logger
import busyindicator.ActivityBusyIndicatorService
import busyindicator.BusyIndicatorController
import busyindicator.SwipeRefreshIndicatorService
import app.overlay.OverlayController
import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.ActivityScoped
import ui.toast.ToastService
import ui.toast.Toaster

@Module
@Suppress("UnusedPrivateMember")
class BusyIndicatorModule {
    @Provides
    @ApplicationScope
    fun provideBusyIndicatorService(
        busyIndicatorViewService: ActivityBusyIndicatorService,
        logger: Logger
    ): OverlayController {
        val indicatorService = SwipeRefreshIndicatorService(
            busyIndicatorViewService,
            logger
        )
        return BusyIndicatorController(indicatorService, logger)
    }

    @Provides
    @ActivityScoped
    fun bindBusyIndicator(service: ToastService): Toaster {
        return service
    }
}
