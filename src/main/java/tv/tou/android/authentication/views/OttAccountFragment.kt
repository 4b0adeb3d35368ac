/*
 * Builds an account screen with a view pager of tabs, a tab strip, a settings button and a sign-in
 * and billing flow whose results go to a billing view model. onCreate restores the saved tab and
 * registers result listeners, onCreateView inflates the binding and hands the sign-in controller
 * to the billing view model, and onViewCreated creates the tab mediator and starts collecting
 * flows. Each login-state emission rebuilds the pager when needed, selects a tab, then attaches
 * the mediator once. The selected position is stored in the view model on stop and in the saved
 * state, and is read back on recreation.
 */
package tv.tou.android.authentication.views

import app.resources2.ResourceProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.model2.Choice
import base.BaseViewModelFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.AccountPagerBinding
import app.ui.util.collectLatestWhileStarted
import javax.inject.Inject
import logging.Logger
import resources.R
import signin.SignInFragmentController
import app.models.Signal
import app.models.Toggle
import account.tabs.AccountTabsAdapter
import tv.tou.android.authentication.viewmodels.AccountBillingViewModel
import tv.tou.android.authentication.viewmodels.OttAccountViewModel
import tv.tou.android.calnotor.views.ErrorDialogs
import tv.tou.android.interactors.navigation.models.OttAccountTab
import tv.tou.android.settings.views.OttSettingsFragment

class OttAccountFragment : OttAccountBaseFragment() {

    companion object {
        const val PAGE_LIMIT = 8
    }

    private lateinit var tabLayoutMediator: TabLayoutMediator
    private var _binding: AccountPagerBinding? = null


    /**
     * Tab to select on the next login emission; set in onViewCreated and cleared once it has been
     * applied.
     */
    private var pendingTab: Int? = null

    /**
     * Login state the current adapter was built for, compared with each emission to decide whether
     * the tabs must be rebuilt.
     */
    private var showConnectedAccounts = false

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var signInFragmentManager: SignInFragmentController

    @Inject
    lateinit var paymentsHandler: Logger

    @Inject
    lateinit var analyticsTracker: ResourceProvider

    private val accountViewModel: OttAccountViewModel by viewModels()

    private val accountBillingViewModel by viewModels<AccountBillingViewModel>(ownerProducer = { this })

    override val viewModel: OttAccountViewModel
        get() = accountViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        _binding = AccountPagerBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.accountViewModel = accountViewModel

