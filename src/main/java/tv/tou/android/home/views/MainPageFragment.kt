/*
 * Runs a leanback browse page with its headers hidden, where a title navigation view picks which
 * PageRow is shown and RowFragmentFactory builds each row's content fragment. A global focus
 * listener shows the title and collapses rows when focus enters the navigation, and reverses both
 * when focus leaves it. A focus search listener moves focus between the navigation and the main
 * fragment when no normal target is found. Sign-in state reaches the navigation once the account
 * manager is ready and again on each auth change. Saved state keeps the focus flags, the current
 * page position and a flag that makes the next page change replay the old page first.
 */
package tv.tou.android.home.views

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.PageRow
import app.accessibility4.AccessibilityHelper
import app.account.AccountProvider
import app.account.AccountTracker
import android.os.Bundle
import android.os.Handler
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.lifecycleScope
import browse.BrowseFragmentBase
import app.home.carousel.PositionListener
import app.home.carousel.RowFragmentFactory
import ui.extensions.hasAncestorWithId
import featureflag.GetKidsSectionEnabledFlag
import tv.fragments.BrowseFragmentTv
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.lineup.RowExpandState
import app.ids.stringify
import res.R
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent
import tv.tou.android.navigation.views.TitleNavigationView
import app.ui3.updateRowExpansion
import uihelpers.BackHandler
import uihelpers.NavigationHandler

/**
 * Tv landing page fragment implementation.
 */
class MainPageFragment : BrowseFragmentBase(), NavigationHandler, BackHandler {

    @Inject
    lateinit var authenticationServiceProvider: AccountProvider

    @Inject
    lateinit var authenticationRegistration: AccountTracker

    @Inject
    lateinit var kidsSectionEnabledFlag: GetKidsSectionEnabledFlag

    /**
     * Created in onCreate, so navigation events must not arrive before then; section and category
     * events store their arguments here.
     */
    private lateinit var pageRowFragmentFactory: RowFragmentFactory

    /**
     * Makes the default navigation item get focus only on the first view creation; it is restored
     * from saved state so a rebuild does not repeat it.
     */
    private var homeFocusRequested = false
    /**
     * Last value passed to showTitle, replayed to any listener set later.
     */
    private var navBarVisible = false
    private var navBarVisibilityListener: ((Boolean) -> Unit)? = null

    lateinit var navigationView: TitleNavigationView

    /**
     * Adds one PageRow per title, with header id equal to the index, so navigation position i
     * selects the row titled pageTitles[i].
     */
    private fun setupRows() {
        val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
        val pageTitles = resources.getStringArray(R.array.main_page_titles)
        for (i in pageTitles.indices) {
            val headerItem = HeaderItem(i.toLong(), pageTitles[i])
            val row = PageRow(headerItem)
            rowsAdapter.add(row)
        }
        adapter = rowsAdapter
    }

