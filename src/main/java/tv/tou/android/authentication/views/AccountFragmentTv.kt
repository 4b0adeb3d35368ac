/*
 * Shows the TV account screen: a vertical tab list beside a tab_content container, with a child
 * fragment swapped into the container for the chosen tab. The view model's login flow drives it.
 * Each emission sets the binding's enabled state, inserts a first child fragment once, rebuilds
 * the logged-in or guest tab list, and moves the selection when the login state flips. A global
 * focus listener records the focused view id. That id, the last selected tab, the inserted flag
 * and the previous login state are saved in onSaveInstanceState and read back in onCreate. Back
 * presses first return focus from the content to the tab list.
 */
package tv.tou.android.authentication.views

import account.view.AccountGuestFragmentTv
import base.BaseViewModelFragment
import account.view.HiltAccountFragmentBase
import account.view.OttMyAccountFragmentTv
import app.accessibility3.AccessibilityStateMonitor
import app.databinding2.AccountBinding
import app.device.DeviceTypeResolver
import app.device2.BuildConfigChecker
import app.myviews.ui.OttMyViewsFragment
import app.resources3.R
import app.subscription.SubscriptionFragmentTv
import app.subscription.TryPremiumMyAccountWithIAPFragmentTv
import app.tabs.TabListAdapter
import app.ui.util.collectLatestWhileStarted
import app.ui3.BrowseFragment
import app.util.ui.DimensionUtils
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import dagger.hilt.android.AndroidEntryPoint
import easteregg.resources.Strings
import favoritesui.MyFavoritesFragmentTv
import javax.inject.Inject
import ott.android.feature.easteregg.EasterEggFragment
import settings3.OttSettingsFragment2
import platform.StoreType
import settings.ui2.SettingsFragment
import tv.fragments.BaseFragmentTv
import tv.tou.android.authentication.viewmodels.OttAccountViewModel
import ui.extensions.hasAncestorWithId
import uihelpers.BackHandler
import uihelpers.NavigationHandler

@AndroidEntryPoint
class AccountFragmentTv : HiltAccountFragmentBase(), BackHandler {

    /**
     * Set in createView and cleared in onDestroyView, so it holds a binding only while the view
     * exists.
     */
    private var binding: AccountBinding? = null

    @Inject
    lateinit var isEasterEggEnabled: BuildConfigChecker

    @Inject
    lateinit var a11yService: AccessibilityStateMonitor

    /**
     * Keeps the first child fragment from being replaced again on later emissions or after
     * recreation, since it is saved and restored.
     */
    private var initialFragmentInserted = false

    private lateinit var accountTabAdapter: TabListAdapter

    /**
     * Null until a login state has been handled; populateTabs compares against it to detect a
     * login or logout.
     */
    private var previousIsUserLoggedIn: Boolean? = null

    /**
     * Label resource of a tab to focus, read from arguments; 0 means none was requested.
     */
    @StringRes
    private var tabResId: Int = 0
    /**
     * Copied from the adapter in onPause and pushed back in onResume.
     */
    private var lastSelectedTab: String? = null

    override val viewModel: OttAccountViewModel by viewModels()

    private var focusedViewId = View.NO_ID

