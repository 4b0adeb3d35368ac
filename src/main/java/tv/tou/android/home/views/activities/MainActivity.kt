/*
 * Hosts the main navigation screen: a NavHostFragment whose destination changes drive a collapsing
 * toolbar, a bottom navigation bar, the cast button and page-view logging. onCreate wires the
 * binding, NavController, toolbar and bottom bar, then starts collectors that turn view-model
 * flows for mandatory updates, purchases, navigation events and in-app messages into dialogs or
 * navigation. Each destination change animates the toolbar height and sets bottom-bar visibility
 * and highlighting. When that animation starts or ends, the destination's toolbar config, title
 * and cast button are applied. The activity also observes the process lifecycle to report session
 * resumes, handles deep links and foreground refreshes on resume, and releases cast handlers on
 * pause and listeners on destroy.
 */
package tv.tou.android.home.views.activities

import app.accessibility.bottomnav.clearAccessibilityDelegates
import app.accessibility.bottomnav.setAccessibilityDelegates
import tv.tou.urbanairship.UrbanAirshipService
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.R
import app.ids.stringify
import app.account.AccountTracker
import app.cast.state.CastPlaybackGate
import app.models.OrderResult
import app.models.PurchaseResult
import cast.CastController
import app.disposal.Disposable
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syvetro.fx.cast.ui.castcontroller.CastControllerFragment
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import connectivity.ConnectionStatusService
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.MainToolbarBinding as ActivityMainBinding
import app.databinding2.ToolbarBinding4 as DetailToolbarBinding
import app.databinding2.ToolbarBinding as MainToolbarBinding
import device.DeviceInfo
import device.DeviceType
import device.DeviceUtils.currentDeviceConfig
import app.navigation2.startActivityFromEvent
import app.navigation2.startFeatureActivity
import app.browser.openCustomTab
import app.browser.openInBrowser
import app.browser.orFalse
import app.browser.shareText
import featureflags.FeatureFlagService
import featureflags.FeatureFlagTracker
import app.ui.util.collectLatestWhileStarted
import inappmessaging.InAppMessageDialogFragment
import inappmessaging.InAppMessageUiManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.authentication.IsLoggedIn
import logstash.service.LogstashIntervalService
import updates.DisplayMode
import messages.DisplayMessageService
import app.navigation5.NavigationEventSource
import ui.extensions.navigateSafely
import notifications.AndroidNotificationService
import ott.android.component.featureflag.FeatureFlagKey
import ott.android.component.shared.toolbar.models.ToolbarConfig
import ott.android.feature.easteregg.EasterEggDestinations
import dispatchers.CoroutineDispatchers
import app.resources2.ResourceProvider
import app.review2.ReviewPromptGate
import uihelpers.ShortcutHelper
import app.signin.SheetFactory
import app.signin.sheet.SignInSheetType
import app.snackbar.SnackbarContainerType
import analytics.listeners.AppInitializer
import theme.ColorThemeProvider
import billing.StorePurchase
import tv.tou.android.calnotor.viewmodels.SubscriptionOfferError
import tv.tou.android.calnotor.views.ErrorDialogs
import tv.tou.android.interactors.navigation.models.NavigationModel
import tv.tou.android.interactors.navigation.models.NavigationPageType
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent
import tv.tou.android.video.ui.view.createCastButtonHandler
import appupdate.MandatoryUpdateUIManager
import app.viewmodel4.MainViewModel

@AndroidEntryPoint
class MainActivity : GeneratedMainActivity(), LifecycleEventObserver {
    @Inject lateinit var castRouterUiDelegate: CastController
    @Inject lateinit var resourceService: ResourceProvider
    @Inject lateinit var mainStatusBarService: ColorThemeProvider
    @Inject lateinit var isUserLoggedInService: IsLoggedIn
    @Inject lateinit var authenticationRegistration: AccountTracker
    @Inject lateinit var connectionStatusService: ConnectionStatusService
    /**
     * Every entry is initialized with the application when the process lifecycle reports ON_CREATE
     * to this activity, in onCreateTrackers.
     */
    @Inject lateinit var appStartupTrackers: List<AppInitializer>
    @Inject lateinit var logstashIntervalUploaderService: LogstashIntervalService
    @Inject lateinit var displayMessageService: DisplayMessageService
    @Inject lateinit var sharedPreferencesService: CoroutineDispatchers
    @Inject lateinit var navigationEventObserver: NavigationEventSource
    @Inject lateinit var subscriptionService: ReviewPromptGate
    @Inject lateinit var mandatoryUpdateUIManager: MandatoryUpdateUIManager
    @Inject lateinit var urbanAirshipService: UrbanAirshipService
    @Inject lateinit var androidNotificationService: AndroidNotificationService
    @Inject lateinit var promptSignInDialogUseCase: SheetFactory
    @Inject lateinit var featureFlagService: FeatureFlagService
    @Inject lateinit var inAppMessageUiManager: InAppMessageUiManager
    @Inject lateinit var deepLinkRedirector: SectionPathRewriter
    @Inject lateinit var logger: Logger