    /**
     * Acts only when focus crosses the navigation boundary; moves inside the navigation or inside
     * the content change nothing.
     */
    private fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        val oldIsNavFocus = oldFocus != null && oldFocus.hasAncestorWithId(R.id.title_navigation)
        val newIsNavFocus = newFocus != null && newFocus.hasAncestorWithId(R.id.title_navigation)
        if (!oldIsNavFocus && newIsNavFocus) {
            showTitle(true)
            rowsSupportFragment?.updateRowExpansion(RowExpandState.Collapse)
            (rowsSupportFragment as? BrowseFragmentTv)?.let {
                it.setFocusedRowPosition(true)
            }
        } else if (oldIsNavFocus && !newIsNavFocus) {
            // Clears focus left in the title before hiding it.
            titleView.clearFocus()
            showTitle(false)
            rowsSupportFragment?.updateRowExpansion(RowExpandState.Expand)
            (rowsSupportFragment as? BrowseFragmentTv)?.setFocusedRowPosition()
        }
    }

    /**
     * Kept in a field so onPause removes the same instance that onResume added.
     */
    private val globalFocusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener(::onGlobalFocusChanged)

    override fun onPause() {
        super.onPause()
        // The listener is active only while the fragment is resumed.
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(globalFocusChangeListener)
    }

    override fun onResume() {
        super.onResume()
        view?.viewTreeObserver?.addOnGlobalFocusChangeListener(globalFocusChangeListener)
        if (isShowingTitle) {
            // Posted so the focus request runs after the view has been laid out.
            view?.post { requestMainFocus() }
        }
    }

    // Moves focus between the title navigation and the main fragment when no regular target is found.
    private fun handleFocusSearch(focused: View?, direction: Int): View? {
        // For example, FOCUS_DOWN from the navigation with no target goes to the main fragment's
        // view, and FOCUS_UP with no target goes to the title. In every other case focus stays
        // where it is.
        val result = FocusFinder.getInstance().findNextFocus(view as ViewGroup, focused, direction)
        return when {
            result != null -> result
            focused != null && focused.hasAncestorWithId(R.id.title_navigation) && direction == View.FOCUS_DOWN -> mainFragment?.view
            direction == View.FOCUS_UP -> titleView
            else -> focused
        }
    }

    private val focusSearchListener = BrowseFrameLayout.OnFocusSearchListener(::handleFocusSearch)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the title view is a TitleNavigationView; any other type throws here.
        navigationView = titleView as TitleNavigationView
        navigationView.setListener(navigationListener)

        if (!homeFocusRequested) {
            navigationView.focusDefaultItem()
            homeFocusRequested = true
        }

        // Sets the current sign-in state first, then observes later changes; the coroutine is
        // bound to the fragment's lifecycle.
        lifecycleScope.launch {
            val authManager = authenticationServiceProvider.awaitAccountManager()
            setNavigationSignedIn(authManager.isAuthenticated)
            with(authenticationRegistration) {
                observeAuthState(stringify(this@MainPageFragment)) { authState ->
                    setNavigationSignedIn(authState?.isLoggedIn == true)
                }
            }
        }
    }

    private fun requestMainFocus() {
        titleView?.requestFocus()
    }

    private fun setNavigationSignedIn(isSignedIn: Boolean) {
        navigationView.setSignedIn(isSignedIn)
    }

    override fun showTitle(show: Boolean) {
        super.showTitle(show)
        navBarVisible = show
        navBarVisibilityListener?.invoke(show)
    }

    /** Whether this page is on top in its container, with no page (such as the sign-in wall) shown over it. */
    fun isCurrentPage(): Boolean = isAdded && parentFragmentManager.findFragmentById(id) === this

    /**
     * True while focus is anywhere inside the navigation view.
     */
    override val isEnabled: Boolean
        get() = navigationView.hasFocusInside()

    override fun setNavigationListener(listener: ((Boolean) -> Unit)?) {
        navBarVisibilityListener = listener
        // Calls the new listener at once with the current visibility, so it does not wait for the
        // next showTitle.
        listener?.invoke(navBarVisible)
    }

    override val isNavigationFocused: Boolean
        get() = navigationView.isTargetItemSelected()

    /** Force focus in top navigation. */
    override fun focusNavigation() {
        navigationView.requestFocus()
        AccessibilityHelper.setAccessibilityFocus(navigationView)
    }

    /** Moves focus to the default navigation item. */
    override fun collapseNavigation() {
        navigationView.focusDefaultItem()
    }

    private var currentPagePosition: Int = 0

    /**
     * With executeNavWorkaround set, currentPagePosition 1 and a new position 3, row 1 is selected
     * at once and row 3 on the next message loop pass. The flag is then cleared, so later changes
     * select their row directly.
     */
    private val navigationListener = object : PositionListener {
        override fun onPositionChanged(position: Int) {
            if(!executeNavWorkaround) {
                setSelectedPosition(position)
            } else {
                setSelectedPosition(currentPagePosition)
                Handler().post {
                    setSelectedPosition(position)
                }
                executeNavWorkaround = false
            }
            currentPagePosition = position
        }
    }

    /**
     * Moves focus to the navigation item whose label matches the destination. Section and category
     * arguments are stored before focusing, so the factory has them when it builds the page.
     * Returns false for other events or destinations.
     */
    override fun handleNavigationEvent(event: NavigationEvent): Boolean {
        when (event) {
            is NavigationEvent.InternalNavigationEvent -> {
                val destination = event.model
                when (destination.resId) {
                    R.id.home_destination -> {
                        navigationView.focusItem(getString(R.string.navigation_home))
                        return true
                    }
                    R.id.search_destination -> {
                        navigationView.focusItem(getString(R.string.navigation_search))
                        return true
                    }
                    R.id.section_destination -> {
                        pageRowFragmentFactory.setPendingArguments(destination.args)
                        navigationView.focusItem(getString(R.string.navigation_section))
                        return true
                    }
                    R.id.settings_destination -> {
                        navigationView.focusItem(getString(R.string.navigation_settings))
                        return true
                    }
                    R.id.category_destination -> {
                        pageRowFragmentFactory.setPendingArguments(destination.args)
                        navigationView.focusItem(getString(R.string.navigation_category))
                        return true
                    }
                }
            }
            else -> {}
        }
        return false
    }

    /**
     * Order: when focus is outside the navigation, the page handles back first. If the page does
     * not handle it, focus moves to the navigation. When focus is in the navigation but not on its
     * target item, focus returns to the default item. Otherwise false lets the caller handle back.
     */
    override fun onBackPressed(): Boolean {
        if (!isEnabled) {
            // Allow current page to handle back press event.
            if (mainFragment is BackHandler) {
                val handled = ((mainFragment as BackHandler).onBackPressed())
                if (handled) {
                    return true
                }
            }
        }
        return when {
            !isEnabled -> {
                focusNavigation()
                (mainFragment as? BrowseFragmentTv)?.setFocusedRowPosition(true)
                true
            }
            !isNavigationFocused -> {
                collapseNavigation()
                true
            }
            else -> false
        }
    }

    /**
     * Set by onDestroyView and by restored state; cleared after the first page change that
     * follows.
     */
    private var executeNavWorkaround: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Headers stay hidden, so pages change only through navigation calls to
        // setSelectedPosition.
        headersState = HEADERS_HIDDEN
        isHeadersTransitionOnBackEnabled = false
        enableMainFragmentScaling(false)
        setupRows()

        // Attached to the activity window and handed to the factory.
        val fragmentHandler = BackgroundManager.getInstance(activity).apply {
            attach(requireActivity().window)
        }

        pageRowFragmentFactory = RowFragmentFactory(
            fragmentHandler,
            resources,
            kidsSectionEnabledFlag)

        // Every PageRow's content fragment comes from pageRowFragmentFactory.
        mainFragmentRegistry.registerFragment(PageRow::class.java, pageRowFragmentFactory)

        // Restored after setupRows, so the rows exist before the position is used.
        if (savedInstanceState != null) {
            homeFocusRequested = savedInstanceState.getBoolean(HOME_FOCUS_REQUESTED)
            navBarVisible = savedInstanceState.getBoolean(NAV_BAR_VISIBLE)
            currentPagePosition = savedInstanceState.getInt(CURRENT_PAGE_POSITION)
            executeNavWorkaround = savedInstanceState.getBoolean(EXECUTE_NAV_WORKAROUND)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view made again from the back stack has no saved state: the browse fragment then takes its
        // page for rows and hands it the menu's adapter, so it gets the state this page holds.
        val root = super.onCreateView(inflater, container, savedInstanceState ?: Bundle().also(::onSaveInstanceState))
        // Installs the focus search bridge between the navigation and the content.
        root?.findViewById<BrowseFrameLayout>(androidx.leanback.R.id.browse_frame)?.setOnFocusSearchListener(focusSearchListener)
        // Hides the headers dock so it takes no space.
        root?.findViewById<FrameLayout>(androidx.leanback.R.id.browse_headers_dock)?.setVisibility(View.GONE)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set as a restore does: the view made again gets this page's state (onCreateView), so the
        // first page change replays the old page first.
        executeNavWorkaround = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(HOME_FOCUS_REQUESTED, homeFocusRequested)
        outState.putBoolean(NAV_BAR_VISIBLE, navBarVisible)
        outState.putInt(CURRENT_PAGE_POSITION, currentPagePosition)
        // Always stored as true, so any instance rebuilt from this state replays the old page on
        // its first change.
        outState.putBoolean(EXECUTE_NAV_WORKAROUND, true)
    }

    companion object {

        /**
         * Keys used by onSaveInstanceState and onCreate; they must match on both sides.
         */
        private const val HOME_FOCUS_REQUESTED = "home_focus_requested"
        private const val NAV_BAR_VISIBLE = "nav_bar_visible"
        private const val CURRENT_PAGE_POSITION = "current_page_position"
        private const val EXECUTE_NAV_WORKAROUND = "execute_nav_workaround"
    }

}
