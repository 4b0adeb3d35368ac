package ui.dialogs

import logging.Logger
import android.content.Context
import android.view.View
import app.resources2.ResourceProvider
import app.account.StateSource
import app.ui.auth.EmailFragment
import app.ui.viewmodel.ForgotPasswordNavigator
import app.viewmodel2.UserAccountViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject

/**
 * setInteractor must be called before the presenter is created, otherwise the dialog closes
 * itself.
 */
class EmailDialog: EmailFragment() {

    private lateinit var interactor : ForgotPasswordNavigator

    @Inject
    lateinit var userAccountServiceProvider : StateSource
    @Inject
    lateinit var resourcesService: ResourceProvider
    @Inject
    lateinit var logger: Logger

    override fun onAttach(context: Context) {
        // As Hilt's base of an entry point does: the fields come from the fragment component
        // before the base's onAttach builds the view model from them.
        (FragmentComponentManager(this).generatedComponent() as AuthDialogInjector).injectEmailDialog(this)
        super.onAttach(context)
    }

    override fun getViewModelFactory(): UserAccountViewModelFactory {
        // isInitialized avoids UninitializedPropertyAccessException. The dialog is dismissed, but
        // a presenter must still be returned, so it gets NoOpInteractor.
        if(!this::interactor.isInitialized){
            dismiss()
            val userSession = userAccountServiceProvider.get()
            return UserAccountViewModelFactory(userSession, NoOpInteractor, resourcesService, logger)
        }

        val userSession = userAccountServiceProvider.get()
        return UserAccountViewModelFactory(userSession, interactor, resourcesService, logger)
    }

    /**
     * Has to run before getViewModelFactory; setting it later has no effect on the presenter already
     * built.
     */
    fun setInteractor(interactor: ForgotPasswordNavigator) {
        this.interactor = interactor
    }

    // Stand-in used when no interactor was set before the presenter is created.
    object NoOpInteractor : ForgotPasswordNavigator {
        override fun showProgress(view: View) {}
        override fun hideProgress(view: View) {}
        override fun goBack() {}
        override fun dismiss2() {}
        override fun openEmailApp(view: View, email: String?, onDismiss: (() -> Unit)?) {}
    }

    companion object
}
