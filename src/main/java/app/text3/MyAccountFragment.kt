/*
 * Shows the account screen by binding three view models into one data-binding layout: the account
 * view model shared with the activity, a billing view model owned by the parent fragment, and a
 * newsletter view model owned by this fragment. The account view model's flows are collected while
 * the view is started, and each emission either sets a binding variable or turns into a dialog or
 * message. onCreateView inflates the layout and wires the clicks. onViewCreated then starts the
 * collectors, binds pull-to-refresh and requests the account data. onDestroyView releases the
 * binding.
 */
package app.text3

import base.BaseViewModelFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics4.AnalyticsTracker
import app.databinding2.MyAccountBinding5
import app.dialog.DialogHelper
import app.resources3.StringIds
import app.ui.util.collectLatestWhileStarted
import drawables.DrawableResources
import messages.DisplayMessageService
import ott.android.component.shared.authentication.viewmodels.NewsletterViewModel
import state.ActionState
import tv.tou.android.authentication.viewmodels.AccountBillingViewModel
import tv.tou.android.interactors.environment.models.MailingListType
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel

class MyAccountFragment : MyAccountBaseFragment() {
    lateinit var displayMessageService: DisplayMessageService
    lateinit var pageTracking: AnalyticsTracker

    /**
     * Holds a value only from onCreateView until onDestroyView; the binding getter below throws
     * outside that window.
     */
    private var _binding: MyAccountBinding5? = null
    override val viewModel: OttMyAccountViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so this fragment must be hosted inside another fragment;
     * requireParentFragment throws otherwise.
     */
    private val billingViewModel by viewModels<AccountBillingViewModel>({ requireParentFragment() })
    private val newsletterViewModel by viewModels<NewsletterViewModel>()

    private val binding: MyAccountBinding5
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MyAccountBinding5.inflate(layoutInflater, container, false)
        binding.myAccountViewModel = viewModel
        binding.accountBillingViewModel = billingViewModel
        binding.newsletterViewModel = newsletterViewModel
        // Layout expressions observe data only while the view exists, not for the whole fragment
        // lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        bindClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is unbound before the reference is dropped, so the layout no longer holds
        // the view models.
        binding.unbind()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The collector in collectLiveEvents skips null, so clearing the result here keeps a past
        // subscribe outcome from producing its message again if the value is delivered anew.
        newsletterViewModel.subscribed.value = null
        // Stops a refresh spinner left running when the screen is paused.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are registered before the fetch at the end of this method, so state that
        // fetch emits has a subscriber.
        collectLiveEvents()
        collectEvents()
        bindRefresh()
        viewModel.fetchMyAccount()
    }

    override fun onResume() {
        super.onResume()
        pageTracking.fireLoadedAccount()
    }

    private fun bindClickListeners() {
        binding.setLogoutClickListener(this::onFirstButtonClick)
        binding.setBillingClickListener(this::onSecondButtonClick)
        binding.setNewsletterClickListener(this::onThirdButtonClick)
        binding.setAccountClickListener(this::onFourthButtonClick)
    }

    private fun onFirstButtonClick(v: View) {
        viewModel.navigateToUpdate()
    }

    private fun onSecondButtonClick(v: View) {
        viewModel.logout()
    }

    private fun onThirdButtonClick(v: View) {
        viewModel.navigateToPrivacy()
    }

    private fun onFourthButtonClick(v: View) {
        viewModel.navigateToHelp()
    }

    /**
     * Pull-to-refresh repeats the same fetch made when the view is created.
     */
    private fun bindRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            refreshAccount()
        }
    }

    private fun refreshAccount() {
        viewModel.fetchMyAccount()
    }

    private fun collectLiveEvents() {
        collectLatestWhileStarted(viewModel.emailAlertLinkEvents, viewLifecycleOwner) {
            if (it) showDialog()
        }
        collectLatestWhileStarted(viewModel.emailResendResults, viewLifecycleOwner) {
            if (it) showMessage(StringIds.errorFetchingProfileMessage)
            else displayMessageService.showMessageRes(
                StringIds.successfullyFetchedProfileMessage,
                duration = -1
            )
        }
        // The value is a nullable Boolean: null means no result yet, true picks the success text
        // and false the failure text.
        collectLatestWhileStarted(newsletterViewModel.subscribed, viewLifecycleOwner) {
            if (it != null) showMessage(
                if (it) StringIds.subscribeToNewsletterSuccess
                else StringIds.subscribeToNewsletterFailure
            )
        }
        // Hand the regular and the partner mailing list configurations to the newsletter view model
        collectLatestWhileStarted(viewModel.mailingListsState, viewLifecycleOwner) {
            // States other than Success are ignored. The first entry of each type wins, and a
            // missing type leaves that configuration unchanged.
            if (it is ActionState.Success) {
                it.data.firstOrNull { it.type == MailingListType.MAILING_LIST }?.let {
                    newsletterViewModel.setMailingListConfiguration(it)
                }
                it.data.firstOrNull { it.type == MailingListType.MAILING_LIST_PARTNER }?.let {
                    newsletterViewModel.setPartnerConfiguration(it)
                }
            }
        }
    }

    private fun collectEvents() {
        // Each emission replaces the binding variable, and the layout rebinds to the newest value.
        collectLatestWhileStarted(viewModel.profileState, viewLifecycleOwner) {
            binding.deviceViewModel = it
        }
        collectLatestWhileStarted(viewModel.subscriptionDetails, viewLifecycleOwner) {
            binding.profileViewModel = it
        }
        collectLatestWhileStarted(viewModel.messagesState, viewLifecycleOwner) {
            binding.billingDetailsViewModel = it
        }
        collectLatestWhileStarted(viewModel.subscribeEvents, viewLifecycleOwner) {
            // A false event does nothing; only true forwards to the billing view model.
            if (it) {
                billingViewModel.onSubscribeButtonClicked()
            }
        }
    }

    private fun showDialog() {
        val drawableResId = DrawableResources.infoDialogIcon
        val titleId = StringIds.infoDialogTitle
        val positiveButtonId = StringIds.infoDialogPositiveButton
        val negativeButtonId = StringIds.infoDialogNegativeButton
        // Uses childFragmentManager, so the dialog belongs to this fragment rather than the
        // activity.
        DialogHelper.showInfoDialog(
            drawableResId,
            titleId,
            positiveButtonId,
            negativeButtonId,
            childFragmentManager
        )
    }

    private fun showMessage(@StringRes resId: Int) {
        // The resource is resolved to text here because the message service is given a string, not
        // an id.
        val resString: String = getString(resId)
        displayMessageService.showMessage(resString, duration = -1)
    }
}
