package app.viewmodel2

import app.ui.viewmodel.ForgotPasswordNavigator
import app.ui.viewmodel.ForgotPasswordViewModel
import app.resources2.ResourceProvider
import auth.AuthSession
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Gives a ViewModelProvider a new ForgotPasswordViewModel, wired with the session, navigator,
 * resources and logger passed in.
 */
class UserAccountViewModelFactory(
    private val userAccountService: AuthSession,
    private val interactor: ForgotPasswordNavigator,
    private val resourcesService: ResourceProvider,
    private val logger: logging.Logger
) : ViewModelProvider.Factory {
    /**
     * modelClass is not read, so any request yields a ForgotPasswordViewModel; the cast to T is
     * unchecked because of erasure.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ForgotPasswordViewModel(
            userAccountService,
            interactor,
            resourcesService,
            logger
        ) as T
    }
}
