/*
 * Binding functions fill the show screen from UI state: tabs into a RadioGroup, show content,
 * seasons and navigation filters into RecyclerViews, and an icon into a Button. The RecyclerView
 * binders reuse an existing adapter of the expected type and create one only on the first bind.
 * Setup tied to creation, such as decorations and default listeners, therefore runs once per
 * RecyclerView. bindContent flattens header, tabs, seasons, episodes and recommendations into one
 * row list through buildContentList, which reads tab and season state from the view model.
 */
package app.show.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.browser.nextRequestCode
import app.content.model.ContentItem
import app.content.model.NavigationFilter
import app.content.model.Tier
import app.databinding2.SimpleTextBinding2
import app.model.FeedbackHandler
import app.navigation.NavigationFilterAdapter
import app.navigation.OttShowAdapter
import app.navigation.SeasonsAdapter
import app.resources3.ResDimen
import app.sponsor.UrlCallback
import ui.decoration.SpacingItemDecoration
import app.ui.util.attachDefaultListener
import app.binding.setCompoundDrawable
import design.ColorIds
import device.CurrentDeviceConfig
import app.seasons.ClickListener
import listeners.TabClickListener
import ott.show.state.ShowUiState
import ott.show.state.ShowUiState.ContentsState
import ott.show.state.ShowUiState.HeaderState
import ott.show.state.ShowUiState.OttShowRecommendationsUiState
import ott.show.state.ShowUiState.SeasonsState
import ott.show.state.ShowUiState.OttShowTabLineupItemUiState
import ott.show.state.ViewData
import showui.ContentTab
import tv.tou.android.show.viewmodels.OttShowViewModel

/**
 * Bind tabs to a RadioGroup. The first tab is checked.
 */
fun bindTabs(
    radioGroup: RadioGroup,
    tabUiState: List<ContentTab>,
    onTabContentClickListener: TabClickListener,
) {
    // Remove existing views.
    radioGroup.removeAllViews()

    // The fold carries the id of the first added button, starting from NO_ID. For tabs A, B and C
    // it ends holding A's id. For an empty list it stays NO_ID and nothing is checked.
    tabUiState.fold(View.NO_ID) { checked, tab ->
        val binding = SimpleTextBinding2.inflate(
            LayoutInflater.from(radioGroup.context),
            radioGroup,
            false
        ).apply {
            title = tab.title
        }
        val radioButton = (binding.root as RadioButton).apply {
            // Each button gets a fresh id from nextRequestCode, so check() and findViewById in the
            // listener can tell the buttons apart.
            id = nextRequestCode()
        }
        radioGroup.addView(radioButton)

        ViewCompat.setAccessibilityDelegate(radioButton, tab.tabAccessibilityDelegate(radioGroup, tabUiState.size))

        // Keep the id of the first tab.
        if (checked == View.NO_ID) radioButton.id else checked
    }.run {
        // Clearing the listener first keeps the programmatic check below from reaching
        // onTabClicked. It also drops any listener left by a previous bind.
        radioGroup.setOnCheckedChangeListener(null)
        if (tabUiState.isNotEmpty()) {
            radioGroup.check(this)

            // With a single tab the group is disabled and no listener is attached, so taps never
            // report a tab change.
            radioGroup.isEnabled = tabUiState.size > 1

            if (tabUiState.size > 1) {
                // Set OnCheckedChangeListener after the default check
                // so that it is not called for it.
                radioGroup.setOnCheckedChangeListener { group, checkedId ->
                    val tabLabel = group?.findViewById<RadioButton>(checkedId)?.text.toString()
                    if (tabLabel.isEmpty()) return@setOnCheckedChangeListener
                    // The tab is identified by its label text, so two tabs with the same title are
                    // indistinguishable to the listener.
                    onTabContentClickListener.onTabClicked(tabLabel)
                }
            }
        }
    }
}

/**
 * Bind content items, seasons and the existing adapter to a RecyclerView.
 * The list of items will contain:
 * - show header
 * - tabs
 * - seasons
 * - content items
 * - recommendations
 */
