package app.di

import android.content.Context
import android.net.ConnectivityManager
import connectivity.ConnectionStatusService
import app.lifecycle.AppStateMonitor
import app.lifecycle2.ActivityProvider
import app.lifecycle2.AppStateTracker
import logging.Logger
import app.resources2.ResourceProvider
import app.snackbar.SnackbarPresenter
import app.snackbar.api.Snackbar2
import messages.DisplayMessageService
import app.ui.snackbar.SnackbarProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import network2.NetworkStatusService

@Module
class NetworkModule {
    /**
     * If getSystemService returns null, the non-null cast throws when this singleton is first
     * created.
     */
    @Singleton
    @Provides
    fun createConnectionStatusService(
        @ApplicationContext appContext: Context,
        loggerService: Logger
    ): ConnectionStatusService =
        NetworkStatusService(
            connectivityManager = appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager,
            logger = loggerService
        )

    @Singleton
    @Provides
    fun createSnackbar(
        topActivityService: ActivityProvider,
        resourcesService: ResourceProvider
    ): Snackbar2 = SnackbarPresenter(
        activityProvider = topActivityService,
        resourceProvider = resourcesService,
        snackbarLayout = R.layout.snackbar_grid
    )

    @Singleton
    @Provides
    @CenterText
    fun createSnackbarAlternate(
        topActivityService: ActivityProvider,
        resourcesService: ResourceProvider
    ): Snackbar2 = SnackbarPresenter(
        activityProvider = topActivityService,
        resourceProvider = resourcesService,
        snackbarLayout = R.layout.snackbar_grid
    )

    /**
     * This SnackbarPresenter comes from app.ui2 and is a different class from the app.snackbar one
     * used above.
     */
    @Singleton
    @Provides
    fun createResourceSnackbar(
        resourceService: ResourceProvider,
        snackbarMessageProvider: SnackbarProvider
    ): DisplayMessageService = app.ui2.SnackbarPresenter(
        resourceProvider = resourceService,
        snackbarProvider = snackbarMessageProvider
    )

    @Singleton
    @Provides
    @TopActivity
    fun createTopActivityToast(
        topActivityService: ActivityProvider,
        resourcesService: ResourceProvider
    ): Snackbar2 = SnackbarPresenter(
        activityProvider = topActivityService,
        resourceProvider = resourcesService,
        snackbarLayout = R.layout.cast_snackbar_amber
    )

    @Provides
    @Singleton
    fun bindSnackbarService(
        service: app.ui2.SnackbarPresenter
    ): DisplayMessageService = service

    @Provides
    @Singleton
    fun bindAppStateTracker(service: AppStateMonitor): AppStateTracker = service
}