    /**
     * Assigned in onCreate from the NavHostFragment; every navigation helper and the back callback
     * rely on it, so none of them may run before onCreate.
     */
    private lateinit var navController: NavController
    private var toolbar: Toolbar? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    /**
     * Holds the toolbar height animation currently running so that the next destination change can
     * cancel it before starting its own.
     */
    private var appBarAnimator: ValueAnimator? = null
    /**
     * The divider or shadow view of the current toolbar binding, kept only so that onDestroy can
     * clear its click listener.
     */
    private var mediaRouteContainer: View? = null
    /**
     * Set in onCreate and nulled in onDestroy after unbinding; every access goes through a safe
     * call so that late callbacks do nothing once it is null.
     */
    private var activityBinding: ActivityMainBinding? = null
    @Inject lateinit var mainViewModel: MainViewModel
    @Inject lateinit var autoPlayOverlayViewModel: CastPlaybackGate
    /**
     * Despite the name, this holds whether notifications were enabled when onCreate ran. onResume
     * compares it with the current state to detect the false-to-true change.
     */
    private var isLoggedIn: Boolean? = null

    /**
     * Counts process lifecycle events. ON_CREATE and ON_START each increment it, and ON_STOP
     * resets it to zero, so onStartCount treats only a start that follows a stop as a session
     * resume.
     */
    private var startCount = 0
    /**
     * Records whether this activity was changing configurations when the process stopped, so that
     * the next process start is not reported as a session resume.
     */
    private var wasChangingConfigurations = false
    private val logPrefix = DefaultLogServiceTag.joinTags("Activity", logTag)
    /**
     * Disposables for the cast button handlers created by setupCastButton; onPause disposes and
     * clears them all, and onResume uses an empty list as the cue to rebuild the cast button.
     */
    private val pauseCallbacks = mutableListOf<Disposable>()
    /**
     * Item ids of the bottom menu actually inflated, so the set follows the kids feature flag. It
     * decides bottom-bar visibility, top-level destinations and state saving for internal
     * navigation.
     */
    private var bottomBarMenuIds = emptySet<Int>()

    /**
     * Enabled from creation and registered against this activity's lifecycle. The purchase error
     * dialogs also call it directly as their primary action, so those buttons behave exactly like
     * the back key.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 1) Collapse the cast controller sheet if expanded
            val fragment = supportFragmentManager.findFragmentById(R.id.cast_controller_fragment)
            val castFragment = fragment as? CastControllerFragment
            if (castFragment != null && castFragment.getSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
                castFragment.collapseSheet()
                return
            }

            // 2) Otherwise handle normal navigation back
            if (!navController.navigateUp()) {
                finishAfterTransition()
            }
        }
    }

    /**
     * Returns the name used for page-view logging. The account destination uses its localized page
     * name, and other ids use their resource entry name, or null when the id has no resource
     * entry.
     */
    private fun getDestinationName(destinationId: Int): String? {
        return if (destinationId == R.id.account) {
            getResources().getString(R.string.account_page_name)
        } else {
            try {
                getResources().getResourceEntryName(destinationId)
            } catch (_: Resources.NotFoundException) {
                null
            }
        }
    }

    private fun onCreateTrackers(){
        // ON_CREATE arrives once when onCreate registers this observer, raising the count to 1, so
        // the first ON_START afterwards makes it 2 and is not reported as a resume.
        startCount++
        appStartupTrackers.forEach { appStartupTracker ->
            appStartupTracker.initialize(application)
        }
    }

    private fun onStartCount() {
        // Reaches 1 only on the first process start after ON_STOP reset the count. For example,
        // backgrounding gives 0, returning gives 1, and onSessionResumed runs unless the stop came
        // from a configuration change.
        if (++startCount == 1 && !wasChangingConfigurations) { // ON_START
            mainViewModel.onSessionResumed()
        }
    }

    private fun onStopCleanup() {
        // Captured before the reset because the activity that stopped may be recreated, and the
        // flag must survive until the next ON_START check.
        wasChangingConfigurations = isChangingConfigurations
        startCount = 0
    }