    /**
     * Kept as one instance so the same listener can be removed before it is re-added.
     */
    private val focusListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            updateFocusedView(oldFocus, newFocus)
        }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AccountBinding.inflate(inflater, container, false).apply {
            setViewModel(this@AccountFragmentTv.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return getBinding().root
    }

    /**
     * Valid only between createView and onDestroyView, because the !! throws when binding is null.
     */
    private fun getBinding(): AccountBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        focusedViewId = savedInstanceState?.getInt(FOCUSED_VIEW_ID_KEY) ?: View.NO_ID
        initialFragmentInserted = savedInstanceState?.getBoolean(INITIAL_FRAGMENT_INSERTED_KEY) ?: false
        // Decodes the tri-state written by onSaveInstanceState: 1 gives true, 0 gives false, and
        // NO_ID (-1) or a null bundle gives null.
        previousIsUserLoggedIn = when (savedInstanceState?.getInt(PREV_IS_USER_LOGGED_IN_KEY)) {
            1 -> true
            0 -> false
            else -> null
        }
        lastSelectedTab = savedInstanceState?.getString(LAST_SELECTED_TAB_KEY)
        // Built in onCreate rather than with the view, so the adapter and its selection outlive
        // view recreation; the restored tab is its initial selection.
        accountTabAdapter = TabListAdapter(a11yService, lastSelectedTab, ::onAccountTabSelected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds before dropping the reference so the binding stops observing the view model.
        getBinding().unbind()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The focus listener and navigation callback are registered again in onResume, and the
        // current tab is kept so onResume can reselect it.
        getBinding().root.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        (parentFragment as? NavigationHandler)?.setNavigationListener(null)
        lastSelectedTab = accountTabAdapter.selectedTab
    }

    override fun onResume() {
        super.onResume()
        updateTopPadding()
        // The account page load is tracked only for signed-in users.
        if (viewModel.isLoggedInFlow.value) {
            pageTracking.fireLoadedAccount()
        }
        accountTabAdapter.selectedTab = lastSelectedTab
        // Remove-then-add keeps a single registration even though populateTabs also adds the
        // listener.
        getBinding().root.viewTreeObserver.apply {
            removeOnGlobalFocusChangeListener(focusListener)
            addOnGlobalFocusChangeListener(focusListener)
        }
    }

    private fun updateTopPadding() {
        (parentFragment as? NavigationHandler)?.setNavigationListener {
            // The parent's flag selects the top padding: content_top_padding when true, 0
            // otherwise; left, right and bottom padding stay unchanged.
            val topPadding = if (it) requireContext().resources.getDimensionPixelSize(
                R.dimen.content_top_padding
            ) else 0
            getBinding().root.apply {
                setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(FOCUSED_VIEW_ID_KEY, focusedViewId)
        outState.putBoolean(INITIAL_FRAGMENT_INSERTED_KEY, initialFragmentInserted)
        // Stores the nullable Boolean as an int, mirroring the decoding in onCreate.
        outState.putInt(
            PREV_IS_USER_LOGGED_IN_KEY, when (previousIsUserLoggedIn) {
                true -> 1
                false -> 0
                null -> View.NO_ID
            }
        )
        outState.putString(LAST_SELECTED_TAB_KEY, accountTabAdapter.selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        configureTabList()
        observeViewModel()
    }

    private fun readArguments() {
        tabResId = arguments?.getInt("tabResId") ?: 0
    }

    private fun configureTabList() {
        getBinding().gridView.apply {
            // The grid_spacing integer is treated as dp and converted to pixels for the gap
            // between tabs; disabling the item animator avoids animating tab list changes.
            val gridSpacing = resources.getInteger(R.integer.grid_spacing)
            verticalSpacing = DimensionUtils.dpToPx(
                context = requireContext(),
                sizeInDp = gridSpacing
            )
            itemAnimator = null
        }
    }

    private fun observeViewModel() {
        // Each emitted login state refreshes the binding and rebuilds the tab list.
        viewModel.isLoggedInFlow.collectLatestWhileStarted(viewLifecycleOwner) { loggedIn ->
            getBinding().setEnabled(loggedIn)
            updateAccountTabs(loggedIn)
        }
    }

    private fun updateAccountTabs(isUserLoggedIn: Boolean) {
        // Only the first handled state picks the starting content: the views fragment when signed
        // in, the guest fragment otherwise.
        if (!initialFragmentInserted) {
            val fragment = when {
                (isUserLoggedIn) -> {
                    OttMyViewsFragment()
                }
                else -> {
                    AccountGuestFragmentTv()
                }
            }
            childFragmentManager.commit {
                replace(R.id.tab_content, fragment)
            }

            initialFragmentInserted = true
        }

        populateTabs(isUserLoggedIn)
        // Stored after populateTabs because that method compares the new state with the previous
        // one.
        previousIsUserLoggedIn = isUserLoggedIn
    }

    private fun populateTabs(isUserLoggedIn: Boolean) {
        @ArrayRes
        val tabsResId = if (isUserLoggedIn) {
            R.array.tab_logged_in
        } else {
            R.array.tab_not_logged_in
        }

        val tabs = resources.getStringArray(tabsResId)
            .toMutableList()
            .apply {
                // The extra tab is appended last, only when isDebugBuild returns true; its label
                // is matched in onAccountTabSelected.
                if (isEasterEggEnabled.isDebugBuild()) {
                    add(resources.getString(Strings.easter_egg))
                }
            }

        accountTabAdapter.setTabs(tabs)

        // The adapter is attached once; later calls only replace its tabs.
        if (getBinding().gridView.adapter == null) {
            getBinding().gridView.adapter = accountTabAdapter
        }

        // A false-to-true change selects the account tab and a true-to-false change selects the
        // first tab. Both are posted so they run after the current tab update returns; a null
        // previous state matches neither branch.
        if (isUserLoggedIn && (previousIsUserLoggedIn == false)) {
            // The user logged in
            getBinding().root.post {
                selectLoggedInTab()
            }
        } else if (!isUserLoggedIn && (previousIsUserLoggedIn == true)) {
            // User logged out
            getBinding().root.post {
                selectFirstTab()
            }
        } else if (tabResId != 0) {
            // A requested label that is not in the list makes indexOf return -1, so index 0 is
            // focused instead.
            val currentTabIndex = tabs.indexOf(getString(tabResId)).takeIf { it != -1 } ?: 0
            getBinding().root.post {
                focusTabAt(currentTabIndex)
            }
        } else {
            // Otherwise restores focus to the last recorded view; with NO_ID the lookup finds
            // nothing and focus is left alone.
            val view = getBinding().root.findViewById<View>(focusedViewId)
            view?.requestFocus()
        }

        getBinding().root.viewTreeObserver.apply {
            removeOnGlobalFocusChangeListener(focusListener)
            addOnGlobalFocusChangeListener(focusListener)
        }
    }

    private fun selectLoggedInTab() {
        getBinding().gridView.apply {
            setSelectedPosition(accountTabAdapter.indexOfTab(getString(R.string.my_account)))
        }
    }

    private fun selectFirstTab() {
        getBinding().gridView.apply {
            setSelectedPosition(0)
        }
    }

    private fun focusTabAt(index: Int) {
        getBinding().gridView.apply {
            // getChildAt counts laid-out children of the grid, and a missing child is skipped.
            getChildAt(index)?.requestFocus()
        }
    }

    private fun onAccountTabSelected(tab: String) {
        // Tabs are matched by their localized label, so order in the arrays does not matter; any
        // unmatched label shows BrowseFragment.
        val fragment = when (tab) {
            resources.getString(R.string.sign_in) -> {
                AccountGuestFragmentTv()
            }
            resources.getString(R.string.subscription) -> {
                createPlatformTabFragment()
            }
            resources.getString(R.string.my_views) -> {
                OttMyViewsFragment()
            }
            resources.getString(R.string.my_favorites) -> {
                MyFavoritesFragmentTv()
            }
            resources.getString(R.string.my_account) -> {
                OttMyAccountFragmentTv()
            }
            resources.getString(R.string.settings) -> {
                SettingsFragment()
            }
            resources.getString(R.string.settings_two) -> {
                OttSettingsFragment2()
            }
            resources.getString(R.string.settings_alt) -> {
                settings.ui.SettingsFragment()
            }
            resources.getString(Strings.easter_egg) -> {
                EasterEggFragment()
            }
            // Last fragment is used as a fallback
            else -> {
                BrowseFragment()
            }
        }

        childFragmentManager.commit {
            replace(R.id.tab_content, fragment)
        }
    }

    private fun createPlatformTabFragment(): BaseViewModelFragment {
        // The detected store type decides which subscription screen is shown; the when covers both
        // StoreType values.
        return when (DeviceTypeResolver.resolveDeviceType(requireContext())) {
            StoreType.IAP_COMPATIBLE -> {
                TryPremiumMyAccountWithIAPFragmentTv()
            }
            StoreType.FIRE_TV -> {
                SubscriptionFragmentTv()
            }
        }
    }

    private fun updateFocusedView(oldFocus: View?, newFocus: View?) {
        // Views without an id record NO_ID.
        focusedViewId = newFocus?.id ?: View.NO_ID
    }

    override fun onBackPressed(): Boolean {
        val focusedView = getBinding().root.findFocus()

        // When focus is inside the content, back moves focus to the tab list and reports
        // requestFocus's result as handled. Otherwise the first tab is selected and false lets the
        // caller handle back.
        return if (focusedView != null && focusedView.hasAncestorWithId(R.id.tab_content)) {
            getBinding().gridView.requestFocus()
        } else {
            getBinding().gridView.apply {
                setSelectedPosition(0)
            }
            false
        }
    }

    companion object {
        /**
         * Bundle keys for the state saved in onSaveInstanceState and read in onCreate.
         */
        private const val FOCUSED_VIEW_ID_KEY = "focused_view_id"
        private const val INITIAL_FRAGMENT_INSERTED_KEY = "initial_fragment_inserted"
        private const val PREV_IS_USER_LOGGED_IN_KEY = "previous_is_user_logged_in"
        private const val LAST_SELECTED_TAB_KEY = "last_selected_tab"
    }
}
