/*
 * Handles connectivity and user messaging. It wraps the system ConnectivityManager in
 * NetworkStatusService and builds three app.snackbar.SnackbarPresenter singletons. These differ
 * only in the qualifier used to request them and the view id they attach to. DisplayMessageService
 * resolves to the resource-based app.ui2.SnackbarPresenter, and AppStateTracker resolves to
 * AppStateMonitor.
 */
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
import app.snackbar.SnackbarService
import messages.DisplayMessageService
import app.snackbar.SnackbarProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import network2.NetworkStatusService

@Module
class NetworkModule {
    /**
     * Looks up the connectivity service through the application context, so this singleton holds
     * no Activity reference.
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
    ): SnackbarService = SnackbarPresenter(
        topActivityService = topActivityService,
        resourcesService = resourcesService,
        associatesViewId = R.id.snackbar_grid
    )

    @Singleton
    @Provides
    @CenterText
    fun createSnackbarAlternate(
        topActivityService: ActivityProvider,
        resourcesService: ResourceProvider
    ): SnackbarService = SnackbarPresenter(
        topActivityService = topActivityService,
        resourcesService = resourcesService,
        associatesViewId = R.id.snackbar_grid
    )

    /**
     * The fully qualified name is needed because app.snackbar.SnackbarPresenter is also imported.
     * This presenter takes a message provider instead of an activity provider.
     */
    @Singleton
    @Provides
    fun createResourceSnackbar(
        resourceService: ResourceProvider,
        snackbarMessageProvider: SnackbarProvider
    ): app.ui2.SnackbarPresenter = app.ui2.SnackbarPresenter(
        resourceService = resourceService,
        snackbarMessageProvider = snackbarMessageProvider
    )

    /**
     * Unlike the other two presenters, this one attaches to cast_snackbar_amber instead of
     * snackbar_grid.
     */
    @Singleton
    @Provides
    @TopActivity
    fun createTopActivityToast(
        topActivityService: ActivityProvider,
        resourcesService: ResourceProvider
    ): SnackbarService = SnackbarPresenter(
        topActivityService = topActivityService,
        resourcesService = resourcesService,
        associatesViewId = R.id.cast_snackbar_amber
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
