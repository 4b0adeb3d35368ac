package app.viewmodel2

import app.ui.viewmodel.LoginDialogViewModel
import app.ui.viewmodel.LoginInteractor
import app.resources2.ResourceProvider
import auth.AuthSession
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Gives a ViewModelProvider a new LoginDialogViewModel, wired with the session, interactor,
 * resources and logger passed in.
 */
class SettingsViewModelFactory(
    private val userAccountService: AuthSession,
    private val interactor: LoginInteractor,
    private val resourcesService: ResourceProvider,
    private val logger: logging.Logger
) : ViewModelProvider.Factory {
    /**
     * modelClass is not read, so any request yields a LoginDialogViewModel; the cast to T is
     * unchecked because of erasure.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return LoginDialogViewModel(
            userAccountService,
            interactor,
            resourcesService,
            logger
        ) as T
    }
}
