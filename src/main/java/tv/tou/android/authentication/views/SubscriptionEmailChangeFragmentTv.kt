/*
 * Shows an e-mail change screen bound to its view model and asks for confirmation before the
 * change goes ahead. A click on the bound listener opens a fullscreen dialog: confirming hands off
 * to the view model, and dismissing pops back to the navigation start destination. Once the view
 * exists, three view-model flows are collected while the view lifecycle is started: continueFlow
 * navigates up, backFlow pops to the start destination on Ready, and loadingState drives the busy
 * indicator. The binding exists only between onCreateView and onDestroyView.
 */
package tv.tou.android.authentication.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.models.Status
import base.BaseViewModelFragment
import account.view.NavBackStackHelper
import account.view.SubscriptionEmailChangeFragmentTvArgs
import app.databinding2.EmailChangeBinding
import app.dialog.DialogIcons
import app.dialog.FullscreenDialog
import app.ui.util.collectLatestWhileStarted
import app.resources3.StringIds
import shared.DrawableIds2
import app.ui4.setBoldPrefixText
import tv.tou.android.calnotor.viewmodels.SubscriptionChangeEmailAddressViewModel
import tv.tou.android.busyindicator.views.showLoading

/**
 * TV screen for changing the e-mail address of a subscription account.
 */
class SubscriptionEmailChangeFragmentTv : BaseViewModelFragment() {
    override val viewModel: SubscriptionChangeEmailAddressViewModel by viewModels()


    private val navArgs: SubscriptionEmailChangeFragmentTvArgs by navArgs()
    private var _binding: EmailChangeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding: EmailChangeBinding
        get() = _binding!!

    /**
     * Handlers.
     */
    private fun onSubmitClicked() {
        // The dialog belongs to the child fragment manager, so it is tied to this fragment rather
        // than the activity.
        FullscreenDialog()
            .setIconRes(DialogIcons.confirmation)
            .setTitleRes(StringIds.accountChangeDialogTitle)
            .setMessageRes(StringIds.accountChangeDialogMessage)
            .setPositiveButton(
                DrawableIds2.confirmLabel
            ) { onConfirmChangeClicked(it) }
            .setNegativeButton(
                DrawableIds2.cancelLabel
            ) { onDismissConfirmationClicked(it) }
            .show(childFragmentManager, "AccountChangeConfirmationDialog")
    }

    private fun onConfirmChangeClicked(view: View) {
        viewModel.onAccountChangeContinueClicked()
    }

    private fun onDismissConfirmationClicked(view: View) {
        with(NavBackStackHelper) { findNavController().popToStartDestination() }
    }

    /**
     * Observe the Back event.
     */
    private fun collectBackEvent() {
        // Every emission navigates up one level, and collectLatest cancels any handler still
        // running when a newer value arrives.
        viewModel.continueFlow.collectLatestWhileStarted(viewLifecycleOwner) { findNavController().navigateUp() }
    }

    /**
     * Observe the results and leave the flow once they are ready.
     */
    private fun collectResults() {
        viewModel.backFlow.collectLatestWhileStarted(viewLifecycleOwner) {
            // Any status other than Ready is ignored, so the screen stays open until the result is
            // ready.
            if (it == Status.Ready) {
                with(NavBackStackHelper) { findNavController().popToStartDestination() }
            }
        }
    }

    /**
     * Initialization.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = EmailChangeBinding.inflate(layoutInflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The loading flag starts from the navigation argument, before any loadingState value is
        // collected.
        binding.loading = navArgs.isPurchaseCompleted
        binding.clickListener = View.OnClickListener { onSubmitClicked() }
        // The call-to-action button starts with focus, so remote input lands on it first.
        binding.cta.requestFocus()

        // Set bold text to help label
        setBoldPrefixText(binding.explanation, getString(StringIds.changeEmailHelpText))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding comes before the field is cleared, so the layout stops observing the view
        // model before the binding is dropped.
        binding.unbind()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectBackEvent()
        collectResults()

        // Each new loading state replaces the last one and toggles the busy indicator.
        viewModel.loadingState.collectLatestWhileStarted(viewLifecycleOwner) { showLoading(it) }
    }

    companion object
}
