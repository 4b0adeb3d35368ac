/*
 * Shows the TV subscription marketing screen by inflating a data-bound layout tied to
 * SubscriptionViewModelTv. If the view model reports premium, the screen pops itself off the back
 * stack. It also hooks the sign-in controller into the view, so that registration or login success
 * updates the view model. After setup it collects two flows: a loading flow, which toggles the
 * busy indicator and hides the content, and a promotions flow, which fills the price and help
 * texts or clears them on failure. The binding lives only from onCreateView to onDestroyView, and
 * collection is tied to the view lifecycle owner.
 */
package tv.tou.android.subscription.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import base.BaseSubscriptionFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SubscriptionTvBinding4
import helpers.ViewHelper
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.resources3.StringIds
import state.ActionState
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv
import app.ui.util.collectLatestWhileResumed
import tv.tou.android.busyindicator.views.showLoading

/**
 * Subscription screen for the marketing part.
 */
@AndroidEntryPoint
class SubscriptionMarketingFragmentTv : BaseSubscriptionFragment<SubscriptionViewModelTv>() {

    @Inject
    lateinit var viewHelper: ViewHelper

    private var _binding: SubscriptionTvBinding4? = null
    private val binding get() = _binding!!

    override val viewModel: SubscriptionViewModelTv by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = SubscriptionTvBinding4.inflate(layoutInflater, container, false).also {
            it.setSubscriptionViewModel(viewModel)
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        screenHelper.onScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A premium user does not need the marketing screen, so it leaves at once. The setup below
        // still runs on this view.
        if (viewModel.isPremium()) {
            findNavController().popBackStack()
        }

        signInController.initView(
            parentFragmentManager,
            layoutInflater = layoutInflater,
            container = binding.root as ViewGroup,
            registrationSuccessCallback = { viewModel.onShowPremium() },
            loginSuccessCallback = { viewModel.onHidePremium() },
        )

        // The view model receives the sign-in controller as its navigator only after initView has
        // configured it with this fragment's views and callbacks.
        viewModel.navigator = signInController

        // Default focus on the action button when the screen opens
        binding.actionButton.requestFocus()

        collectEvents()
    }

    private fun collectEvents() {
        viewModel.getLoadingFlow().collectLatestWhileResumed(viewLifecycleOwner) { isLoading ->
            applyLoading(isLoading)
        }

        viewModel.getPromotionsFlow().collectLatestWhileResumed(viewLifecycleOwner) { state ->
            if (state is ActionState.Success) {
                val promotion = state.data
                binding.priceText.text =
                    getString(
                        StringIds.subscription_marketing_discount,
                        promotion.discountDescription,
                    )

                binding.helpText.text =
                    getString(
                        StringIds.subscription_marketing_price,
                        promotion.formattedPrice.toString(),
                        promotion.billingPeriod,
                    )
                binding.helpText.contentDescription = getString(
                    StringIds.subscription_marketing_price_description,
                    promotion.formattedPrice.toString(),
                    promotion.billingPeriod,
                )
            } else if (state is ActionState.Failure) {
                // On failure both texts are blanked rather than left showing an earlier promotion.
                binding.priceText.text = ""
                binding.helpText.text = ""
            }
        }
    }

    private fun applyLoading(isLoading: Boolean) {
        showLoading(isLoading)
        binding.contentLayout.isVisible = isLoading.not()

        if (isLoading.not()) {
            // Focus is requested on a later loop pass, after contentLayout is made visible again,
            // since a button inside a hidden layout cannot take focus.
            binding.root.post(::requestFocusOnRoot)
        }
    }

    private fun requestFocusOnRoot() {
        // Uses _binding with ?. because the posted task may run after onDestroyView has cleared
        // the binding, where the binding getter would throw.
        _binding?.actionButton?.requestFocus()
    }
}
