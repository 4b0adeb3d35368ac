/*
 * Shows a TV screen that asks the user to confirm their email after subscribing, and ties view
 * model flows to messages, focus, a loading indicator and navigation. The alert content is a title
 * plus a description followed by the account email, which uses a dedicated font when that font
 * loads. A fragment-scoped confirmation view model supplies messages, errors, actions and resend
 * state. An activity-scoped subscription view model supplies purchase, account-result and back
 * events. Fields are injected in onAttach, which runs before onCreate and onCreateView read them.
 */
package tv.tou.android.authentication.views

import base.BaseViewModelFragment
import account.view.NavBackStackHelper.popToStartDestination
import account.view.SubscriptionEmailConfirmationFragmentTvArgs
import account.view.SubscriptionEmailConfirmationFragmentTvInjector
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding2.SubscriptionAccountConfirmationBinding2
import ui.extensions.createTypefaceSpan
import app.ui.util.collectLatestWhileStarted
import app.ui.util.collectWhileResumed
import javax.inject.Inject
import messages.DisplayMessageService
import app.models.Signal
import ott.android.component.shared.viewmodels.PlaceholderViewModel
import app.resources3.StringIds
import iap.restore.RestoreOutcome
import theme.AttrIds
import theme.DrawableIds
import theme.FontIds
import tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel
import tv.tou.android.calnotor.views.ErrorDialogs
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv
import tv.tou.android.busyindicator.views.showLoading

class SubscriptionEmailConfirmationFragmentTv : BaseViewModelFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views between view
     * destruction and the next creation.
     */
    private var binding: SubscriptionAccountConfirmationBinding2? = null

    @Inject
    lateinit var auxiliaryAlertViewModel: PlaceholderViewModel

    @Inject
    lateinit var displayMessageService: DisplayMessageService

    val accountConfirmationViewModel: SubscriptionAccountConfirmationViewModel by viewModels()

    /**
     * Returns the same instance as accountConfirmationViewModel, so the base class and this
     * fragment work on one view model.
     */
    override val viewModel: SubscriptionAccountConfirmationViewModel
        get() = accountConfirmationViewModel

    /**
     * Scoped to the activity, so its state and flows are shared with other fragments in that
     * activity and outlive this fragment.
     */
    private val subscriptionViewModel: SubscriptionViewModelTv by activityViewModels()

    private val navigationViewModel: SubscriptionEmailConfirmationFragmentTvArgs by navArgs()

    /**
     * Every collector is tied to viewLifecycleOwner, so this must run after the view exists;
     * onCreateView calls it during binding setup.
     */
    private fun collectMessages(binding: SubscriptionAccountConfirmationBinding2) {
        accountConfirmationViewModel.messageFlow
            .collectLatestWhileStarted(viewLifecycleOwner) {
                displayMessageService.showMessage(it, duration = -1)
            }

        accountConfirmationViewModel.errorFlow
            .collectLatestWhileStarted(viewLifecycleOwner) {
                displayMessageService.showError(it, duration = -1)
            }

        accountConfirmationViewModel.checkingConfirmation
            .collectLatestWhileStarted(viewLifecycleOwner) {
                if (it) {
                    // Posting defers the focus request until the view's queued work has run,
                    // instead of requesting focus mid-pass.
                    binding.root.post {
                        binding.footerState.root.requestFocus()
                    }
                }
            }

        accountConfirmationViewModel.actionFlow
            .collectLatestWhileStarted(viewLifecycleOwner) {
                // The checks run in order: a completed purchase from the navigation arguments pops
                // to the start destination whatever the signal is, then Signal.Start pops, and
                // only other signals reach onLoginResult.
                if (navigationViewModel.isPurchaseCompleted) {
                    findNavController().popToStartDestination()
                } else if (it is Signal.Start) {
                    findNavController().popToStartDestination()
                } else {
                    subscriptionViewModel.onLoginResult(it)
                }
            }

        subscriptionViewModel.subscriptionEvents
            .collectWhileResumed(viewLifecycleOwner) {
                ErrorDialogs.showError(it, requireActivity(), requireContext())
            }

        subscriptionViewModel.backPressed
            .collectWhileResumed(viewLifecycleOwner) {
                if (it) {
                    findNavController().popToStartDestination()
                }
            }

        // This collector and the next one drive the same indicator, so the latest emission from
        // either decides whether it shows. For example, resending becoming false hides it even if
        // a purchase is still in progress.
        accountConfirmationViewModel.resending.collectLatestWhileStarted(viewLifecycleOwner) { showLoading(it) }

        subscriptionViewModel.purchaseInProgress.collectLatestWhileStarted(viewLifecycleOwner) { showLoading(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = SubscriptionAccountConfirmationBinding2.inflate(inflater, container, false).apply {
            viewModel = this@SubscriptionEmailConfirmationFragmentTv.accountConfirmationViewModel

            setConfirmationModel(auxiliaryAlertViewModel.apply {
                setContent(
                    icon = DrawableIds.alertIcon,
                    title = getString(StringIds.emailConfirmationTitle),
                    paragraph = SpannedString(
                        SpannableStringBuilder().apply {
                            append(getString(StringIds.emailConfirmationDescription))
                            // getFont can return null, and in that case the email is appended with
                            // no span.
                            val ibmPlexSerifTypeface = ResourcesCompat.getFont(requireContext(), FontIds.emailFont)
                            if (ibmPlexSerifTypeface == null) {
                                append(accountConfirmationViewModel.email)
                            } else {
                                val span = ibmPlexSerifTypeface.createTypefaceSpan()
                                // Start is captured before the append so that the span covers
                                // exactly the email. With a 30-character description and a
                                // 12-character email, the span runs from 30 to 42.
                                val start = length
                                append(accountConfirmationViewModel.email)

                                setSpan(
                                    span,
                                    start,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    ),
                    barColor = AttrIds.buttonStyle,
                    titleColor = AttrIds.buttonStyle
                )
            })

            // Lets the binding follow the view lifecycle when it observes the view model.
            lifecycleOwner = viewLifecycleOwner
            collectMessages(this)
        }
        // Sets the initial focus. The checkingConfirmation collector later moves focus to the
        // footer.
        binding?.secondaryButton?.requestFocus()
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as SubscriptionEmailConfirmationFragmentTvInjector).injectFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected with the fragment itself as lifecycle owner rather than the view owner.
        // Success navigates to the purchase success screen, and any other outcome pops to the
        // start destination.
        subscriptionViewModel.accountResult
            .collectLatestWhileStarted(this) {
                if (it == RestoreOutcome.Success) {
                    subscriptionViewModel.navigateToSuccessfulPurchase()
                } else {
                    findNavController().popToStartDestination()
                }
            }

        // Bound to this fragment's lifecycle and enabled from the start, so back returns to the
        // start destination instead of stepping back one entry.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popToStartDestination()
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding before dropping the reference detaches the binding from its view model and
        // lifecycle owner.
        binding?.unbind()
        binding = null
    }
}
