package tv.tou.android.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.category.injection.CategoryFragmentTvArgs
import app.category.injection.HiltCategoryFragmentTv
import app.category.injection.bindCategory
import app.category.injection.bindLineupItem
import app.category.injection.updateGrayColor
import app.color.GrayPalette
import app.content.base.Card
import app.databinding2.FragmentContainerBinding5
import design.R as DesignR
import device.DeviceUtils
import ui.extensions.hasAncestorWithId
import app.ui.util.collectLatestWhileStarted
import app.glow.GlowDrawable
import ui.lineup.RowExpandState
import app.navigation2.popToRoot
import app.ui3.updateRowExpansion
import state.ActionState
import tv.tou.android.category.viewmodels.OttCategoryViewModel
import tv.tou.android.category.views.CategoryLayout
import tv.tou.android.home.views.MainPageFragment
import ui.ContentCollection
import uihelpers.BackHandler
import uihelpers.NavigationHandler
import uihelpers.mainPageViewModels
import app.browser.orFalse

/**
 * An OTT TV category fragment with a header and a category lineup.
 */
class CategoryFragmentTv : HiltCategoryFragmentTv(), BackHandler {
    /**
     * Back presses count only while focus is inside the lineup. Anywhere else this returns false
     * so the caller can handle them.
     */
    override fun onBackPressed(): Boolean {
        val focusedView = requireBinding().root.findFocus()
        if (focusedView != null && focusedView.hasAncestorWithId(R.id.category_tv_lineup)) {
            val lineupFragment = getLineupFragment()

            // The lineup fragment gets the first chance to consume back. Only if it declines is
            // the header brought back.
            if (lineupFragment?.onBackPressed() == true) {
                return true
            }

            showHeader()
            // The result depends on whether the header actually took focus. If it cannot take
            // focus, back is reported as unhandled even though the header was shown.
            return requireBinding().headerInclude.root.requestFocus()
        }
        return false
    }

    override fun onShown() {
        super.onShown()
        loadCategory()
    }

    /** Crete a new instance of this fragment. */
    companion object {
        fun newInstance(type: String, categoryKey: String): CategoryFragmentTv {
            return CategoryFragmentTv().apply {
                // These keys must match the argument names read through navArgs.
                arguments = bundleOf(
                    "type" to type,
                    "category_key" to categoryKey
                )
            }
        }
    }

    /** Arguments for this fragment. */
    private val navArgs: CategoryFragmentTvArgs by navArgs()

    /** View model for this fragment. */
    override val viewModel: OttCategoryViewModel by mainPageViewModels { this }

    /** This fragment's layout binding. */
    private var binding: FragmentContainerBinding5? = null

    /** The ID of the currently selected header carousel item. */
    private var selectedCarouselItemKey: String? = null

    /** The initial Y position of the lineup container. */
    private var headerY: Float? = null

    /** Whether this fragment's header is showing. */
    private var isHeaderShowing = true

    /**
     * Set this fragment's category data.
     *
     * @param categoryData The category data to set.
     */
    private fun showCategory(categoryData: ContentCollection) {
        val mainPageFragment = parentFragment as? MainPageFragment
        // Animate only while the header is showing and the parent's title is not showing. A missing
        // parent counts as false.
        val animate = !mainPageFragment?.isShowingTitle.orFalse() && isHeaderShowing

        requireBinding().headerInclude.bindCategory(
            fragmentManager = childFragmentManager,
            categoryData = categoryData,
            shouldRequestFocus = animate,
            selectedCarouselItemKey = selectedCarouselItemKey,
            onCarouselPageSelected = { key ->
                selectedCarouselItemKey = key
            }
        )

        // Posted so the header state is reapplied after the new header content is laid out.
        // hideHeader reads view heights, which are only valid after layout.
        requireBinding().root.post {
            binding ?: return@post
            applyHeaderState()
        }
    }

    /** Apply the current header state. */
    private fun applyHeaderState() {
        if (isHeaderShowing) {
            showHeader(true)

        } else {
            hideHeader(true)
        }
    }

    /**
     * Called when the category state changes.
     *
     * @param state The new category state.
     */
    private fun onStateChanged(state: ActionState<ContentCollection>) {
        // The loading flag comes from the view model, not from the state type. An Error state
        // changes nothing but this flag.
        setLoading(!viewModel.isLoaded())

        when (state) {
            is ActionState.Success -> showCategory(state.data)
            else -> Unit
        }
    }

    /**
     * Called by the ViewModel when a lineup item in the category row is selected.
     *
     * @param selectedLineupItem The selected lineup item.
     */
    private fun onLineupItemSelected(selectedLineupItem: Card?) {
        // A null selection is ignored, so the footer keeps showing the previous item.
        if (selectedLineupItem == null) {
            return
        }

        // Safe calls because this can run from a posted runnable after the view has been
        // destroyed.
        binding?.footerInclude?.bindLineupItem(
            lineupItem = selectedLineupItem,
            isPremiumContent = viewModel.isPremiumContent(),
            isContentLocked = viewModel.isContentLocked()
        )
    }

