package app.ui2

import javax.inject.Provider
import app.providers.SnackbarProvider
import app.snackbar.Snackbar2

/**
 * Default implementation of [SnackbarProvider] that supplies each of the
 * available snackbar instances from its own provider.
 */
class SnackbarProviderSet(
    private val mainSnackbarMessageProvider: Provider<Snackbar2>,
    private val fullScreenMainActivitySnackBarProvider: Provider<Snackbar2>,
    private val fullScreenSnackbarMessageProvider: Provider<Snackbar2>
) : SnackbarProvider {

    /**
     * Each getter asks its provider again on every call and keeps nothing here. SnackbarPresenter
     * fetches one for each message shown.
     */
    override fun getFullScreenMainActivitySnackbar() = fullScreenMainActivitySnackBarProvider.get()

    override fun getFullScreenSnackbar() = fullScreenSnackbarMessageProvider.get()

    override fun getMainSnackbar() = mainSnackbarMessageProvider.get()

}
