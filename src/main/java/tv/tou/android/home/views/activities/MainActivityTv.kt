package tv.tou.android.home.views.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.R
import adobe.result.successOrNull
import analytics.DeeplinkReceivedAction
import app.account.AccountProvider
import app.analytics.ActionListener
import app.authentication.AuthenticatedUserProvider
import app.calnotor.services.InAppBillingService
import app.capabilities.CapabilitiesSender
import app.cast.state.CastPlaybackGate
import app.databinding2.FragmentHostBinding
import app.device2.BuildConfigChecker
import app.navigation2.startActivityFromEvent
import app.navigation2.startFeatureActivity
import app.navigation5.NavigationEventSink
import app.navigation5.NavigationEventSource
import app.playback4.PromptPolicy
import app.purchase.PurchaseValidator
import app.resources3.AppResourceIds
import app.resources3.ResourceIds
import app.signin.SheetFactory
import app.ui.util.collectWhileStarted
import app.signin.sheet.SignInSheetType
import appupdate.MandatoryUpdateService
import appupdate.MandatoryUpdateUIManager
import backpress.BackPressState
import billing.PurchaseAction
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.logstash.debug.models.DebugEvent
import featureflags.FeatureFlagService
import inappmessaging.InAppMessageDialogFragment
import inappmessaging.InAppMessageUiManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import logstash.LogstashBatcher
import navigation.UriNavigationUseCase
import ott.android.component.renvitec.presentation.RenviTecFragmentTv
import tv.tou.android.home.views.MainPageFragment
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent
import uihelpers.BackHandler
import uihelpers.NavigationHandler
import ui.extensions.navigateSafely

/**
 * TV shell that the splash opens: hosts the TV navigation graph (start: the TV home,
 * [MainPageFragment]) over the autoplay gate cover, opens the deep link the splash hands over
 * (extra "deepLinkKey"), routes navigation events (first to the current page, then to the graph's
 * destinations and to activities), sends the device capabilities on Fire TV, shows
 * the sign-in wall (RenviTec) on first launch, the mandatory update and in-app messages, checks
 * the store for a purchase to restore, and opens the easter egg on debug builds.
 */
class MainActivityTv : GeneratedMainActivityTv() {

    @Inject lateinit var navigationEventObserver: NavigationEventSource
    @Inject lateinit var navigationEmitter: NavigationEventSink
    @Inject lateinit var isEasterEggEnabled: BuildConfigChecker
    @Inject lateinit var logger: Logger
    @Inject lateinit var autoPlayOverlayViewModel: CastPlaybackGate
    @Inject lateinit var logstashDebugEventService: LogstashBatcher
    @Inject lateinit var uriNavigationUseCase: UriNavigationUseCase
    @Inject lateinit var mandatoryUpdateService: MandatoryUpdateService
    @Inject lateinit var mandatoryUpdateUIManager: MandatoryUpdateUIManager
    @Inject lateinit var backPressEventHelper: BackPressState
    @Inject lateinit var identifiedUserService: AccountProvider
    @Inject lateinit var amazonCapabilitySender: CapabilitiesSender
    @Inject lateinit var ioDispatcher: CoroutineDispatcher
    @Inject lateinit var promptSignInDialogUseCase: SheetFactory
    @Inject lateinit var featureFlagService: FeatureFlagService
    @Inject lateinit var analyticsActionEventSender: ActionListener
    @Inject lateinit var shouldShowRenviTec: PromptPolicy
    @Inject lateinit var inAppMessageUIManager: InAppMessageUiManager
    @Inject lateinit var inAppBillingService: InAppBillingService
    @Inject lateinit var getUser: AuthenticatedUserProvider

    private var binding: FragmentHostBinding? = null

    private val navHost get() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()

