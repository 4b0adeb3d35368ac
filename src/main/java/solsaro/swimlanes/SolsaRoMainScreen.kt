/*
 * Shows the event guide screen once the view model's guide flow reports success: a side panel with
 * a header, calendar filters and an optional category filter section, and a lineup column to its
 * right. Three remembered focus requesters link the calendar, filter section and lineup.
 * currentSection records which side panel section last held focus. It is set from onFocusChanged
 * callbacks and read when focus leaves the lineup to the left. The view model's selected item key
 * picks the section that starts with focus; choosing a calendar filter writes that key, and the
 * lineup can clear it through onResetSelectedKey.
 */
package solsaro.swimlanes

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import ott.android.feature.solsaro.SolsaRoViewModel
import event.SolsaRo
import state.ActionState
import app.result.PlaybackValidation
import app.browser.orFalse
import app.content.model.ContentItem
import app.content.model.LineupItem
import app.pageheader.PageHeaderUiState
import ui.components.EventFilterSection
import ui.components.LineDivider
import ui.messages.TimedMessage
import kotlin.math.min
import app.resources.R as ResourcesR
import app.ui.R as UiR
import solsaro.resources.R as SolsaRoR

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SolsaRoMainScreen(
    viewModel: SolsaRoViewModel,
    onNavigateToDetailsScreen: (LineupItem) -> Unit,
    onNavigateToFilterScreen: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // STABLE, KEY-DRIVEN STATE
    val isFocusable by viewModel.loadingFlow.collectAsState()
    val userTier by viewModel.userTierFlow.collectAsState()
    val selectedKey by viewModel.selectedItemKeyFlow.collectAsState()
    // With an initial value of null, the first composition draws nothing until the guide flow
    // emits.
    val guideData by viewModel.guideFlow.collectAsState(initial = null)

    // Any state other than Success, including the initial null, leaves the whole screen empty.
    if (guideData is ActionState.Success) {
        // The cast repeats the is-check because a delegated property like guideData cannot be
        // smart cast.
        val data = (guideData as ActionState.Success<SolsaRo>).data
        // Section that should receive focus first, derived from the last selected key
        val initialSection = when {
            // The stored key wins over the data. With "calendarSectionKey" the calendar starts
            // even when filters exist. With a null key and no filters it is also CALENDAR, and
            // with a null key and filters present it is SWIMLANE.
            selectedKey == "filterButtonKey" -> SolsaRoSection.FILTER
            selectedKey == "calendarSectionKey" -> SolsaRoSection.CALENDAR
            data.filters.isNullOrEmpty() -> SolsaRoSection.CALENDAR
            else -> SolsaRoSection.SWIMLANE
        }
        // NAVIGATION STATE
        var currentSection by remember { mutableStateOf(initialSection) }

        // These requesters are remembered, so the lineup's exit lambda keeps pointing at the same
        // instances that the side panel sections attach across recompositions. currentSection
        // above likewise takes initialSection only on its first composition and later changes of
        // the key do not reset it.
        val (calendarFocusRequester, filterFocusRequester, lineupFocusRequester) =
            remember { FocusRequester.createRefs() }

        BackgroundHeader(data.backgroundImage)
        Row(modifier = Modifier.fillMaxSize()) {
            // The side panel has a fixed width, and the right column's fillMaxSize takes the width
            // that is left in the Row.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(dimensionResource(ResourcesR.dimen.event_guide_side_panel_width))
                    .align(Alignment.Top)
                    .padding(
                        top = dimensionResource(UiR.dimen.screen_top_padding),
                        start = dimensionResource(SolsaRoR.dimen.event_guide_horizontal_padding),
                        end = dimensionResource(SolsaRoR.dimen.event_guide_panel_end_padding),
                    )
            ) {
                // Caps the font scale used by the side panel
                CompositionLocalProvider(
                    LocalDensity provides Density(
                        LocalDensity.current.density,
                        min(LocalDensity.current.fontScale, 1.15f)
                    )
                ) {
                    // Inside this provider a system font scale of 1.3 is read as 1.15, while 1.0
                    // stays 1.0. The pixel density passes through unchanged, so only text sizes
                    // are capped. The header state is rebuilt from the guide data on each
                    // recomposition, and the logo and sponsor share it.
                    val headerState = PageHeaderUiState(
                        title = data.title,
                        logo = data.logo,
                        sponsors = data.sponsors,
                    )
                    // The header can take focus only while the loading flow's flag is true.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .focusable(isFocusable)
                            // Header is read as a single accessibility node
                            .semantics(mergeDescendants = true) {}
                    ) {
                        PageHeaderLogo(headerState)
                        PageHeaderSponsor(headerState)
                        TimedMessage(stringResource(ResourcesR.string.event_guide_screen_message), 3000L)
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(SolsaRoR.dimen.event_guide_header_spacing))
                    )
                    LineDivider()

                    // Both values are collected inside the side panel with empty initial values,
                    // so the calendar first draws with no entries and no selection.
                    val filters by viewModel.filtersFlow.collectAsState(initial = emptyList())
                    val selectedFilter by viewModel.selectedFilterFlow.collectAsState(initial = null)
                    // The lineup requester is passed as a lambda, so it is only read when the
                    // calendar code calls it, and the calendar uses initialSection to decide its
                    // own initial focus.
                    renderCalendarFilters(
                        modifier = Modifier.onFocusChanged {
                            // hasFocus is true when any descendant holds focus, so focusing any
                            // calendar entry marks the calendar as the current section.
                            if (it.hasFocus) currentSection = SolsaRoSection.CALENDAR
                        },
                        calendarFilters = filters,
                        selectedFilter = selectedFilter,
                        calendarFilterClickListener = object : CalendarFilterListener {
                            override fun onFilterSelected(filter: CalendarFilterUiState, position: Int) {
                                // The filter is applied first, then the key is stored, so a later
                                // composition of this screen derives CALENDAR as its starting
                                // section.
                                viewModel.selectFilter(filter)
                                viewModel.setSelectedItemKey("calendarSectionKey")
                            }
                        },
                        focusSection = initialSection,
                        focusRequester = calendarFocusRequester,
                        rightFocusRequester = { lineupFocusRequester },
                    )
                    LineDivider()

                    // If filters is null or empty, the whole filter section is left out,
                    // so filterFocusRequester is never attached.
                    if (data.filters?.isNotEmpty().orFalse()) {
                        // Titles of the selected filter categories, in selection order
                        val selectedFilterTitles = viewModel.selectedTagsFlow.collectAsState().value
                            .mapNotNull { id ->
                                data.filters?.firstOrNull { it.key == id }?.title
                            }
                        // The requester sits on the focus group as a whole, so a focus request
                        // from the lineup's left exit moves into the group rather than onto one
                        // fixed child.
                        EventFilterSection(
                            modifier = Modifier
                                .focusRequester(filterFocusRequester)
                                .focusGroup()
                                .onFocusChanged {
                                    // As with the calendar, focus anywhere inside the group makes
                                    // FILTER the section that the lineup returns to.
                                    if (it.hasFocus) currentSection = SolsaRoSection.FILTER
                                },
                            filterSectionTitle = stringResource(ResourcesR.string.event_guide_filter_title),
                            filterButtonText = stringResource(ResourcesR.string.event_guide_filter_label),
                            onChooseEventClicked = { onNavigateToFilterScreen() },
                            selectedEventFilterTitles = selectedFilterTitles,
                            section = initialSection,
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = dimensionResource(SolsaRoR.dimen.event_guide_horizontal_padding))
            ) {
                // The initial true is not an error state, so isFlagCleared() returns true before
                // the flow emits. The lineup is therefore rendered from the start and is hidden
                // only once an error state arrives.
                val flagState = viewModel.errorState.collectAsState(initial = true)
                if (flagState.isFlagCleared()) {
                    // This is kept as a State object rather than a delegated value, so EmptyLineup
                    // and LineupSection receive the State and read it themselves.
                    val selectedFilterState = viewModel.selectedFilterFlow.collectAsState(initial = null)
                    // The initial null means nothing is drawn in this column until the lineup flow
                    // first emits.
                    val lineup by viewModel.lineupsFlow.collectAsState(initial = null)
                    if (lineup != null) {
                        // Only the event lanes are kept. A lineup that holds only other entry
                        // types falls through to the empty state, while a null lineup renders
                        // nothing.
                        val items = (lineup ?: emptyList()).toMutableList()
                        // For example, a lineup of [event lane, other entry, event lane] leaves
                        // two items and shows LineupSection, while [other entry] leaves none and
                        // shows the empty state.
                        items.removeIf { it !is ContentItem.ContentItemContent }
                        if (items.isEmpty()) {
                            // The lineup requester is attached to the empty view too, so the
                            // calendar's rightward requester still has something to move focus to.
                            EmptyLineup(selectedFilterState, Modifier.focusRequester(lineupFocusRequester))
                        } else {
                            LineupSection(
                                modifier = Modifier
                                    .focusRequester(lineupFocusRequester)
                                    .focusProperties {
                                        // Leaving the lineup to the left returns to the last focused side panel section
                                        exit = { direction ->
                                            if (direction == FocusDirection.Left) {
                                                // When the starting section is SWIMLANE and no side
                                                // panel section has been focused yet, currentSection
                                                // is still SWIMLANE, and the else branch sends focus
                                                // to the calendar.
                                                when (currentSection) {
                                                    SolsaRoSection.FILTER -> filterFocusRequester
                                                    else -> calendarFocusRequester
                                                }
                                            } else {
                                                // For every direction other than left, Default
                                                // leaves the exit to the normal focus search.
                                                FocusRequester.Default
                                            }
                                        }
                                    },
                                isFocusable = isFocusable,
                                userTier = userTier,
                                onBackPressed = onBackPressed,
                                selectedFilter = selectedFilterState,
                                items = items,
                                initialSection = initialSection,
                                focusRequester = lineupFocusRequester,
                                onResetSelectedKey = { viewModel.setSelectedItemKey(null) },
                                onNavigateToDetailsScreen = onNavigateToDetailsScreen,
                                selectedKey = selectedKey,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Only an error state of the view model counts as set. Any other value, including null and the
 * Boolean initial value used in the lineup column, counts as not set.
 */
private fun <T> State<T>.isFlagSet(): Boolean {
    // Only the runtime class of the value is checked, so the erased type parameter T plays no part
    // in the result.
    return value is PlaybackValidation
}

/**
 * A flag counts as cleared whenever it is not set, and that includes values that are not an error
 * state.
 */
private fun <T> State<T>.isFlagCleared(): Boolean = !isFlagSet()