        // A login success hides the premium offer, while a registration success shows it.
        signInFragmentManager.initView(
            supportFragmentManager = parentFragmentManager,
            isFromSubscription = true,
            layoutInflater = layoutInflater,
            container = binding.root as ViewGroup,
            loginSuccessCallback = {
                accountBillingViewModel.onHidePremium()
            },
            registrationSuccessCallback = {
                accountBillingViewModel.onShowPremium()
            }
        )
        // The sign-in controller is set up before it is handed to the billing view model.
        accountBillingViewModel.navigator = signInFragmentManager
        binding.billingViewModel = accountBillingViewModel
        return binding.root
    }

    /**
     * Restore the selected tab from the saved state and register the fragment result listeners
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("selected_tab")) {
                accountViewModel.selectedPosition = it.getInt("selected_tab")
            }
        }

        // Clears any pending fragment results for the account requests
        if (savedInstanceState == null) {
            // Only on a fresh start are stale results for these keys dropped; after recreation
            // they are kept so a result delivered meanwhile still reaches its listener.
            clearFragmentResult("AccountAuthenticationRequest")
            clearFragmentResult("AccountConnectedAccountRequest")
            clearFragmentResult("AccountCompleteAccountNameRequest")
            clearFragmentResult("AccountAccountConfirmationRequest")
        }

        // A result without its parcelable is ignored, whereas the name-completion listener reads a
        // boolean that defaults to false when absent.
        setFragmentResultListener("AccountAuthenticationRequest") { _, bundle ->
            val data = bundle.getParcelable<Choice>("AuthResult")
                ?: return@setFragmentResultListener
            accountBillingViewModel.onPaymentResult(data)
        }

        setFragmentResultListener("AccountConnectedAccountRequest") { _, bundle ->
            val result = bundle.getParcelable<Toggle>("SubscriptionConnectedAccountResult") ?: return@setFragmentResultListener
            accountBillingViewModel.onSubscriptionConnectedAccountResult(result)
        }

        setFragmentResultListener("AccountCompleteAccountNameRequest") { _, bundle ->
            val result = bundle.getBoolean("SubscriptionCompleteAccountNameResult")
            accountBillingViewModel.onAccountNameCompletionResult(result)
        }

        setFragmentResultListener("AccountAccountConfirmationRequest") { _, bundle ->
            val result = bundle.getParcelable<Signal>("SubscriptionAccountConfirmationResult") ?: return@setFragmentResultListener
            accountBillingViewModel.onLoginResult(result)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding first releases the binding's observers before the reference is dropped.
        binding.unbind()
        _binding = null
    }

    /**
     * Save the selected tab
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to tab 0 when no position has been recorded yet.
        outState.putInt("selected_tab", accountViewModel.selectedPosition ?: 0)
    }

    /**
     * Remember the currently displayed tab
     */
    override fun onStop() {
        super.onStop()
        // Runs before onDestroyView, so the binding is still valid and the recreated view can
        // resume on this page.
        accountViewModel.selectedPosition = binding.pager.currentItem
    }

    /**
     * Collect account fragment flows
     */
    private fun collectFlows() {
        collectLatestWhileStarted(viewModel.isLoggedInFlow, viewLifecycleOwner) { isLoggedIn ->
            val activeTabPosition = binding.pager.currentItem

            // Rebuilds on the first emission or on a change; for example, if showConnectedAccounts
            // is false and true arrives, the adapter is recreated with connected accounts enabled.
            if (binding.pager.adapter == null || showConnectedAccounts != isLoggedIn) {
                showConnectedAccounts = isLoggedIn
                setupPager()
            }

            if (pendingTab != null) {
                binding.pager.setCurrentItem(pendingTab!!, false)
                pendingTab = null
            } else {
                binding.pager.setCurrentItem(activeTabPosition, false)
            }

            // attach needs an adapter, so it is deferred until here, and the guard avoids the
            // exception a second attach would raise on later emissions.
            tabLayoutMediator.apply {
                if (!isAttached) {
                    attach()
                }
            }
        }

        collectLatestWhileStarted(accountBillingViewModel.subscriptionEvents, viewLifecycleOwner) { dialogData ->
            ErrorDialogs.showError(
                dialogData,
                requireActivity(),
                requireContext()
            )
        }

        // Only a true value pops the back stack; false emissions do nothing.
        collectLatestWhileStarted(accountBillingViewModel.backPressed, viewLifecycleOwner) { navigateBack ->
            if (!navigateBack) {
                return@collectLatestWhileStarted
            }

            findNavController().popBackStack()
        }
    }

    /**
     * Configure the tab page title for every tab in the layout
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Only the two known tab positions get specific titles; every other position shares the
        // generic title.
        tab.text = when (position) {
            OttAccountTab.TAB_MY_VIEWS.position -> getString(R.string.account_tab_my_views)
            OttAccountTab.TAB_MY_FAVORITES.position -> getString(R.string.account_tab_my_favorites)
            else -> getString(R.string.account_tab_other)
        }
    }

    /**
     * Open settings dialog fragment
     */
    private fun openSettings(view: View) {
        OttSettingsFragment().show(childFragmentManager, "settings")
    }

    /**
     * Setup pager with account fragments
     */
    private fun setupPager() {
        binding.pager.adapter = AccountTabsAdapter(childFragmentManager, lifecycle, showConnectedAccounts)
        // Keeps two pages on each side of the current one alive.
        binding.pager.offscreenPageLimit = 2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view-model position takes priority over the argument; with arguments present but no
        // key, getInt yields 0.
        pendingTab = viewModel.selectedPosition ?: arguments?.getInt("selected_tab")
        (binding.footerDivider as TabLayout).run {
            // Created here but left unattached until the pager has an adapter.
            tabLayoutMediator = TabLayoutMediator(this, binding.pager) { tab, position ->
                setTabTitle(tab, position)
            }
        }
        binding.actionButton.setOnClickListener(::openSettings)

        collectFlows()

        // Clearing arguments means the selected_tab argument is applied only on the first view
        // creation.
        arguments?.clear()
    }
}
