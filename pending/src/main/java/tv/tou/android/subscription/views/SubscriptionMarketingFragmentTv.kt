package tv.tou.android.subscription.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import base.BaseSubscriptionFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSubscriptionMarketingTvBinding
import helpers.ViewHelper
import javax.inject.Inject
import navigation.findNavController
import app.resources3.StringIds
import state.ActionState
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv
import app.ui.util.collectLatestWhileResumed

/**
 * Subscription screen for the marketing part.
 */
@AndroidEntryPoint
class SubscriptionMarketingFragmentTv : BaseSubscriptionFragment() {

    @Inject
    lateinit var viewHelper: ViewHelper

    private var _binding: FragmentSubscriptionMarketingTvBinding? = null
    private val binding get() = _binding!!

    override val viewModel: SubscriptionViewModelTv by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSubscriptionMarketingTvBinding.inflate(layoutInflater, container, false).also {
            it.subscriptionViewModel = viewModel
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
        // Premium users are sent back, but the rest of this method still runs for this call.
        if (viewModel.isPremium()) {
            findNavController().popBackStack()
        }

        // onShow and onDismiss report the premium overlay's visibility to the view model.
        signInController.show(
            parentFragmentManager,
            layoutInflater = layoutInflater,
            rootView = binding.root as ViewGroup,
            onShow = { viewModel.onShowPremium() },
            onDismiss = { viewModel.onHidePremium() },
        )

        viewModel.setNavigator(signInController)

        // Default focus on the action button when the screen opens
        binding.actionButton.requestFocus()

        collectEvents()
    }

    private fun collectEvents() {
        collectLatestWhileResumed(viewModel.getLoadingFlow(), viewLifecycleOwner) { isLoading ->
            applyLoading(isLoading)
        }

        collectLatestWhileResumed(viewModel.getPromotionsFlow(), viewLifecycleOwner) { state ->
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
                // On failure both texts are cleared so an earlier promotion is not left on screen.
                binding.priceText.text = ""
                binding.helpText.text = ""
            }
        }
    }

    private fun applyLoading(isLoading: Boolean) {
        setLoadingState(isLoading)
        // While loading, the content is hidden; when it reappears, focus returns to the action
        // button.
        binding.contentLayout.isVisible = isLoading.not()

        if (isLoading.not()) {
            // Deferred so the content, just made visible, can take focus; a gone view cannot be
            // focused.
            binding.root.post(::requestFocusOnRoot)
        }
    }

    private fun requestFocusOnRoot() {
        // The posted call can run after onDestroyView has cleared the binding, so a null binding
        // is skipped instead of throwing.
        _binding?.actionButton?.requestFocus()
    }
}
