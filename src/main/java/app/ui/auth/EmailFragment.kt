/*
 * Shows a cancelable dialog with an email input, bound through data binding to a
 * ForgotPasswordViewModel that the base class creates in onAttach from the subclass's factory.
 * onCreateView inflates the layout and hands the view model to the root binding. setupViews, run
 * from the base onViewCreated, then wires the toolbar back button and the two nested bindings, and
 * clears the email error on each edit. The binding is held only between onCreateView and
 * onDestroyView, so getBinding() and the !! uses are valid only in that window.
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
import app.databinding.ScreenBinding
import app.ids.LayoutIds
import app.ui.viewmodel.ForgotPasswordViewModel

/**
 *
 * Type: Kotlin Android Fragment
 *
 * Purpose:
 * - Dialog with an email input field.
 */
abstract class EmailFragment :
    BaseViewModelFragment<ForgotPasswordViewModel>() {
    /**
     * Null outside the view's lifetime; dropping it in onDestroyView lets the old view hierarchy
     * be freed while the fragment itself lives on.
     */
    private var binding: ScreenBinding? = null


    private fun handleBackClick(view: View) {
        hideKeyboardAndDismiss(view)
    }

    /**
     * Creates the view model for this fragment.
     */
    override fun createViewModel(): ForgotPasswordViewModel =
        ViewModelProvider(this, getViewModelFactory()).get(
            ForgotPasswordViewModel::class.java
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
        // lifecycleOwner must be set so LiveData used in the layout expressions is observed and
        // pushes updates; the view model already exists here because onAttach runs before
        // onCreateView.
        binding = DataBindingUtil
            .inflate<ScreenBinding>(
                layoutInflater,
                LayoutIds.d,
                container,
                false
            )
            .apply {
                lifecycleOwner = this@EmailFragment
                viewModel = this@EmailFragment.viewModel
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
        viewModel.onBackClicked()
    }

    /**
     * Sets up views.
     */
    override fun setupViews() {
        val emailEditText =
            getBinding()
                .emailSentBinding
                .inputField
        binding!!
            .toolbar
            .setNavigationOnClickListener { view ->
                handleBackClick(view)
            }
        // The nested bindings keep their own viewModel variables, so each needs the same view
        // model assigned separately from the root binding.
        getBinding()
            .emailSentBinding
            .viewModel = viewModel
        binding!!
            .inputBinding.viewModel = viewModel

        emailEditText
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
                        // Clears any shown email error as soon as the user types, so a stale
                        // validation message does not stay beside edited input.
                        viewModel
                            .emailErrorResId
                            .value = null
                    }

                    /**
                     * Not used.
                     */
                    override fun afterTextChanged(
                        s: Editable?,
                    ) {
                    }
                })
    }

    protected fun getBinding(): ScreenBinding = binding!!
}