    /**
     * Receives process-wide lifecycle events, not this activity's own, because onCreate registers
     * it with ProcessLifecycleOwner.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreateTrackers()
            Lifecycle.Event.ON_START -> onStartCount()
            Lifecycle.Event.ON_STOP -> onStopCleanup()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets for which DeviceInfo.isAndroid() is false are locked to sensor landscape; every
        // other device gets sensor portrait.
        this.requestedOrientation = if (currentDeviceConfig(this).device.deviceType == DeviceType.TABLET && !DeviceInfo.isAndroid()) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // An empty Bundle stands in for a missing saved state, so the view model never receives
        // null on a first launch.
        mainViewModel.onCreate(savedInstanceState ?: Bundle.EMPTY)

        // Cast device state changes recompute the toolbar cast button visibility; without a
        // toolbar view model nothing is registered.
        mainViewModel.toolbarViewModels.get()?.let { toolbarViewModel ->
            castRouterUiDelegate.registerToCastDeviceStateChanges { toolbarViewModel.updateCastButtonIsVisible() }
        }

        activityBinding = DataBindingUtil.setContentView(this, R.layout.home_activity_main)

        // This must run before bottomBarMenuIds and topLevelDestinations are derived, because
        // replacing the menu changes which ids exist.
        bottomNavigationView?.let { navView ->
            if (!featureFlagService.isEnabled(FeatureFlagKey.KIDS_SECTION_ENABLED)) {
                navView.menu.clear()
                navView.inflateMenu(R.menu.bottom_navigation_without_kids)
            }
            bottomBarMenuIds = navView.menu.children.map { it.itemId }.toSet()
        }

        activityBinding?.apply {
            // Gives the binding a lifecycle owner so that LiveData used in the layout expressions
            // updates the views.
            lifecycleOwner = this@MainActivity
            setSectionViewModel(mainViewModel)
            setMessageBannerViewModel(mainViewModel.messageBannerViewModels.get())
            setToolbarViewModel(mainViewModel.toolbarViewModels.get())
        }

        // A hard cast: the layout must contain a NavHostFragment with this id, or onCreate throws.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Bottom-bar destinations and the detail and category pages count as top level, so the
        // toolbar shows no up arrow on them.
        val topLevelDestinations = bottomBarMenuIds + setOf(
            R.id.show_details,
            R.id.collection_details,
            R.id.category,
        )

        // No drawer layout is attached, and the fallback returns false when the NavController
        // cannot go up.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        toolbar = activityBinding?.toolbarBinding?.toolbar
        collapsingToolbar = activityBinding?.collapsingToolbar

        // Toolbar navigation is wired only when the binding supplies both the toolbar and the
        // collapsing layout.
        toolbar?.let { toolbarView ->
            collapsingToolbar?.let { collapsingToolbarLayout ->
                NavigationUI.setupWithNavController(
                    collapsingToolbarLayout,
                    toolbarView,
                    navController,
                    appBarConfiguration
                )
            }
        }

        // Status bar color follows the theme provider's LiveData for as long as this activity is
        // at least started.
        val colorObserver = Observer<Int> { updateStatusBarColor(it) }
        mainStatusBarService.getColorLiveData().observe(this, colorObserver)
        configureStatusBar()

        // Setup BottomNavigationView
        setupBottomNavigationBar(navController)

        // Reads the theme's actionBarSize once, defaulting to 0 if it is missing, and recycles the
        // typed array straight away. This height is the expanded target for every later toolbar
        // animation.
        val attrs = intArrayOf(android.R.attr.actionBarSize)
        val typedArray = theme.obtainStyledAttributes(attrs)
        val originalToolbarHeight = typedArray.getDimension(0, 0f).toInt()
        typedArray.recycle()

        // The NavController calls a newly added listener at once for the current destination, so
        // the first screen also gets its toolbar, bottom bar and logging set up.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, layoutArgs: Bundle? ->
                onDestinationChanged(
                    destination,
                    layoutArgs,
                    originalToolbarHeight
                )
            }

        bottomNavigationView?.setAccessibilityDelegates()

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Snapshot compared in onResume to detect notifications being enabled while the activity
        // was away.
        isLoggedIn = androidNotificationService.areNotificationsEnabled()

        // The collectors are set up before the view model's onStart and onResumeCheck calls below.
        collectMandatoryUpdates()
        collectPurchaseEvents()
        collectNavigationEvents()
        collectInAppMessages()
        FeatureFlagTracker.setTracked(featureFlagService)

        with (mainViewModel) {
            onStart()
            onResumeCheck()
        }
        ShortcutHelper(this).addShortcutsIfSupported()
    }

    private val bottomNavigationView: BottomNavigationView?
        get() = activityBinding?.bottomNavigation

    private fun configureStatusBar() {
        // Edge-to-edge layout is enabled only on API 30 and above; older versions keep the default
        // window fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.run {
                WindowCompat.setDecorFitsSystemWindows(this, false)
            }
        }
    }

    private fun setupBottomNavigationBar(navController: NavController) {
        if (bottomNavigationView != null) {
            // setupWithNavController installs its own item listener, which the next call replaces,
            // so onBottomItemSelected can handle reselection of the current tab.
            NavigationUI.setupWithNavController(bottomNavigationView!!, navController)

            bottomNavigationView!!.setOnItemSelectedListener { item: MenuItem ->
                onBottomItemSelected(
                    item,
                    navController
                )
            }
            // Sets the account item title from the current login state, then keeps it updated. The
            // registration key, derived from this activity, is removed with the same key in
            // onDestroy.
            lifecycleScope.launch {
                updateSignInMenuTitle(isUserLoggedInService.isLoggedIn())
                authenticationRegistration.observeAuthState(stringify(this@MainActivity)) {
                    updateSignInMenuTitle(it?.isLoggedIn == true)
                }
            }
        }
    }

    private fun onBottomItemSelected(
        item: MenuItem,
        navController: NavController
    ): Boolean {
        // A checked item means the user tapped the tab already shown. Home and Explore pop their
        // stack back to their root, and navigate only if that root is not on the back stack; other
        // tabs do nothing.
        if (item.isChecked) {
            // Tabs are told apart by their localized titles, so these comparisons depend on the
            // menu titles matching these strings.
            if (item.title == getResources().getString(R.string.home_tab_title)) {
                if (!this.navController.popBackStack(R.id.home, false)) {
                    NavigationUI.onNavDestinationSelected(item, navController)
                }
            } else if (item.title == getResources().getString(R.string.explore_tab_title)) {
                if (!this.navController.popBackStack(R.id.explore, false)) {
                    NavigationUI.onNavDestinationSelected(item, navController)
                }
            }
            return true
        }

        // A newly selected tab goes through NavigationUI, which also handles state saving and
        // restoring for the menu destinations.
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

    private fun onDestinationChanged(
        destination: NavDestination,
        layoutArgs: Bundle?,
        originalToolbarHeight: Int
    ) {
        animateToolbar(destination, layoutArgs, originalToolbarHeight)
        // The bottom bar stays visible on its own destinations or when requested by the arguments
        bottomNavigationView?.visibility =
            if (destination.id !in bottomBarMenuIds && destination.id != R.id.category_details
                && layoutArgs?.getBoolean("showBottomBar", false) != true
            ) View.GONE else View.VISIBLE
        val category: String? = layoutArgs?.getString("category_key")
        updateBottomBarForDestination(destination, category)
    }

    /**
     * Corrects the highlighted tab on destinations that do not match a menu item. Destinations not
     * listed in either branch keep whatever is checked.
     */
    private fun updateBottomBarForDestination(destination: NavDestination, category: String?) {
        when (destination.id) {
            R.id.category,
            R.id.category_details,
            R.id.kids,
            R.id.kids_category,
                -> {
                // Highlight "Home" tab
                val homeItem = bottomNavigationView?.menu?.findItem(R.id.home)
                if (homeItem != null && !homeItem.isChecked) {
                    bottomNavigationView?.menu?.findItem(R.id.home)?.setChecked(true)
                }

                // The kids item is checked after home, so a kids category ends up with the kids
                // tab highlighted instead of home.
                if (category == "kids") {
                    // Highlight "Kids" tab
                    val kidsItem = bottomNavigationView?.menu?.findItem(R.id.kids)
                    kidsItem?.setChecked(true)
                }
            }

            R.id.show_details,
            R.id.collection_details,
                -> {
                // Highlight "Home" or "Explore" tab based on back stack
                if (isDestinationInBackStack(R.id.home))
                    bottomNavigationView?.menu?.findItem(R.id.home)?.setChecked(true)
                else if (isDestinationInBackStack(R.id.explore))
                    bottomNavigationView?.menu?.findItem(R.id.explore)?.setChecked(true)
            }
        }
    }

