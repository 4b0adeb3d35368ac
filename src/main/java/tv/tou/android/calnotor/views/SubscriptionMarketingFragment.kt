/*
 * Runs the subscription marketing screen: it inflates a data-binding layout wired to a screen view
 * model and a billing view model, and routes sign-in and account results into the billing model.
 * Results from other screens arrive through fragment result listeners registered in onCreate, each
 * unpacking one bundle value and passing it to a billing callback. Once the view exists, a sign-in
 * manager is attached to the root view and flows from both view models are collected. Close
 * actions, any billing event and a true back-press value pop the back stack, while subscription
 * errors open an error dialog.
 */
package tv.tou.android.calnotor.views

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.model2.Choice
import app.databinding2.SubscriptionMarketingBinding
import app.ui.util.collectLatestWhileStarted
import logging.Logger
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.resources2.ResourceProvider
import app.models.Signal
import app.models.Toggle
import touch.expandTouchTarget
import tv.tou.android.calnotor.viewmodels.SubscriptionMarketingBillingViewModel
import tv.tou.android.calnotor.viewmodels.SubscriptionMarketingViewModel

internal class SubscriptionMarketingFragment : HiltSubscriptionMarketingFragment<SubscriptionMarketingViewModel>() {
    lateinit var resourceProvider: ResourceProvider

    override val viewModel: SubscriptionMarketingViewModel by viewModels()
    private val billingViewModel: SubscriptionMarketingBillingViewModel by viewModels()

    lateinit var logger: Logger

    private var binding: SubscriptionMarketingBinding? = null

    /**
     * Throws if called while binding is null, so it is only valid between createView and the
     * clearing in onDestroyView.
     */
    private fun getBinding(): SubscriptionMarketingBinding = binding!!

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = SubscriptionMarketingBinding.inflate(layoutInflater, container, false)
        getBinding().apply {
            setViewModel(this@SubscriptionMarketingFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            // The billing model gets the sign-in manager as its navigator before the model is
            // bound to the layout.
            this@SubscriptionMarketingFragment.billingViewModel.navigator = signInFragmentManager
            setBillingViewModel(this@SubscriptionMarketingFragment.billingViewModel)

            // The close button is not present in every layout variant
            closeButton?.expandTouchTarget()
        }
        return getBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than with the view, so results are received for the
        // fragment's whole life; each request key and bundle key must match the strings used by
        // the sender.
        setFragmentResultListener(
            "SubscriptionMarketingAuthenticationRequest"
        ) { _, bundle ->
            bundle.getParcelable<Choice>("AuthResult")?.let(
                billingViewModel::onPaymentResult
            )
        }

        setFragmentResultListener(
            "SubscriptionMarketingConnectedAccountRequest"
        ) { _, bundle ->
            bundle.getParcelable<Toggle>("SubscriptionConnectedAccountResult")?.let(
                billingViewModel::onSubscriptionConnectedAccountResult
            )
        }

        setFragmentResultListener(
            "SubscriptionMarketingCompleteAccountNameRequest"
        ) { _, bundle ->
            bundle.getBoolean(
                "SubscriptionCompleteAccountNameResult"
            ).let(
                billingViewModel::onAccountNameCompletionResult
            )
        }

        setFragmentResultListener(
            "SubscriptionMarketingAccountConfirmationRequest"
        ) { _, bundle ->
            bundle.getParcelable<Signal>("SubscriptionAccountConfirmationResult")?.let(
                billingViewModel::onLoginResult
            )
        }
    }

    override fun onDestroyView() {
        // Restores decor fitting on the shared activity window before the view goes away.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        super.onDestroyView()
        // Unbinds before the field is nulled, since getBinding fails once binding is null.
        getBinding().unbind()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The root view is cast to ViewGroup to serve as the sign-in container; successful
        // registration shows premium content, while a successful login hides it.
        signInFragmentManager.initView(
            parentFragmentManager,
            isDismissible = false,
            layoutInflater = layoutInflater,
            container = getBinding().root as ViewGroup,
            registrationSuccessCallback = { billingViewModel.onShowPremium() },
            loginSuccessCallback = { billingViewModel.onHidePremium() },
        )
        requireActivity().window.statusBarColor = Color.TRANSPARENT

        collectCloseEvents()
        collectErrorEvents()
    }

    private fun collectCloseEvents() {
        // Collection is tied to viewLifecycleOwner, so these calls must run after the view is
        // created.
        collectLatestWhileStarted(viewModel.actionsFlow, viewLifecycleOwner) {
            findNavController(this@SubscriptionMarketingFragment).popBackStack()
        }

        collectLatestWhileStarted(billingViewModel.eventFlow, viewLifecycleOwner) {
            findNavController(this@SubscriptionMarketingFragment).popBackStack()
        }

        // Only a true value closes the screen; false values are ignored.
        collectLatestWhileStarted(billingViewModel.backPressed, viewLifecycleOwner) { close ->
            if (close) {
                findNavController(this@SubscriptionMarketingFragment).popBackStack()
            }
        }
    }

    private fun collectErrorEvents() {
        // Each emitted error opens a dialog using the current activity and context.
        collectLatestWhileStarted(billingViewModel.subscriptionEvents, viewLifecycleOwner) { error ->
            ErrorDialogs.showError(
                error,
                requireActivity(),
                requireContext(),
            )
        }
    }
}