fun bindContent(
    recyclerView: RecyclerView,
    contentItems: List<OttShowTabLineupItemUiState>?,
    onExternalLinkClicked: UrlCallback,
    onCloseClickListener: View.OnClickListener,
    onItemClicked: UrlCallback,
    header: HeaderState,
    showRecommendationsLineup: ContentItem.ContentItemContent?,
    viewModel: OttShowViewModel,
    currentDeviceConfig: CurrentDeviceConfig,
    userTier: Tier,
    scrollStateHolder: FeedbackHandler,
) {
    // The adapter is constructed only when absent. On later calls, the userTier, device config and
    // callbacks passed here do not reach the existing adapter.
    val adapter =
        recyclerView.adapter as? OttShowAdapter ?: OttShowAdapter(
            viewModel,
            onExternalLinkClicked,
            onCloseClickListener,
            currentDeviceConfig,
            viewModel.getLineupNavigator(),
            userTier,
            scrollStateHolder
        ).also {
            recyclerView.adapter = it
            // Attach default view listeners when the adapter is created.
            recyclerView.attachDefaultListener()
        }

    // The full row list is rebuilt and submitted on every call.
    adapter.submitItems(buildContentList(viewModel, header, contentItems, showRecommendationsLineup))
}

/**
 * Bind seasons as a list to a RecyclerView and scroll to the selected season.
 */
fun bindSeasons(
    recyclerView: RecyclerView,
    items: List<ViewData>?,
    onSeasonChangedListener: ClickListener,
    selectedSeason: Int?,
    userTier: Tier
) {
    // A null list leaves the RecyclerView and its adapter untouched.
    items ?: return

    val adapter = recyclerView.adapter as? SeasonsAdapter ?: run {
        // The spacing decoration is added only when the adapter is created, so repeated binds do
        // not stack extra spacing.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                horizontal = ResDimen.spacing,
                end = ResDimen.spacing
            )
        )
        SeasonsAdapter(onSeasonChangedListener).also {
            recyclerView.adapter = it
        }
    }

    adapter.updateSeasons(userTier, items, selectedSeason)

    selectedSeason?.run {
        // Scrolls to the first position whose seasonNumber equals the selected season. For seasons
        // 1, 2 and 4 with selection 4, it scrolls to position 2. A season not in the list causes
        // no scroll.
        items.indexOfFirst { it.seasonNumber == this }
            .takeIf { it != -1 }
            ?.let { seasonIndex ->
                recyclerView.scrollToPosition(seasonIndex)
            }
    }
}

fun bindNavigationFilters(
    recyclerView: RecyclerView,
    navigationFilters: List<NavigationFilter>?,
    onItemClicked: UrlCallback,
) {
    (recyclerView.adapter as? NavigationFilterAdapter).also {
        // An adapter is installed only if none exists. Later calls with different filters or
        // callbacks leave the current adapter unchanged.
        if (it == null) {
            recyclerView.adapter = NavigationFilterAdapter(
                navigationFilters = navigationFilters,
                onItemClicked = onItemClicked
            )
        }
    }
}

/**
 * The order of the adds sets the row order. Each section is skipped when its state is empty or
 * null, so the list can be empty.
 */
private fun buildContentList(
    viewModel: OttShowViewModel,
    headerState: HeaderState,
    episodes: List<OttShowTabLineupItemUiState>?,
    recommendations: ContentItem.ContentItemContent?
): List<ShowUiState> = mutableListOf<ShowUiState>().apply {
    if (headerState != HeaderState.EMPTY) {
        add(headerState)
    }

    // Tab and season rows come from the view model's current values, not from the parameters of
    // bindContent.
    if (viewModel.contentTabs.value.isNotEmpty()) {
        add(ContentsState(viewModel.contentTabs.value))
    }

    if (!viewModel.seasonTabs.value.isNullOrEmpty()) {
        add(SeasonsState(viewModel.seasonTabs.value!!))
    }

    episodes?.let { addAll(it) }

    // Recommendations, when present, become one final row wrapping the whole content item.
    recommendations?.let { add(OttShowRecommendationsUiState(it)) }
}

fun bindIconButton(
    icon: Int,
    button: Button,
) {
    // If the drawable cannot be loaded, no icon is set, but the tint below is still applied.
    ContextCompat.getDrawable(button.context, icon)?.apply {
        setCompoundDrawable(button, this)
    }
    button.compoundDrawableTintList = ContextCompat.getColorStateList(button.context, ColorIds.iconTint)
}
