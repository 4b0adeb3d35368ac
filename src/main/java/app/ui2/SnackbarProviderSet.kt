package app.ui2

import javax.inject.Provider
import app.snackbar.SnackbarProvider
import app.snackbar.SnackbarService

/**
 * Default implementation of [SnackbarProvider] that supplies each of the
 * available snackbar instances from its own provider.
 */
class SnackbarProviderSet(
    private val mainSnackbarMessageProvider: Provider<SnackbarService>,
    private val fullScreenMainActivitySnackBarProvider: Provider<SnackbarService>,
    private val fullScreenSnackbarMessageProvider: Provider<SnackbarService>
) : SnackbarProvider {

    /**
     * Each getter asks its provider again on every call and keeps nothing here. SnackbarPresenter
     * fetches one for each message shown.
     */
    override fun getFullScreenMainActivitySnackbar() = fullScreenMainActivitySnackBarProvider.get()

    override fun getFullScreenSnackbar() = fullScreenSnackbarMessageProvider.get()

    override fun getMainSnackbar() = mainSnackbarMessageProvider.get()

}
