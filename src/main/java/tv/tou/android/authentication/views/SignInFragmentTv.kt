/*
 * Hosts a TV sign-in form bound to SignInViewModelTv and reacts to its flows while the view
 * lifecycle is started. onAttach injects the navigation use case, onCreateView inflates the
 * binding and subscribes to the loading, confirmation, error and input flows, and onDestroyView
 * releases the binding. A non-null confirmation state closes the screen. When the navigation
 * argument marks entry from a subscription, the screen first routes by whether sign-in was
 * confirmed. The binding is valid only between onCreateView and onDestroyView.
 */
package tv.tou.android.authentication.views

import base.BaseViewModelFragment
import account.view.SignInFragmentTvArgs
import account.view.SignInFragmentTvInjector
import android.content.Context
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.SignInTvBinding
import app.ui.util.collectLatestWhileStarted
import ime.setImeActionCallback
import input.hideKeyboard
import javax.inject.Inject
import tv.tou.android.authentication.viewmodels.SignInViewModelTv
import tv.tou.android.widget.GlowTextInputEditText
import navigation.UriNavigationUseCase
import tv.tou.android.busyindicator.views.showLoading

/**
 * Sign-in screen for TV.
 */
class SignInFragmentTv : BaseViewModelFragment() {

    /**
     * Set in onAttach, so it is ready before the collectors in onCreateView can use it.
     */
    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase

    private val args by navArgs<SignInFragmentTvArgs>()

    override val viewModel by viewModels<SignInViewModelTv>()
    /**
     * Nullable so onDestroyView can drop the view hierarchy; requireBinding throws
     * IllegalStateException while it is null.
     */
    private var binding: SignInTvBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as SignInFragmentTvInjector).injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = SignInTvBinding.inflate(inflater, container, false).apply {
            viewModel = this@SignInFragmentTv.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        viewModel.isLoadingFlow.collectLatestWhileStarted(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
        }

        val fromSubscription = args.isFromSubscription
        viewModel.confirmationStateFlow.collectLatestWhileStarted(viewLifecycleOwner) { state ->
            if (state != null) {
                // Any non-null state pops this screen; for example, fromSubscription true with
                // isConfirmed false calls navigateOnSignIn, while fromSubscription false skips
                // both navigation calls.
                if (fromSubscription && state.isConfirmed) {
                    uriNavigationUseCase.navigateOnConfirmedSignIn()
                } else if (fromSubscription) {
                    uriNavigationUseCase.navigateOnSignIn()
                }
                findNavController().popBackStack()
            }
        }

        viewModel.signInErrorFlow.collectLatestWhileStarted(viewLifecycleOwner) {
            // A null error is ignored; otherwise focus moves to the included state's button.
            it?.let {
                requireBinding().run {
                    includedState.button.requestFocus()
                }
            }
        }

        viewModel.emailInput.collectLatestWhileStarted(viewLifecycleOwner) {
            viewModel.clearEmailError()
        }

        viewModel.passwordInput.collectLatestWhileStarted(viewLifecycleOwner) {
            viewModel.clearPasswordError()
            val passwordEditText: GlowTextInputEditText = requireBinding().passwordInput
            // The IME action is registered again on every password emission, and it hides the
            // keyboard and submits only while the view still exists.
            passwordEditText.setImeActionCallback {
                view?.let { currentView ->
                    currentView.hideKeyboard()
                    viewModel.onSignInClick()
                }
            }
        }

        requireBinding().emailInput.requestFocus()

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireBinding().unbind()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not once per view creation.
        viewModel.pageTracking.fireLoadedAccount()
    }

    private fun requireBinding() = checkNotNull(binding)
}
