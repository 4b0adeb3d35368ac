/*
 * TV screen in a subscription flow that asks the user to confirm a change to their connected
 * account and reports the choice to an activity-scoped subscription model. The click handler opens
 * a fullscreen dialog whose positive button calls the fragment model's
 * onAccountChangeContinueClicked. The outcome comes back through accountConfirmationFlow and is
 * forwarded or turned into navigation. The shared model also supplies billing errors, back
 * presses, purchase progress and restore outcomes. Injection in onAttach must run before
 * onCreateView reads the injected model.
 */
package tv.tou.android.authentication.views

import base.BaseViewModelFragment
import account.view.NavBackStackHelper
import account.view.SubscriptionConnectedAccountFragmentTvInjector
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding2.SubscriptionAccountBinding
import app.dialog.DialogHelper
import app.dialog.DialogIds
import app.models.Toggle
import app.resources.AttrIds
import app.resources.ButtonStringIds
import app.resources.DrawableIds
import app.resources3.StringIds
import app.ui.util.collectLatestWhileStarted
import dialog2.DialogButton
import iap.restore.RestoreOutcome
import javax.inject.Inject
import ott.android.component.shared.viewmodels.PlaceholderViewModel
import tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel
import tv.tou.android.calnotor.views.ErrorDialogs
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv
import tv.tou.android.busyindicator.views.showLoading

class SubscriptionConnectedAccountFragmentTv : BaseViewModelFragment() {

    /**
     * Scoped to this fragment, while subscriptionViewModel below is shared with the hosting
     * activity and its other fragments.
     */
    private val connectedAccountViewModel: SubscriptionConnectedAccountViewModel by viewModels()
    /**
     * Non-null only from onCreateView until onDestroyView, which releases it.
     */
    private var binding: SubscriptionAccountBinding? = null

    /**
     * Set by the injector in onAttach; as a lateinit property, reading it before then throws.
     */
    @Inject
    lateinit var auxiliaryAlertViewModel: PlaceholderViewModel

    val subscriptionViewModel: SubscriptionViewModelTv by activityViewModels()

    /**
     * Hands the fragment-scoped model to the base class as its viewModel.
     */
    override val viewModel: SubscriptionConnectedAccountViewModel
        get() = connectedAccountViewModel

    /*
     * Shows an error dialog for billing errors raised during the purchase flow and returns to the
     * start destination when a back press is requested.
     */
    private fun collectBillingError() {
        // These collectors use viewLifecycleOwner, so they follow the view's lifecycle, not the
        // fragment's.
        collectLatestWhileStarted(subscriptionViewModel.subscriptionEvents, viewLifecycleOwner) {
            ErrorDialogs.showError(it, requireActivity(), requireContext())
        }

        collectLatestWhileStarted(subscriptionViewModel.backPressed, viewLifecycleOwner) {
            // A false value is ignored; only true pops back to the start destination.
            if (it) {
                with(NavBackStackHelper) { findNavController().popToStartDestination() }
            }
        }
    }

    private fun showConfirmationDialog() {
        // Only the positive button gets an action, which starts the account change in the fragment
        // model; the negative button is built without one.
        val positiveButton =
            DialogButton(resources.getString(ButtonStringIds.disconnectText), action = {
                viewModel.onAccountChangeContinueClicked()
            })
        val negativeButton = DialogButton(resources.getString(ButtonStringIds.cancelText))

        DialogHelper.showFullscreenDialog(
            isDismissible = true,
            titleResId = DialogIds.title,
            messageResId = StringIds.primaryButtonText,
            subtitleResId = StringIds.secondaryButtonText,
            fm = childFragmentManager,
            primaryButton = positiveButton,
            secondaryButton = negativeButton
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = SubscriptionAccountBinding.inflate(layoutInflater, container, false).apply {
            connectedAccountViewModel = viewModel
            lifecycleOwner = viewLifecycleOwner
            // Initial focus goes to the secondary button, so remote navigation starts there.
            secondaryButton.requestFocus()
            clickHandler = View.OnClickListener { showConfirmationDialog() }
            // Reads the injected field, which onAttach has already filled because fragments attach
            // before creating views.
            stateViewModel = auxiliaryAlertViewModel.apply {
                setContent(
                    icon = DrawableIds.icon,
                    title = getString(StringIds.titleText),
                    paragraph = getString(StringIds.paragraphText),
                    paragraphMovementMethod = LinkMovementMethod.getInstance(),
                    barColor = AttrIds.textAppearance,
                    titleColor = AttrIds.textAppearance
                )
            }
        }

        collectLatestWhileStarted(viewModel.accountConfirmationFlow, viewLifecycleOwner) {
            // Auto and On are only forwarded and the screen stays; Manual pops to the start
            // destination and then forwards; Off pops without forwarding anything.
            when (it) {
                Toggle.Auto -> {
                    subscriptionViewModel.onSubscriptionConnectedAccountResult(it)
                }

                Toggle.On -> {
                    subscriptionViewModel.onSubscriptionConnectedAccountResult(it)
                }

                Toggle.Manual -> {
                    with(NavBackStackHelper) { findNavController().popToStartDestination() }
                    subscriptionViewModel.onSubscriptionConnectedAccountResult(it)
                }

                Toggle.Off -> {
                    with(NavBackStackHelper) { findNavController().popToStartDestination() }
                }
            }
        }

        collectBillingError()

        collectLatestWhileStarted(subscriptionViewModel.purchaseInProgress, viewLifecycleOwner) {
            showLoading(it)
        }

        // Binding was assigned above, so the assertion holds here.
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as SubscriptionConnectedAccountFragmentTvInjector).injectFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Collected with the fragment itself as owner and registered before super.onCreate, so it
        // outlives view recreation. RestoreOutcome.Success moves to the successful-purchase
        // screen; any other outcome pops to the start destination.
        collectLatestWhileStarted(subscriptionViewModel.accountResult, this) {
            if (it == RestoreOutcome.Success) {
                subscriptionViewModel.navigateToSuccessfulPurchase()
            } else {
                with(NavBackStackHelper) { findNavController().popToStartDestination() }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding detaches the binding from its variables and lifecycle owner before the
        // reference is dropped.
        binding!!.unbind()
        binding = null
    }
}
