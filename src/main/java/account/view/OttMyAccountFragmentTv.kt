/*
 * Runs a TV account screen that fills its header and footer from two view models: one scoped to
 * this fragment for account data, and one scoped to the activity for subscription data.
 * onCreateView inflates the data-binding layout and sets D-pad focus targets. onViewCreated starts
 * the flow collectors, requests account data and sizes the footer. onDestroyView unbinds and drops
 * the binding. Wording follows the subscription details' hasInThePast flag: expired strings when
 * it is true, active strings when it is false or the details are null.
 */
package account.view

import base.BaseViewModelFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding2.ViewDataBindingBase
import app.device.DeviceTypeResolver
import app.resources3.R
import app.ui.util.collectLatestWhileStarted
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceInfo
import javax.inject.Inject
import messages.DisplayMessageService
import platform.StoreType
import state.ActionState
import tv.tou.android.calnotor.views.ErrorDialogs
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv
import uihelpers.toSpannedHtml
import ui.text.labels.setTextWithBoldSuffix

@AndroidEntryPoint
class OttMyAccountFragmentTv : OttMyAccountBaseFragment() {

    @Inject
    lateinit var displayMessageService: DisplayMessageService

    private var _binding: ViewDataBindingBase? = null

    /**
     * Throws unless called between onCreateView, which sets _binding, and onDestroyView, which
     * clears it.
     */
    private val binding get() = _binding!!
    override val viewModel: OttMyAccountViewModel by viewModels()
    /**
     * Scoped to the activity, so its promotion, URL and event flows are shared with other
     * fragments of the same activity.
     */
    private val subscriptionViewModel: SubscriptionViewModelTv by activityViewModels()

    /**
     * Lazy because requireContext needs an attached fragment; the device check runs once, on first
     * use in onCreateView, and is then cached.
     */
    private val isIapCompatible by lazy {
        DeviceTypeResolver.resolveDeviceType(requireContext()) == StoreType.IAP_COMPATIBLE
    }

    /**
     * Both titles get the same string. The expired description is parsed as HTML, while the active
     * one goes through the bold-suffix helper. The barcode line reads the URL flow's current value
     * once, so a later URL change shows only after the next subscription-details emission.
     */
    private fun updateContent(hasInThePast: Boolean) {
        binding.footerBinding.title.text =
            if (hasInThePast) getString(R.string.expiredPlanTitle) else getString(R.string.activePlanTitle)
        binding.headerBinding.titleText.text =
            if (hasInThePast) getString(R.string.expiredPlanTitle) else getString(R.string.activePlanTitle)
        if (hasInThePast) {
            binding.footerBinding.descriptionText.text =
                getString(R.string.expiredContentInfo).toSpannedHtml()
        } else {
            setTextWithBoldSuffix(
                binding.footerBinding.descriptionText,
                getString(R.string.activeContentInfo)
            )
        }
        setTextWithBoldSuffix(
            binding.footerBinding.footerText, if (hasInThePast) {
                getString(
                    R.string.barcodeExpired,
                    subscriptionViewModel.getUrlFlow().value
                )
            } else {
                getString(
                    R.string.barcodeActive,
                    subscriptionViewModel.getUrlFlow().value
                )
            }
        )
    }

