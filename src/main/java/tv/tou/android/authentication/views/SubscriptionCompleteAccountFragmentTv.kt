/*
 * Shows the TV form that asks for the account holder's name and ties it to the purchase flow. The
 * name view model belongs to this fragment, while the subscription view model is shared with the
 * activity. Pressing Done on the last-name field submits the form. Each flow is collected in
 * onViewCreated against the view lifecycle, so collection stops with the view. When the name step
 * ends, the fragment reports to the subscription view model, and its accountResult decides whether
 * to open the purchase success screen or return to the start destination.
 */
package tv.tou.android.authentication.views

import base.BaseViewModelFragment
import account.view.NavBackStackHelper
import account.view.SubscriptionCompleteAccountFragmentTvInjector
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding2.SubscriptionCompleteAccountNameBinding2
import messages.DisplayMessageService
import app.ui.util.collectLatestWhileStarted
import input.hideKeyboard
import iap.restore.RestoreOutcome
import javax.inject.Inject
import tv.tou.android.calnotor.viewmodels.SubscriptionCompleteAccountNameViewModel
import tv.tou.android.calnotor.views.ErrorDialogs
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv
import tv.tou.android.busyindicator.views.showLoading

class SubscriptionCompleteAccountFragmentTv : BaseViewModelFragment() {

    @Inject
    lateinit var displayMessageService: DisplayMessageService

    val accountNameViewModel: SubscriptionCompleteAccountNameViewModel by viewModels()

    override val viewModel: SubscriptionCompleteAccountNameViewModel
        get() = accountNameViewModel

    /**
     * Scoped to the activity, so this fragment and its host share one instance and its state.
     */
    val subscriptionViewModel: SubscriptionViewModelTv by activityViewModels()

    private var _binding: SubscriptionCompleteAccountNameBinding2? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as SubscriptionCompleteAccountFragmentTvInjector).injectFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = SubscriptionCompleteAccountNameBinding2.inflate(layoutInflater, container, false)
        binding.viewModel = accountNameViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Returning true consumes the Done action; any other action returns false so default
        // editor handling still runs.
        binding.lastNameInput.setOnEditorActionListener() { view, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    accountNameViewModel.onSubmit()
                    requireView().hideKeyboard()
                    true
                }

                else -> false
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds before the backing field is cleared, because the getter throws once it is null.
        binding.unbind()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here rather than in onCreateView, since viewLifecycleOwner is only usable
        // once the view exists.
        collectHideKeyboardEvent()
        collectErrorMessage()
        collectSuccessEvent()

        // Bound to the view's lifecycle. Any outcome other than Success returns
        // to the start destination.
        collectLatestWhileStarted(subscriptionViewModel.accountResult, viewLifecycleOwner) {
            if (it == RestoreOutcome.Success) {
                subscriptionViewModel.navigateToSuccessfulPurchase()
            } else {
                with(NavBackStackHelper) { findNavController().popToStartDestination() }
            }
        }

        collectLatestWhileStarted(subscriptionViewModel.purchaseInProgress, viewLifecycleOwner) {
            // The busy indicator follows purchaseInProgress directly, showing for true and hiding
            // for false.
            showLoading(it)
        }
    }

    private fun collectErrorMessage() {
        collectLatestWhileStarted(accountNameViewModel.errorMessageFlow, viewLifecycleOwner) {
            displayMessageService.showMessage(it, duration = -1)
        }
        collectLatestWhileStarted(subscriptionViewModel.subscriptionEvents, viewLifecycleOwner) {
            // Each subscription event opens an error dialog, which needs both the activity and a
            // context.
            ErrorDialogs.showError(it, requireActivity(), requireContext())
        }

        collectLatestWhileStarted(subscriptionViewModel.backPressed, viewLifecycleOwner) {
            // A false value is ignored, so only true triggers the pop to the start destination.
            if (it) {
                with(NavBackStackHelper) { findNavController().popToStartDestination() }
            }
        }
    }

    private fun collectHideKeyboardEvent() {
        collectLatestWhileStarted(accountNameViewModel.submitFlow, viewLifecycleOwner) {
            // Hides the keyboard on every submit emission, including submits that do not come from
            // the Done action.
            requireView().hideKeyboard()
        }
    }

    private fun collectSuccessEvent() {
        collectLatestWhileStarted(accountNameViewModel.whyAskFlow, viewLifecycleOwner) {
            // Always reports true, whatever value whyAskFlow emits.
            subscriptionViewModel.onAccountNameCompletionResult(true)
        }
    }
}