    private fun animateToolbar(
        destination: NavDestination,
        layoutArgs: Bundle?,
        originalToolbarHeight: Int
    ) {
        // Navigation graphs are not screens, and without a collapsing layout there is nothing to
        // animate, so neither case applies toolbar config or logs a page view.
        if (collapsingToolbar == null) return
        if (destination is NavGraph) return
        // Cancelling a running animator still delivers onAnimationEnd to its listeners. A
        // cancelled hide therefore still sets GONE and applies its own destination before this one
        // starts.
        if (appBarAnimator != null) appBarAnimator?.cancel()

        val animator: ValueAnimator

        // The app bar collapses only when the arguments explicitly set showAppBar to false.
        // Missing arguments or a missing key expand it.
        if (layoutArgs != null && !layoutArgs.getBoolean("showAppBar", true)) {
            animator = createHeightAnimator(collapsingToolbar!!, originalToolbarHeight, 0)
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Clears the up arrow as soon as collapsing begins, so it is not drawn while
                    // the toolbar shrinks.
                    toolbar?.navigationIcon = null
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Not used
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Not used
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Not used
                }
            })
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Not used
                }

                override fun onAnimationEnd(animation: Animator) {
                    val view2: View? = collapsingToolbar
                    if (view2 != null) {
                        view2.visibility = View.GONE
                    }
                    // On the collapse path the destination is applied only after the height
                    // reaches 0.
                    onDestinationApplied(destination, layoutArgs)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Not used
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Not used
                }
            })
        } else {
            animator = createHeightAnimator(collapsingToolbar!!, 0, originalToolbarHeight)
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // On the expand path the destination's config and title are applied as
                    // expansion begins, so they are in place while the toolbar grows.
                    onDestinationApplied(destination, layoutArgs)

                    val view: View? = collapsingToolbar
                    if (view != null) {
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Not used
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Not used
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Not used
                }
            })
        }

        appBarAnimator = animator
        animator.start()
    }

    private fun onDestinationApplied(destination: NavDestination, layoutArgs: Bundle?) {
        // Only a ToolbarConfig instance is accepted; any other value or a missing key falls back
        // to the DEFAULT value.
        val toolbarConfigRaw: Any? = layoutArgs?.get("toolbarConfig")
        val toolbarConfig: Int = (toolbarConfigRaw as? ToolbarConfig)?.value ?: ToolbarConfig.DEFAULT.value
        val title: String? = if (layoutArgs == null) "" else layoutArgs.getString("page_title")
        // Unlike animateToolbar, missing arguments count as showAppBar false here.
        val showAppBar: Boolean = if (layoutArgs == null) false else layoutArgs.getBoolean("showAppBar", true)

        // Listed content pages keep their previous toolbar config unless showAppBar is true. For
        // example, section_page with showAppBar=false leaves the config untouched, while an
        // unlisted destination always updates it.
        if (showAppBar ||
            destination.id !in arrayOf(
                R.id.section_page,
                R.id.category,
                R.id.category_details,
                R.id.grid_page,
                R.id.show_details,
                R.id.collection_details,
                R.id.kids,
                R.id.kids_category
            )
        ) {
            mainViewModel.toolbarViewModels.get()?.updateToolBarConfig(toolbarConfig)
        }

        mainViewModel.toolbarViewModels.get()?.title?.set(title ?: "")

        val toolbarBinding = activityBinding?.toolbarBinding

        // Runs on every applied destination, and each call adds another disposable to
        // pauseCallbacks until the next onPause clears them.
        setupCastButton(toolbarBinding)
        setupEasterEggClickListener(activityBinding?.toolbarBinding)

        // Determine title for the page view
        val pageTitle = when {
            // A destination opened with either autoplay key is logged with an _autoplay suffix on
            // its name.
            isAutoPlayRequested(layoutArgs) -> getDestinationName(destination.id) + "_autoplay"
            else -> getDestinationName(destination.id)
        }

        // Notify ViewModel with determined title
        mainViewModel.logDestinationChange(pageTitle)
    }

    /**
     * The last height is the target. If the view's layout height already equals it, the returned
     * animator holds that single value and has no update listener, so starting it only fires the
     * start and end listeners. For example, (toolbar height, 0) on an already collapsed layout
     * changes nothing but still applies the destination.
     */
    private fun createHeightAnimator(viewGroup: ViewGroup, vararg heights: Int): ValueAnimator {
        val currentHeight = viewGroup.layoutParams.height
        val animator: ValueAnimator
        if (currentHeight != heights.last()) {
            animator = ValueAnimator.ofInt(*heights)
            animator.addUpdateListener { valueAnimator: ValueAnimator -> updateViewHeight(viewGroup, valueAnimator) }
            // 300 ms with a decelerating curve for a real height change.
            animator.setDuration(300)
            animator.setInterpolator(DecelerateInterpolator())
        } else {
            animator = ValueAnimator.ofInt(heights.last())
        }
        return animator
    }

    private fun updateViewHeight(viewGroup: ViewGroup, valueAnimator: ValueAnimator) {
        val layoutParams = viewGroup.layoutParams
        layoutParams.height = valueAnimator.animatedValue as Int
        // Reassigning the layout params is what makes the view lay itself out again with the new
        // height.
        viewGroup.layoutParams = layoutParams
    }

    private fun collectInAppMessages() {
        // A message dialog that the system re-created with this activity gets the manager its buttons use.
        (supportFragmentManager.findFragmentByTag(InAppMessageDialogFragment.getTag()) as? InAppMessageDialogFragment)?.inAppMessageUiManager = inAppMessageUiManager
        // Only the first message of each emission is shown, and collectLatest drops handling of an
        // emission once a newer one arrives.
        collectLatestWhileStarted(inAppMessageUiManager.messages, this) { messages ->
            messages.firstOrNull()?.let { message ->
                inAppMessageUiManager.showMessage(message, supportFragmentManager)
            }
        }

        // Requests messages only after the collector above is set up.
        inAppMessageUiManager.getInAppMessages()
    }

    private fun updateSignInMenuTitle(isLoggedIn: Boolean) {
        bottomNavigationView?.menu?.findItem(R.id.account)?.let {
            // Shows the account title when logged in and the sign-in title otherwise.
            it.setTitle(if (isLoggedIn) R.string.my_account else R.string.sign_in)
        }
    }

    private fun collectMandatoryUpdates() {
        // Two separate flows: update messages and the display mode dialog are shown independently.
        collectLatestWhileStarted(mandatoryUpdateUIManager.messages, this) { appUpdateMessageModel ->
            mandatoryUpdateUIManager.showMessage(appUpdateMessageModel, supportFragmentManager)
        }

        collectLatestWhileStarted(mandatoryUpdateUIManager.displayMode, this) { updateDisplayModel ->
            mandatoryUpdateUIManager.showDisplayModeDialog(updateDisplayModel, supportFragmentManager)
        }
    }

    private fun collectNavigationEvents() {
        collectLatestWhileStarted(navigationEventObserver.events(), this) { event ->
            handleNavigationEvent(event)
        }
    }

    private fun collectPurchaseEvents() {
        // Each restore-flow purchase opens the restore dialog, whose retry button restores that
        // purchase again.
        collectLatestWhileStarted(mainViewModel.purchaseRestoreFlow, this) { storePurchase ->
            showPurchaseErrorDialog(storePurchase)
        }
        collectLatestWhileStarted(mainViewModel.purchaseFlow, this) { purchaseResult ->
            when (purchaseResult) {
                is PurchaseResult.Completed -> showOrderErrorDialog(purchaseResult.purchase.orderId)
                is PurchaseResult.Pending -> showRestoreDialog(purchaseResult.purchase)
            }
        }
    }

    private fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.UriNavigationEvent -> {
                // Pops up to the current destination with its state saved and navigates to the
                // URI; with no current destination the options are null.
                val options = navController.currentDestination?.let { dest: NavDestination ->
                            navOptions {
                                popUpTo(dest.id) {
                                    saveState = true
                                    inclusive = event.popUpToInclusive
                                }
                            }
                        }
                navController.navigate(event.uri, options)
            }
            is NavigationEvent.PromptSignInNavigationEvent -> {
                val view = activityBinding?.root

                // The sign-in sheet is shown only when the binding root is a ViewGroup, which also
                // excludes a null binding.
                if (view is ViewGroup)
                    promptSignInDialogUseCase.invoke(
                        SignInSheetType.SIGN_IN,
                        supportFragmentManager,
                        layoutInflater,
                        view
                    ).show()
            }
            is NavigationEvent.ActivityNavigationEvent -> {
                event.startActivityFromEvent(this)
            }
            is NavigationEvent.FeatureNavigationEvent -> {
                event.startFeatureActivity(this)
            }
            is NavigationEvent.ExternalNavigationEvent -> {
                openInBrowser(event.url)
            }
            is NavigationEvent.CustomTabNavigationEvent -> {
                openCustomTab(event.url)
            }
            is NavigationEvent.ShareNavigationEvent -> {
                shareText(event.url, R.string.share_title)
            }
            is NavigationEvent.OpenLinkNavigationEvent -> openExternalLink(url = event.url, event.intentPackageName)
            is NavigationEvent.InternalNavigationEvent -> {
                val resId = event.model.resId
                val args = event.model.args
                val errorLogger = logger
                var options: NavOptions? = null
                // Unless the event keeps its own options, the current destination stays on the
                // stack, and its state is saved only for kids or bottom-bar navigation.
                if (!event.model.shouldUseOriginalNavOptions) {
                    navController.currentDestination?.let { dest ->
                        val shouldSaveState = shouldHandleKidsNavigation(event) || isBottomBarDestination(event)
                        options = navOptions {
                            popUpTo(dest.id) { saveState = shouldSaveState }
                        }
                    }
                }
                navController.navigateSafely(
                    resId = resId,
                    args = args,
                    navOptions = options,
                    loggerService = errorLogger,
                )
            }
        }
    }

    /**
     * Scans the whole current back stack, not just the top entry.
     */
    private fun isDestinationInBackStack(destId: Int): Boolean {
        return navController.currentBackStack.value.any { it.destination.id == destId }
    }

    /**
     * The two toolbar layouts name their cast button and overlay differently; any other binding
     * gets neither, and no handler is created.
     */
    private fun setupCastButton(dataBinding: ViewDataBinding?) {
        var mediaRouteButton: MediaRouteButton?
        var divider: View?

        if (dataBinding is MainToolbarBinding) {
            mediaRouteButton = dataBinding.mediaRouteButton
            divider = dataBinding.divider
        } else if (dataBinding is DetailToolbarBinding) {
            mediaRouteButton = dataBinding.castButton
            divider = dataBinding.shadow
        } else {
            mediaRouteButton = null
            divider = null
        }

        mediaRouteContainer = divider

        // The button is attached to the cast controller, and its handler's disposable is tracked
        // so that onPause can release it.
        mediaRouteButton?.run {
            castRouterUiDelegate.attachMediaRouteButton(mediaRouteButton)
            mediaRouteButton.createCastButtonHandler(
                overlayView = divider,
                displayMessageService = displayMessageService,
                containerType = SnackbarContainerType.MAIN_SCREEN,
            ).addTo(pauseCallbacks)
        }
    }

    private fun setupEasterEggClickListener(dataBinding: ViewDataBinding?) {
        // Only the main toolbar has the profile image; detail toolbars get no listener.
        if (dataBinding is MainToolbarBinding) {
            dataBinding.profileImage.apply {
                setOnClickListener { onEasterEggClicked(this) }
            }
        }
    }

    private fun onEasterEggClicked(view: View) {
        // Looks up the NavController from the fragment manager again rather than using the field;
        // both come from the same NavHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController
        val navigationModel =
            NavigationModel(
                navigationPageType = NavigationPageType.EASTER_EGG,
            )
        navController.navigateSafely(
            resId = EasterEggDestinations.easterEgg,
            args = navigationModel.bundle,
            loggerService = logger,
        )
    }

    /**
     * Determines if the provided arguments include a request to enable autoplay.
     * It checks for two specific keys in the provided Bundle.
     */
    private fun isAutoPlayRequested(arguments: Bundle?): Boolean {
        return (arguments?.getBoolean("is_auto_play") == true ||
                arguments?.getBoolean("autoplay") == true)
    }

    /**
     * True only when the target is the category destination and either the user is not on home or
     * the category key is kids. For example, home to a news category gives false, while explore to
     * any category gives true.
     */
    private fun shouldHandleKidsNavigation(
        event: NavigationEvent.InternalNavigationEvent,
    ): Boolean {
        return event.model.resId == R.id.category &&
                            (navController.currentDestination?.id != R.id.home
                            || event.model.args?.getString("category_key") == "kids")
    }

    /**
     * True for any id in the inflated bottom menu or the top-level destination id.
     */
    private fun isBottomBarDestination(
        event: NavigationEvent.InternalNavigationEvent,
    ): Boolean {
        return event.model.resId in bottomBarMenuIds
                    || event.model.resId == R.id.top_level_destination
    }

    /**
     * Opens the URL in a view intent, restricted to the given package when one is provided. The
     * activity starts only if something resolves the intent, and any exception is dropped without
     * a message.
     */
    private fun openExternalLink(url: String, intentPackageName: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intentPackageName?.let { intent.setPackage(it) }
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent)
            }
        } catch (_: Exception) {
        }
    }

    private fun handleDeepLink() {
        val intent = getIntent() ?: return
        // Returns when there is no extra or when the rewriter returns null for it.
        val deeplinkUrl = deepLinkRedirector.rewriteUrl(intent.getStringExtra("deepLinkKey")) ?: return
        val deeplinkUri = Uri.parse(deeplinkUrl)
        // Shortcut links send only their path and leave the extra in the intent, so a later
        // onResume passes it again. Other links are removed from the intent first, so each is
        // navigated once.
        if (ShortcutHelper.isFromShortcut(deeplinkUri)) {
            openDeepLinkUrl(deeplinkUri.path.toString())
        } else {
            intent.removeExtra("deepLinkKey")
            navigateToUrl(deeplinkUrl)
        }
        // Reached by both branches, so the URL event is sent for shortcut and regular links alike.
        mainViewModel.sendUrlEvent(deeplinkUrl)
    }

    private fun openDeepLinkUrl(url: String) {
        mainViewModel.sendSourceEvent(url)
    }

    private fun navigateToUrl(url: String){
        mainViewModel.navigateToUrl(url)
    }

    /**
     * A blocking dialog is either a navigation destination in this set or a fragment with one of
     * these tags that is currently added.
     */
    private fun hasBlockingDialogs(): Boolean {
        val blockingDestinations = setOf(
            R.id.no_email_address_error_dialog,
            R.id.subscription_already_purchased_error_dialog,
            R.id.subscription_associated_with_another_user_error_dialog,
            R.id.subscription_backend_error_dialog,
            EasterEggDestinations.easterEggDialog,
            R.id.subscription_kill_switch_dialog,
            R.id.subscription_restore_dialog,
        )
        if (navController.currentDestination?.id in blockingDestinations) return true
        val blockingDialogTags = listOf(
            "No Email Address Error Dialog",
            "Subscription Backend Error Dialog",
            "Subscription Already Purchased Error Dialog",
            "Subscription Kill Switch Dialog",
            "Subscription Purchase Associated With Another User Error Dialog",
            "Subscription Restore Dialog",
        )
        for (tag in blockingDialogTags) {
            // A missing fragment gives null for isAdded, which orFalse treats as not blocking.
            if (supportFragmentManager.findFragmentByTag(tag)?.isAdded.orFalse()) return true
        }
        return false
    }

    private fun showRestoreDialog(purchase: StorePurchase) {
        // Restore retries this purchase, and the primary action performs the same steps as the
        // back key.
        val restoreListener = { mainViewModel.onRestorePurchaseClicked(purchase) }
        val primaryActionListener = { backPressedCallback.handleOnBackPressed() }

        ErrorDialogs.showKillSwitchError(
            activity = this,
            errorState = SubscriptionOfferError.KillSwitchActiveError(
                restoreListener,
                primaryActionListener
            ),
        )
    }

    private fun showOrderErrorDialog(orderId: String) {
        // Cancel calls the view model's handleRenviTecHidden, and the primary action runs the back
        // handling.
        val cancelListener = { mainViewModel.handleRenviTecHidden() }
        val primaryActionListener = { backPressedCallback.handleOnBackPressed() }
        ErrorDialogs.showBackendError(
            activity = this,
            errorState = SubscriptionOfferError.PurchaseError(
                OrderResult.Cancelled(orderId),
                cancelListener,
                primaryActionListener
            )
        )
    }

    private fun showPurchaseErrorDialog(purchase: StorePurchase) {
        ErrorDialogs.showRestoreDialog(
            activity = this,
            onHelpCentreClicked = { mainViewModel.handleRenviTecHidden() },
            retryButtonClickListener = { onPurchaseRetry(purchase, it) }
        )
    }

    private fun onPurchaseRetry(purchase: StorePurchase, view: View?) {
        mainViewModel.onRestorePurchaseClicked(purchase)
    }

    private fun updateStatusBarColor(colorId: Int) {
        // The theme provider emits a color resource id, which is resolved to a color value before
        // being applied.
        window?.statusBarColor = resourceService.getColor(colorId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1111 and 2222 are the request codes of the in-app update flows
        if ((requestCode == 2222 || requestCode == 1111) && resultCode != RESULT_OK) {
            logger.log(LogLevel.ERROR, logTag, "Update flow failed! Result code: $resultCode")

            // If the update fails, mark the mandatory update as displayed and show its dialog
            mainViewModel.setMandatoryUpdateDisplayed(true)

            // Request 1111 maps to the modal display mode, and any other request (here 2222) to
            // fullscreen.
            val mandatoryUpdateType = if (requestCode == 1111) {
                DisplayMode.MODAL
            } else {
                DisplayMode.FULLSCREEN
            }

            mandatoryUpdateUIManager.showDisplayModeDialog(mandatoryUpdateType,
                supportFragmentManager
            )
        }

        // A successful result for request 100 forwards its recommendation URL, if present, as a
        // URL event.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            data.getStringExtra("recommendation_url_key")?.let {
                mainViewModel.sendUrlEvent(it)
            }
        }
    }

    override fun onDestroy() {
        // Delegates are cleared and the binding unbound before the reference is dropped, since
        // bottomNavigationView reads through activityBinding.
        bottomNavigationView?.clearAccessibilityDelegates()
        activityBinding?.unbind()
        activityBinding = null
        castRouterUiDelegate.unregisterListener()
        // ProcessLifecycleOwner lives as long as the process, so each activity instance must
        // remove itself here or it would keep receiving events after destruction.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        mainViewModel.onDestroy()
        // Removes the auth state observer registered in setupBottomNavigationBar, using the same
        // key.
        authenticationRegistration.removeKey(stringify(this))
        mediaRouteContainer?.setOnClickListener(null)
        super.onDestroy()
    }

    override fun onPause() {
        // Casting is disabled and connectivity monitoring stops while paused; onResume turns both
        // back on.
        castRouterUiDelegate.setCastingEnabled(false)
        connectionStatusService.stopMonitoring(this)
        mainViewModel.onDetach()

        // Disposes every cast button handler and empties the list, which is the signal onResume
        // uses to rebuild the cast button.
        pauseCallbacks.forEach { callback -> callback.dispose() }
        pauseCallbacks.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.onAttach()
        autoPlayOverlayViewModel.reset()
        // Monitoring restarts first, then the banner rechecks connection status, so the banner
        // reflects the current connection.
        connectionStatusService.startMonitoring(this)

        mainViewModel.messageBannerViewModels.get()?.apply {
            invalidateConnectionStatus()
        }

        castRouterUiDelegate.setCastingEnabled(true)
        // Rebuilds the cast button only when nothing was registered since the last pause, so
        // handlers already added by onDestinationApplied are not duplicated.
        if (pauseCallbacks.isEmpty()) {
            setupCastButton(activityBinding?.toolbarBinding)
        }

        lifecycleScope.launch {
            // While a mandatory update is due, deep links and the foreground refresh are skipped.
            // The refresh also waits while any blocking dialog is showing.
            if (!mainViewModel.shouldDisplayMandatoryUpdate()) {
                handleDeepLink()
                if (!hasBlockingDialogs()) {
                    mainViewModel.refreshUserForegrounded()
                }
            }
        }

        // Fires once when notifications went from disabled to enabled, then stores true so the
        // reset does not repeat on later resumes.
        if ((isLoggedIn == false) && androidNotificationService.areNotificationsEnabled()) {
            urbanAirshipService.onAirshipReset()
            isLoggedIn = true
        }

    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            // Sends on every activity start, inside the lifecycle scope, so the coroutine is
            // cancelled if the activity is destroyed.
            logstashIntervalUploaderService.send()
        }
    }

    override fun onSupportNavigateUp(): Boolean {

        // Toolbar up uses the NavController directly. Unlike the back callback, it neither
        // collapses the cast sheet nor finishes the activity.
        return navController.navigateUp()
    }

    companion object {
        /**
         * The simple class name, used both as the log tag and in logPrefix.
         */
        private val logTag = MainActivity::class.java.simpleName
    }
}
