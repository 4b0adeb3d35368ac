/*
 * Builds three SnackbarPresenter variants: unqualified, @ConfirmDialog and @ErrorDialog. All three
 * take the same top-activity and resource providers and differ only in the integer passed as the
 * third argument. None is scoped, so each injection gets a new presenter.
 */
package app.di

import app.lifecycle2.ActivityProvider
import app.resources2.ResourceProvider
import app.snackbar.SnackbarPresenter
import app.snackbar.SnackbarService
import dagger.Module
import dagger.Provides

@Module
@Suppress("UnusedPrivateMember")
class DialogServiceModule {
    @Provides
    fun provideDialogService(
        topActivityService: ActivityProvider,
        resourcesService: ResourceProvider
    ): SnackbarService {
        return SnackbarPresenter(
            topActivityService,
            resourcesService,
            2131428491
        )
    }

    @Provides
    @ConfirmDialog
    fun provideConfirmDialogService(
        topActivityService: ActivityProvider,
        resourcesService: ResourceProvider
    ): SnackbarService {
        return SnackbarPresenter(
            topActivityService,
            resourcesService,
            2131428166
        )
    }

    @Provides
    @ErrorDialog
    fun provideErrorDialogService(
        topActivityService: ActivityProvider,
        resourcesService: ResourceProvider
    ): SnackbarService {
        return SnackbarPresenter(
            topActivityService,
            resourcesService,
            2131427433
        )
    }
}