    private fun collectEvents() {
        collectLatestWhileStarted(
            viewModel.profileState,
            viewLifecycleOwner
        ) { email ->
            binding.dataHolder = email
        }
        collectLatestWhileStarted(
            viewModel.subscriptionDetails,
            viewLifecycleOwner
        ) { myAccountTv ->
            binding.dataHolderTwo = myAccountTv
            // Null details count as an active plan.
            val hasInThePast = myAccountTv?.hasInThePast ?: false
            updateContent(hasInThePast)
        }

        collectLatestWhileStarted(
            subscriptionViewModel.getPromotionsFlow(),
            viewLifecycleOwner
        ) { promotionState ->
            val errorMessage = if (isIapCompatible) binding.headerBinding.priceText
            else binding.footerBinding.priceText
            when (promotionState) {
                is ActionState.Success -> {
                    // Takes the details' current value instead of waiting, so a promotion that
                    // arrives before the details gets active wording. A later change in details
                    // does not redo this text; only a new promotion emission does.
                    val hasInThePast = viewModel.subscriptionDetails.value?.hasInThePast ?: false
                    if (!hasInThePast) {
                        errorMessage.text = getString(
                            R.string.planInfoWithEmail,
                            promotionState.data.formattedPrice,
                            promotionState.data.billingPeriod
                        )
                        errorMessage.contentDescription = getString(
                            R.string.planInfoWithEmailDescription,
                            promotionState.data.formattedPrice,
                            promotionState.data.billingPeriod
                        )
                    } else {
                        // The expired variant puts the discount description before the price and
                        // billing period, in both the text and the content description.
                        errorMessage.text = getString(
                            R.string.planInfoExpired,
                            promotionState.data.discountDescription,
                            promotionState.data.formattedPrice,
                            promotionState.data.billingPeriod
                        )
                        errorMessage.contentDescription = getString(
                            R.string.planInfoExpiredDescription,
                            promotionState.data.discountDescription,
                            promotionState.data.formattedPrice,
                            promotionState.data.billingPeriod
                        )
                    }
                }
                is ActionState.Failure -> {
                    // Failure swaps the price for a generic message; any other state leaves the
                    // label as it was.
                    errorMessage.setText(R.string.errorMessage)
                }
                else -> {
                }
            }
        }
        collectLatestWhileStarted(
            subscriptionViewModel.subscriptionEvents,
            viewLifecycleOwner
        ) { attachedError ->
            ErrorDialogs.showError(
                attachedError,
                requireActivity(),
                requireContext()
            )
        }

        collectLatestWhileStarted(
            viewModel.emailResendResults,
            viewLifecycleOwner
        ) { value ->
            if (value) {
                // True shows errorText and false shows genericErrorText; both pass duration -1 to
                // the message service.
                displayMessageService.showMessage(getString(R.string.errorText), duration = -1)
            } else displayMessageService.showMessageRes(R.string.genericErrorText, duration = -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // Passes false so the layout is not attached to the container here; the fragment's view is
        // returned instead.
        _binding = ViewDataBindingBase.inflate(inflater, container, false)
        val view = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.subscriptionViewModel = subscriptionViewModel
        // Both flags are set once at creation and not refreshed afterwards.
        binding.flagOne = DeviceInfo.isFireTv(requireContext())
        binding.flagTwo = isIapCompatible

        // D-pad focus navigation targets
        val subscribeButton = binding.headerBinding.primaryButton
        val infoIcon = binding.loadingIndicator.auxiliaryCta
        // The subscribe button and the info icon share one left-focus target.
        val leftTarget = R.id.dynamic_grid_invisible
        subscribeButton.nextFocusUpId = R.id.header_space
        subscribeButton.nextFocusLeftId = leftTarget
        infoIcon.nextFocusDownId = R.id.plan_barcode_image_view
        infoIcon.nextFocusLeftId = leftTarget
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must unbind before _binding is nulled, since the binding getter throws afterwards.
        binding.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Notifies the view model on every resume, not only on first display.
        viewModel.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start before fetchMyAccount(false) is requested.
        collectEvents()
        viewModel.fetchMyAccount(false)

        binding.footerBinding.container.layoutParams.width = if (
            DeviceInfo.isFireTv(
                requireContext()
            )
        ) {
            // getDimension returns pixels as a float, and toInt truncates it; Fire TV devices get
            // the wide width.
            resources.getDimension(R.dimen.wideWidth).toInt()
        } else resources.getDimension(R.dimen.narrowWidth).toInt()
    }
}
