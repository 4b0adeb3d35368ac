/*
 * Builds the TV sign-up form and wires it to SignUpViewModelTv. onInflateView inflates the
 * binding, gives it the view model, then follows the model's flows for the view's lifetime.
 * Loading shows the busy indicator, and a true sign-in result navigates on and pops this screen.
 * An error moves focus to the header button, and each field change clears that field's error.
 */
package tv.tou.android.authentication.views

import account.HeaderInclude
import account.view.SignUpFragmentTvArgs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SignUpFormBinding
import app.ui.util.collectLatestWhileStarted
import ime.setImeActionCallback
import input.hideKeyboard
import javax.inject.Inject
import navigation.UriNavigationUseCase
import tv.tou.android.authentication.viewmodels.SignUpViewModelTv
import tv.tou.android.busyindicator.views.showLoading

@AndroidEntryPoint
class SignUpFragmentTv : HeaderInclude<SignUpViewModelTv>() {
    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase

    override val viewModel: SignUpViewModelTv by viewModels()

    /**
     * Non-null only between onInflateView and onDestroyView, hence the ?. on every use.
     */
    private var binding: SignUpFormBinding? = null
    private val navArgs: SignUpFragmentTvArgs by navArgs()

    override fun onInflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflate the layout for this fragment
        binding = SignUpFormBinding.inflate(inflater, container, false).apply {
            // The page's view model: inside apply, viewModel alone is the binding's own (null).
            setViewModel(this@SignUpFragmentTv.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        viewModel.loadingFlow.collectLatestWhileStarted(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
        }
        // Only a true value acts: navigation first, using the isFromSubscription argument, then
        // this screen leaves the back stack.
        viewModel.signedInFlow.collectLatestWhileStarted(viewLifecycleOwner) { isSignedIn ->
            if (isSignedIn) {
                uriNavigationUseCase.navigateAfterSignUp(navArgs.isFromSubscription)
                findNavController().popBackStack()
            }
        }
        // Null errors are ignored; the focus request is posted to the root so it runs after
        // pending view work.
        viewModel.signUpErrorFlow.collectLatestWhileStarted(viewLifecycleOwner) { error ->
            if (error != null) binding?.root?.post { binding?.headerBinding?.button?.requestFocus() }
        }
        viewModel.email.collectLatestWhileStarted(viewLifecycleOwner) {
            viewModel.clearEmailError()
        }
        viewModel.password.collectLatestWhileStarted(viewLifecycleOwner) {
            viewModel.clearPasswordError()
        }
        viewModel.firstName.collectLatestWhileStarted(viewLifecycleOwner) {
            viewModel.clearFirstNameError()
        }
        viewModel.lastName.collectLatestWhileStarted(viewLifecycleOwner) {
            viewModel.clearLastNameError()
            // Set inside the lastName collector, so the confirm field's IME action is registered
            // again on each lastName value; it hides the keyboard and submits only while the view
            // exists.
            binding?.confirmInput?.setImeActionCallback {
                view?.let {
                    it.hideKeyboard()
                    viewModel.submit()
                }
            }
        }

        // The form opens with focus on the email field.
        binding?.emailInput?.requestFocus()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding then nulling the field keeps no views past this point.
        binding?.unbind()
        binding = null
    }
}