    /** Load the category. */
    private fun loadCategory() {
        viewModel.load(
            key = navArgs.categoryKey,
            type = navArgs.type,
            deviceConfig = DeviceUtils.currentDeviceConfig(requireActivity()),
            scrollToPosition = null
        )
    }

    /**
     * Called when a global focus change event fires.
     *
     * @param oldFocus The previously focused view.
     * @param newFocus The newly focused view.
     */
    private fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Focus inside the carousel item controls turns on the glow and GRAY1. Any other focus,
        // including null, resets to GRAY2.
        if (newFocus?.hasAncestorWithId(R.id.carousel_item_controls) == true) {
            requireBinding().headerInclude.carousel.cardView.foreground =
                ContextCompat.getDrawable(newFocus.context, DesignR.drawable.circle_focused)
            requireBinding().headerInclude.carousel.cardView.elevation = 0.0f
            requireBinding().headerInclude.carousel.frameLayout.background = GlowDrawable(resources)
            requireBinding().headerInclude.updateGrayColor(newFocus.context, GrayPalette.GRAY1)

        } else {
            requireBinding().headerInclude.carousel.cardView.elevation = 4.0f
            requireBinding().headerInclude.carousel.cardView.foreground = null
            requireBinding().headerInclude.carousel.frameLayout.background = null
            // newFocus may be null when focus leaves the hierarchy, so the fragment's context is
            // used instead.
            requireBinding().headerInclude.updateGrayColor(newFocus?.context ?: requireContext(), GrayPalette.GRAY2)
        }

