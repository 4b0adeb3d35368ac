/*
 * Runs the TV version of the sign-up mandatory-fields screen: it inflates a data-bound layout,
 * attaches the view model, and reacts to its flows while the view lifecycle is started. Submit
 * state toggles the loading indicator, completion navigates away, and a country error moves focus
 * to the toolbar button. A gender spinner maps the view model's genders to labels and keeps one
 * extra trailing hint item. The binding exists only between onInflateView and onDestroyView, so
 * every access goes through safe calls.
 */
package tv.tou.android.authentication.views

import account.view.NavBackStackHelper
import account.view.SignUpMandatoryFieldsFragment
import account.view.SignUpMandatoryFieldsFragmentTvArgs
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding2.SignUpMandatoryFieldsBinding
import app.glow.GlowDrawable
import app.mapping.labelResId
import app.resources3.AppResourceIds
import app.resources3.StringIds
import app.ui.util.collectLatestWhileStarted
import ime.setImeActionCallback
import input.hideKeyboard
import javax.inject.Inject
import navigation.UriNavigationUseCase
import styles.AttrIds
import tv.tou.android.authentication.viewmodels.SignUpMandatoryFieldsViewModelTv
import tv.tou.android.busyindicator.views.showLoading

class SignUpMandatoryFieldsFragmentTv : SignUpMandatoryFieldsFragment() {
    /**
     * Set in onInflateView and cleared in onDestroyView; callbacks that run without a view skip
     * their work through the safe calls.
     */
    private var binding: SignUpMandatoryFieldsBinding? = null

    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase

    override val viewModel: SignUpMandatoryFieldsViewModelTv by viewModels<SignUpMandatoryFieldsViewModelTv>()
    val navArgs: SignUpMandatoryFieldsFragmentTvArgs by navArgs<SignUpMandatoryFieldsFragmentTvArgs>()

    private inner class SpinnerItemSelectedListener(
        private val adapter: GenderSpinnerAdapter
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            // Position equal to adapter.count is the trailing hint, because the count leaves it
            // out. With three genders, labels sit at 0 to 2 and the hint at 3, so choosing the
            // hint sets no gender.
            if (position != adapter.count) {
                viewModel.gender.value = viewModel.genders[position]
                binding?.confirmInput?.requestFocus()
            }
            // Runs for every selection, hint included.
            view?.setBackgroundResource(AttrIds.fieldBackground)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    // The last item only holds the hint text and is left out of the count.
    private class GenderSpinnerAdapter(
        context: Context,
        resource: Int
    ) : ArrayAdapter<String>(context, resource) {
        override fun getCount(): Int {
            // Dropping the last item keeps the hint out of the dropdown list while it can still be
            // selected and drawn.
            return super.getCount() - 1
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val view: View = super.getView(position, convertView, parent)
            // Only the hint position gets empty text with the label as its hint, so it shows as
            // hint text in the closed spinner.
            if (position == count) {
                val label = view as TextView
                label.text = ""
                label.hint = getItem(count)
            }
            return view
        }
    }

    private fun populateGenderSpinner() {
        val labels = viewModel.genders.map { gender -> requireContext().getString(gender.labelResId) }

        // Needs binding to be set first; if it is null, this cast throws.
        val spinner = binding?.countrySpinner as Spinner

        val adapter = GenderSpinnerAdapter(spinner.context, AppResourceIds.spinnerItem)
        adapter.addAll(labels)
        adapter.add(requireContext().getString(StringIds.genderHint))
        spinner.adapter = adapter
        // Starts on the hint: with three genders this selects index 3.
        spinner.setSelection(adapter.count)
        spinner.setOnFocusChangeListener { view, hasFocus -> onSpinnerFocusChanged(spinner, view, hasFocus) }
        spinner.onItemSelectedListener = SpinnerItemSelectedListener(adapter)
    }

    private fun onSpinnerFocusChanged(spinner: Spinner, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            spinner.hideKeyboard()
        }

        val layout = binding?.phoneLayout
        // The glow on phoneLayout shows only while the spinner has focus.
        layout?.background = if (hasFocus) GlowDrawable(resources) else null

        // With no focus the background is null, so the alpha is never set.
        layout?.background?.alpha = 102
    }

    override fun onBackPressed(): Boolean {
        // Clears the flow back to the start destination and returns true to mark the back press as
        // handled.
        with(NavBackStackHelper) { findNavController().popToStartDestination() }
        return true
    }

    override fun onInflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = SignUpMandatoryFieldsBinding.inflate(inflater, container, false)
        binding?.setViewModel(viewModel)
        binding?.setLifecycleOwner(viewLifecycleOwner)

        viewModel.isSubmittingFlow.collectLatestWhileStarted(viewLifecycleOwner) {
            showLoading(it)
        }

        viewModel.isCompletedFlow.collectLatestWhileStarted(viewLifecycleOwner) { completed ->
            if (completed) {
                // Only the subscription path navigates onward; every completed sign-up then pops
                // this screen.
                if (navArgs.isFromSubscription) {
                    uriNavigationUseCase.navigateAfterSignUp(isFromSubscription = true)
                }

                findNavController().popBackStack()
            }
        }

        viewModel.countryErrorFlow.collectLatestWhileStarted(viewLifecycleOwner) { error ->
            if (error != null) {
                // Posting delays the focus change until the current UI work has finished.
                binding?.root?.post {
                    binding?.toolbarBinding?.button?.requestFocus()
                }
            }
        }
        // Any change to a watched field clears that field's stale error.
        viewModel.month.collectLatestWhileStarted(viewLifecycleOwner) { viewModel.clearBirthdateErrors() }
        viewModel.year.collectLatestWhileStarted(viewLifecycleOwner) { viewModel.clearBirthdateErrors() }
        viewModel.email.collectLatestWhileStarted(viewLifecycleOwner) { viewModel.clearEmailError() }
        viewModel.gender.collectLatestWhileStarted(viewLifecycleOwner) { viewModel.clearGenderError() }

        populateGenderSpinner()

        // The keyboard action on the last field hides the keyboard and submits, but only while a
        // view exists.
        binding?.confirmInput?.setImeActionCallback {
            view?.let {
                it.hideKeyboard()
                viewModel.submit()
            }
        }

        binding?.emailInput?.requestFocus()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and nulling the field release the view's bindings once the view is gone.
        binding?.unbind()
        binding = null
    }
}
