/*
 * Runs the login dialog: email and password fields bound to a LoginDialogViewModel that the base
 * class creates in onAttach from the subclass's factory. onCreateView inflates the layout and
 * binds the view model. setupViews, called from the base onViewCreated, wires the back button,
 * clears each field's error as the user types, pre-fills the email from the fragment arguments and
 * lets the keyboard's done action on the password field start the login. The binding exists only
 * between onCreateView and onDestroyView, and getBinding() throws outside that window.
 */
package app.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.AccountSettingsBinding
import app.ids.LayoutIds
import app.ui.viewmodel.LoginDialogViewModel
import app.util.setOnImeDoneListener

/**
 *
 * Type: Kotlin Android Fragment
 *
 * Purpose:
 * - Login dialog with email and password fields.
 *
 */
abstract class LoginFragment :
    BaseViewModelFragment<LoginDialogViewModel>() {
    protected fun getBinding(): AccountSettingsBinding = binding!!

    /**
     * Cleared in onDestroyView so the fragment does not keep a destroyed view hierarchy alive
     * between view recreations.
     */
    private var binding: AccountSettingsBinding? = null


    private fun handleBackClick(view: View) {
        hideKeyboardAndDismiss(view)
    }

    /**
     * Creates the view model for this fragment.
     */
    override fun createViewModel(): LoginDialogViewModel =
        ViewModelProvider(this, getViewModelFactory()).get(
            LoginDialogViewModel::class.java
        )

    /**
     * Creates and inflates the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        isCancelable = true
        // Setting lifecycleOwner makes LiveData referenced by the layout observed and reflected in
        // the views; the view model is ready here since onAttach precedes onCreateView.
        binding = DataBindingUtil
            .inflate<AccountSettingsBinding>(
                layoutInflater,
                LayoutIds.e,
                container,
                false
            )
            .apply {
                lifecycleOwner = this@LoginFragment
                viewModel =
                    this@LoginFragment.viewModel
            }
        return binding!!
            .root
    }


    /**
     * Called when the view is being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called when the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first show, so it repeats whenever the dialog
        // comes back to the foreground.
        viewModel.onSignUp()
    }

    /**
     * Sets up views.
     */
    override fun setupViews() {
        getBinding().toolbar
            .setNavigationOnClickListener { view -> handleBackClick(view) }

        getBinding().emailInput
            .addTextChangedListener(
                object : TextWatcher {
                    /**
                     * Not used.
                     */
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    /**
                     * Handles text changed event.
                     */
                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Each edit drops the email error so an old message disappears once the
                        // user changes the input; the password watcher below does the same for its
                        // own error.
                        viewModel
                            .getEmailError()
                            .value = null
                    }

                    /**
                     * Not used.
                     */
                    override fun afterTextChanged(s: Editable?) {
                    }
                })

        getBinding().passwordInput
            .addTextChangedListener(
                object : TextWatcher {
                    /**
                     * Not used.
                     */
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    /**
                     * Handles text changed event.
                     */
                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        viewModel
                            .getPasswordError()
                            .value = null
                    }

                    /**
                     * Not used.
                     */
                    override fun afterTextChanged(s: Editable?) {
                    }
                })
        // Pre-fills the email from the "email" argument; when there are no arguments or no such
        // key, null is passed on.
        viewModel.getEmail()
            .set(arguments?.getString("email"))

        setOnImeDoneListener(
            getBinding().passwordInput
        ) {
            // The null check skips onLoginClick when no view is available, so the done action then
            // does nothing.
            view?.let {
                viewModel.onLoginClick(it)
            }
        }
    }

}