        // Moving from the header to the lineup expands the row and passes true. Moving back up
        // collapses it with the default argument.
        if (isFocusMovingDown(oldFocus, newFocus)) {
            val lineupFragment = getLineupFragment()
            if (lineupFragment != null) {
                lineupFragment.updateRowExpansion(RowExpandState.Expand, true)
            }
        } else if (isFocusMovingUp(oldFocus, newFocus)) {
            val lineupFragment = getLineupFragment()
            if (lineupFragment != null) {
                lineupFragment.updateRowExpansion(RowExpandState.Collapse)
            }
        }
    }

    /** This fragment's layout binding. */
    private fun requireBinding() = binding!!

    /** Reference to this fragment's category lineup fragment. */
    private fun getLineupFragment(): CategoryLineupFragmentTv? {
        return binding?.fragmentContainer?.getFragment()
    }

    /** Set up this fragment's event listeners. */
    private fun setupListeners() {
        requireBinding().headerInclude.collection.actionButton.setOnClickListener {
            hideHeader()
        }
    }

    /** Set up this fragment's focus search. */
    private fun setupFocusSearch() {
        val root = requireBinding().root as CategoryLayout
        root.setOnFocusSearchListener { focused, direction ->
            if (focused.hasAncestorWithId(R.id.category_tv_header_card) && direction == View.FOCUS_DOWN) {
                // Hidden right away so the lineup can be translated into view before focus moves
                // down.
                hideHeader()

            } else if (focused.hasAncestorWithId(R.id.category_tv_lineup)
                && direction == View.FOCUS_UP
            ) {
                // Deferred to a later pass of the main thread instead of running inside the focus
                // search callback.
                requireBinding().root.post {
                    showHeader()
                }
            }
        }
    }

    /** Set up this fragment's navigation listener. */
    private fun setupNavigationListener() {
        val navigationHandler = parentFragment as? NavigationHandler
        navigationHandler?.setNavigationListener { opened ->
            val padding = if (opened) {
                // While navigation is open, the top padding reserves header_height. When it
                // closes, the padding goes back to zero.
                requireContext().resources.getDimensionPixelSize(R.dimen.header_height)
            } else {
                0
            }
            requireBinding().root.apply {
                setPadding(paddingLeft, padding, paddingRight, paddingBottom)
            }
        }
    }

    /** Observe the flows of this fragment's view model. */
    private fun observeViewModel() {
        viewModel.categoryState.collectLatestWhileStarted(
            viewLifecycleOwner
        ) { category ->
            onStateChanged(category)
        }

        viewModel.selectedLineupItem.collectLatestWhileStarted(
            viewLifecycleOwner
        ) { lineupItem ->
            if (isHeaderShowing) {
                // While the header is showing, the footer update is posted rather than applied at
                // once. The footer is invisible then (alpha 0).
                requireBinding().root.post {
                    onLineupItemSelected(lineupItem)
                }
            } else {
                onLineupItemSelected(lineupItem)
            }
        }
    }

    /**
     * Check if the focus is moving up from the lineup to the header.
     *
     * @param oldFocus The previously focused view.
     * @param newFocus The newly focused view.
     */
    private fun isFocusMovingUp(oldFocus: View?, newFocus: View?): Boolean {
        return oldFocus?.hasAncestorWithId(R.id.category_tv_lineup) == true &&
            newFocus?.hasAncestorWithId(R.id.category_tv_header_card) == true
    }

    /**
     * Check if the focus is moving down from the header to the lineup.
     *
     * @param oldFocus The previously focused view.
     * @param newFocus The newly focused view.
     */
    private fun isFocusMovingDown(oldFocus: View?, newFocus: View?): Boolean {
        return oldFocus?.hasAncestorWithId(R.id.category_tv_header_card) == true &&
            newFocus?.hasAncestorWithId(R.id.category_tv_lineup) == true
    }


    /**
     * Show the header.
     *
     * @param transitionImmediately Whether to show the header without animation.
     */
    private fun showHeader(transitionImmediately: Boolean = false) {
        // A posted showHeader can run after onDestroyView, so it bails out when there is no
        // binding.
        binding ?: return

        val animationDuration = if (transitionImmediately) {
            0L
        } else {
            200L
        }

        requireBinding().headerInclude.root.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(animationDuration)

        requireBinding().footerInclude.root.animate()
            .alpha(0f)
            .setDuration(animationDuration)

        requireBinding().fragmentContainer.animate()
            .translationY(0f)
            .setDuration(animationDuration)

        isHeaderShowing = true
    }

    /**
     * Hide the header.
     *
     * @param transitionImmediately Whether to hide the header without animation.
     */
    private fun hideHeader(transitionImmediately: Boolean = false) {
        // The container's resting y is captured once, on the first hide, while its translation is
        // still 0. y includes translationY, so reading it later would shift the result.
        if (headerY == null) {
            headerY = requireBinding().fragmentContainer.y
        }

        val bindingHeight = requireBinding().root.height
        val containerHeight = requireBinding().fragmentContainer.height
        // This slides the container up until its bottom meets the root's bottom. Example: root
        // height 1080, headerY 600, container height 900 gives -(900 - (1080 - 600)) = -420.
        val translationY = headerY?.let { -(containerHeight - (bindingHeight - it)) } ?: return

        val animationDuration = if (transitionImmediately) {
            0L
        } else {
            200L
        }

        requireBinding().headerInclude.root.animate()
            .translationY(translationY)
            .alpha(0f)
            .setDuration(animationDuration)

        requireBinding().footerInclude.root.animate()
            .alpha(1f)
            .setDuration(animationDuration)

        requireBinding().fragmentContainer.animate()
            .translationY(translationY)
            .setDuration(animationDuration)

        // Focus moves to the lineup because the header is now translated out and faded to alpha 0.
        requireBinding().fragmentContainer.requestFocus()

        isHeaderShowing = false
    }

    /**
     * @inheritDoc
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentContainerBinding5.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * @inheritDoc
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // These keys must match the ones written in onSaveInstanceState.
            isHeaderShowing = it.getBoolean("is_header_showing")
            selectedCarouselItemKey = it.getString("selected_carousel_item_key")
        }
    }

    /**
     * @inheritDoc
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unbound before the reference is cleared, because requireBinding throws once binding is
        // null.
        requireBinding().unbind()
        binding = null
    }

    /**
     * @inheritDoc
     */
    override fun onPause() {
        super.onPause()
        // This is the same listener instance added in onResume, so add and remove stay paired. The
        // navigation listener is also cleared here and set again on resume.
        requireBinding().root.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        val navigationHandler = parentFragment as? NavigationHandler
        navigationHandler?.setNavigationListener(null)
    }

    /**
     * @inheritDoc
     */
    override fun onResume() {
        super.onResume()
        requireBinding().root.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        setupNavigationListener()
        // The category is loaded again on every resume as well as in onShown.
        loadCategory()

        // When the header was hidden, including after a restore, focus goes back to the lineup.
        if (!isHeaderShowing) {
            // Focus on the lineup.
            requireBinding().fragmentContainer.requestFocus()
        }

        pageTracking.fireLoadedCategory(
            type = navArgs.type,
            category = navArgs.categoryKey
        )
    }

    /**
     * @inheritDoc
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_header_showing", isHeaderShowing)
        outState.putString("selected_carousel_item_key", selectedCarouselItemKey)
    }

    /**
     * @inheritDoc
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupFocusSearch()
        observeViewModel()
    }

    /**
     * @inheritDoc
     */
    override fun onHidden() {
        super.onHidden()
        popToRoot()
    }

    /** Listener for global focus changes. */
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        onGlobalFocusChanged(oldFocus, newFocus)
    }
}
