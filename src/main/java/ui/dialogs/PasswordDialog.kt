package ui.dialogs

import logging.Logger
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.error3.ErrorInfo
import app.resources2.ResourceProvider
import app.account.StateSource
import app.ui.auth.LoginFragment
import app.ui.viewmodel.LoginInteractor
import app.viewmodel2.SettingsViewModelFactory
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import signin.SignInFragmentController

/**
 * Needs an interactor via setInteractor before the presenter is built, or it leaves. Opened without one
 * (the router's sign-in destination), it first has its screen's sign-in controller open the login dialog
 * with one, then pops its own navigation entry (while it is the current one) so that the page it was opened
 * over is the current destination again.
 */
class PasswordDialog : LoginFragment() {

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
        (FragmentComponentManager(this).generatedComponent() as AuthDialogInjector).injectPasswordDialog(this)
        super.onAttach(context)
    }

    private lateinit var interactor : LoginInteractor
    override fun getViewModelFactory(): SettingsViewModelFactory {
        // Without an interactor the dialog leaves (popped or dismissed), yet the non-null return type
        // still requires a factory, so it gets NoOpInteractor and its callbacks do nothing.
        if(!this::interactor.isInitialized){
            signInFragmentManager.initView(parentFragmentManager, isFromSubscription = requireArguments().getBoolean("isFromSubscription"),
                layoutInflater = LayoutInflater.from(requireContext()), container = requireActivity().findViewById(android.R.id.content)).let { signInFragmentManager.updateView() }
            // Its own entry is popped (the navigator then dismisses it) while it is the current one: a pop
            // would otherwise take whatever was navigated to after it (the settings link's dialog).
            val navigation = findNavController()
            if (navigation.currentBackStackEntry?.id == tag) navigation.popBackStack() else dismiss()
            val userSession = userAccountServiceProvider.get()
            return SettingsViewModelFactory(userSession,NoOpInteractor,resourcesService,logger)
        }
        val userSession = userAccountServiceProvider.get()
        return SettingsViewModelFactory(userSession,interactor,resourcesService,logger)
    }

    /**
     * Call before getViewModelFactory runs; the factory captures the interactor at creation time.
     */
    fun setInteractor(interactor: LoginInteractor) {
        this.interactor = interactor
    }

    // Stand-in used when no interactor was set before the presenter is created.
    object NoOpInteractor : LoginInteractor {
        override fun showError(error: ErrorInfo) {}

        override fun showProgress(view: View) {}
        override fun hideProgress(view: View) {}
        override fun resetPassword(view: View, identity: String?) {}
        override fun goToRegister() {}
        override fun navigateHome() {}
        override fun showSignUp() {

        }
        override fun showLogoutDialog(v: View, callback: (() -> Unit)?) {}
    }

    companion object
}
