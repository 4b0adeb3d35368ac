package ui.dialogs

import logging.Logger
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.error3.ApiError
import app.error3.ErrorInfo
import app.resources2.ResourceProvider
import app.account.StateSource
import app.ui.auth.RegistrationFragment
import app.ui.viewmodel.RegistrationDialogListener
import app.viewmodel2.PasswordViewModelFactory
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import signin.SignInFragmentController

/**
 * Needs setInteractor before the presenter is created; otherwise the dialog leaves. Opened without one
 * (the router's sign-up destination), it first has its screen's sign-in controller open the registration
 * dialog with one, then pops its own navigation entry (while it is the current one) so that the page it was
 * opened over is the current destination again.
 */
class ContactDialog : RegistrationFragment() {
    private lateinit var interactor : RegistrationDialogListener

    @Inject
    lateinit var userAccountServiceProvider : StateSource

    @Inject
    lateinit var resourcesService: ResourceProvider

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var signInFragmentManager: SignInFragmentController

    override fun onAttach(context: Context) {
        // As Hilt's base of an entry point does: the fields come from the fragment component
        // before the base's onAttach builds the view model from them.
        (FragmentComponentManager(this).generatedComponent() as AuthDialogInjector).injectContactDialog(this)
        super.onAttach(context)
    }

    override fun getViewModelFactory(): PasswordViewModelFactory {
        // Checked with isInitialized because reading an unset lateinit throws. The dialog is
        // popped or dismissed, but a factory is still returned, built around NoOpInteractor so later
        // callbacks are ignored.
        if(!this::interactor.isInitialized){
            signInFragmentManager.initView(parentFragmentManager, isFromSubscription = requireArguments().getBoolean("isFromSubscription"),
                layoutInflater = LayoutInflater.from(requireContext()), container = requireActivity().findViewById(android.R.id.content)).let { signInFragmentManager.closeSignIn() }
            // Its own entry is popped (the navigator then dismisses it) while it is the current one: a pop
            // would otherwise take whatever was navigated to after it (the settings link's dialog).
            val navigation = findNavController()
            if (navigation.currentBackStackEntry?.id == tag) navigation.popBackStack() else dismiss()
            val userSession = userAccountServiceProvider.get()
            return PasswordViewModelFactory(userSession, NoOpInteractor, resourcesService, logger)
        }

        val userSession = userAccountServiceProvider.get()
        return PasswordViewModelFactory(userSession, interactor, resourcesService, logger)
    }

    /**
     * Must precede getViewModelFactory, which passes the interactor to the factory when it is built.
     */
    fun setInteractor(interactor: RegistrationDialogListener) {
        this.interactor = interactor
    }

    // Stand-in used when no interactor was set before the presenter is created.
    object NoOpInteractor : RegistrationDialogListener {
        override fun showRegistrationError(error: ApiError) {}
        override fun onLoginSuccess() {}
        override fun showLoginError(error: ErrorInfo) {}
        override fun dismissDialog() {}
        override fun openEmailApp(view: View, email: String?, onDismiss: (() -> Unit)?) {

        }
        override fun showProgress(view: View) {}
        override fun hideProgress(view: View) {}
        override fun onForgotPasswordSent() {

        }
    }

    companion object
}