    /** The page that handles back first: the graph's current page, or a page shown over it (sign-in wall). */
    private val currentPage get() = supportFragmentManager.findFragmentById(ResourceIds.fragment_host_view)
        .let { (it as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment ?: it }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Read by the lineup cards, which ignore the key release that follows a back press.
            backPressEventHelper.isBackPressed = true
            if ((currentPage as? BackHandler)?.onBackPressed() == true) return
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else if (navHost?.navController?.popBackStack() != true) {
                finishAfterTransition()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<FragmentHostBinding>(this, AppResourceIds.main_activity).apply {
            lifecycleOwner = this@MainActivityTv
            setViewModel(autoPlayOverlayViewModel)
        }
        if (savedInstanceState == null) {
            val navHostFragment = NavHostFragment.create(R.xml.tv_navigation)
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.fragment_host_view, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commitNow()
            // The sign-in wall shows once, over the home, on the first launch only.
            if (shouldShowRenviTec.shouldPrompt()) {
                supportFragmentManager.beginTransaction()
                    .add(ResourceIds.fragment_host_view, RenviTecFragmentTv())
                    .addToBackStack(null)
                    .commit()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        amazonCapabilitySender.sendCapabilities(this)

        navigationEventObserver.events().collectWhileStarted(this) { handleNavigationEvent(it) }
        mandatoryUpdateUIManager.messages.collectWhileStarted(this) {
            mandatoryUpdateUIManager.showMessage(it, supportFragmentManager)
        }
        mandatoryUpdateUIManager.displayMode.collectWhileStarted(this) {
            mandatoryUpdateUIManager.showDisplayModeDialog(it, supportFragmentManager)
        }
        // A message dialog that the system re-created with this activity gets the manager its buttons use.
        (supportFragmentManager.findFragmentByTag(InAppMessageDialogFragment.getTag()) as? InAppMessageDialogFragment)?.inAppMessageUiManager = inAppMessageUIManager
        // Only the first message of each emission is shown.
        inAppMessageUIManager.messages.collectWhileStarted(this) { messages ->
            messages.firstOrNull()?.let { inAppMessageUIManager.showMessage(it, supportFragmentManager) }
        }
        inAppMessageUIManager.getInAppMessages()
    }

    override fun onResume() {
        super.onResume()
        backPressEventHelper.isBackPressed = false
        autoPlayOverlayViewModel.reset()
        lifecycleScope.launch {
            // The deep link and the purchase check wait while a mandatory update must be shown.
            val updateRequired = withContext(ioDispatcher) { mandatoryUpdateService.shouldDisplayMandatoryUpdate() }
            if (!updateRequired) {
                handleDeepLink()
                checkSubscriptionPurchase()
            }
        }
    }

    override fun onDestroy() {
        binding?.unbind()
        binding = null
        inAppBillingService.disconnect()
        super.onDestroy()
    }

    /** On debug builds the menu key opens the easter egg (debug settings). */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU && isEasterEggEnabled.isDebugBuild()) {
            uriNavigationUseCase.showEasterEgg()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * The extra is removed once read, so a later resume does not open the same link again.
     */
    private fun handleDeepLink() {
        val url = intent?.getStringExtra(DEEP_LINK_KEY) ?: return
        intent.removeExtra(DEEP_LINK_KEY)
        analyticsActionEventSender.dispatch(DeeplinkReceivedAction(url))
        uriNavigationUseCase.navigate(url)
    }

    /**
     * The home page handles the events for its own pages (it focuses the matching header); other
     * destinations open in the TV graph, activities are started here; anything else has no screen
     * on TV and is logged.
     */
    private fun handleNavigationEvent(event: NavigationEvent) {
        if ((currentPage as? NavigationHandler)?.handleNavigationEvent(event) == true) return
        when (event) {
            is NavigationEvent.ActivityNavigationEvent -> event.startActivityFromEvent(this)
            is NavigationEvent.FeatureNavigationEvent -> event.startFeatureActivity(this)
            is NavigationEvent.PromptSignInNavigationEvent -> promptSignInDialogUseCase.invoke(
                SignInSheetType.SIGN_IN,
                supportFragmentManager,
                layoutInflater,
                binding?.root as? ViewGroup,
            ).show()
            is NavigationEvent.InternalNavigationEvent -> navHost?.navController?.navigateSafely(
                resId = event.model.resId,
                args = event.model.args,
                loggerService = logger,
            )
            else -> logger.log(LogLevel.WARN, TAG, "Navigation event not handled on TV: $event")
        }
    }

    /**
     * A store purchase that belongs to the signed-in user but is not active on the account yet is
     * sent to the backend as a restore. A purchase without account (rcId) is logged as a debug event.
     */
    private suspend fun checkSubscriptionPurchase() {
        if (identifiedUserService.accountManager == null) return
        val user = getUser.getUser() ?: return
        val purchase = withContext(ioDispatcher) {
            inAppBillingService.queryPurchase(PurchaseAction.PURCHASE_CHECK).successOrNull()
        } ?: return
        if (purchase.rcId == null) {
            logstashDebugEventService.send(
                DebugEvent(
                    "RestorePurchaseFailed",
                    mapOf("purchaseToken" to purchase.token, "orderId" to purchase.orderId)
                )
            )
        }
        if (PurchaseValidator.isPurchaseActiveForUser(purchase, user)) {
            withContext(ioDispatcher) { inAppBillingService.sendPurchaseToBackend(purchase, PurchaseAction.RESTORE) }
        }
    }

    companion object {
        private const val TAG = "MainActivityTv"
        private const val DEEP_LINK_KEY = "deepLinkKey"
    }
}
