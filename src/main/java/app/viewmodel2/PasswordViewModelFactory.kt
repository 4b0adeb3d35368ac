/*
 * Gives a ViewModelProvider a new RegistrationDialogViewModel, wired with the session, listener,
 * resources and logger passed in.
 */
package app.viewmodel2

import app.ui.viewmodel.RegistrationDialogListener
import app.ui.viewmodel.RegistrationDialogViewModel
import app.resources2.ResourceProvider
import auth.AuthSession
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PasswordViewModelFactory(
    private val userAccountService: AuthSession,
    private val interactor: RegistrationDialogListener,
    private val resourcesService: ResourceProvider,
    private val logger: logging.Logger
) : ViewModelProvider.Factory {
    /**
     * modelClass is not read, so any request yields a RegistrationDialogViewModel; the cast to T
     * is unchecked because of erasure.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RegistrationDialogViewModel(
            userAccountService,
            interactor,
            resourcesService,
            logger
        ) as T
    }
}
