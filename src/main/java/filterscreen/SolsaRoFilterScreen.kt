/*
 * Shows a screen for picking filters. SolsaRoFilterScreen waits until the view model's guide flow
 * reaches Success. It keeps its own mutable list of selected filter keys, seeded once from
 * selectedTagsFlow, and passes everything down to SolsaRoFilterScreenContent. Tapping a card
 * changes only that local list, and the selection goes to the view model only when back is
 * pressed. The content draws a background header that scrolls away with a seven-column grid, then
 * a full-width reset button and one card per filter.
 */
package filterscreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import app.access.ActionTitleFormatter
import app.content.model.Action
import app.content.model.Image
import event.SolsaRo
import solsaro.swimlanes.BackgroundHeader
import ott.android.feature.solsaro.SolsaRoViewModel
import state.ActionState
import vf.DimenIds

@Composable
fun SolsaRoFilterScreenContent(
    backgroundImage: Image? = null,
    solsaRoFilterScreenTextVals: SolsaRoFilterTextValues,
    filters: List<Action>,
    selectedFilters : List<String>,
    selectedFiltersA11Y : String,
    onResetFiltersClicked : ()->Unit,
    onItemClicked : (Action)->Unit
) {

    // One grid state drives both the grid's scrolling and the header offset computed below.
    val listState = rememberLazyGridState()
    val firstElementFocusRequester = remember { FocusRequester() }
    // Filled in by onSizeChanged once the header is laid out, so it stays 0 before the first
    // layout.
    var headerHeight by remember { mutableStateOf(0) }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize()
    ) {
        // The header scrolls up together with the grid content.
        BackgroundHeader(
            backgroundImage,
            Modifier.offset {
                // While the reset row is still the first visible item, the header moves up by how
                // far that row has scrolled: 40 px scrolled gives y = -40. Once that row has
                // scrolled out, the header moves up by its full measured height.
                IntOffset(
                    x = 0,
                    y = if (listState.firstVisibleItemIndex == 0) -listState.firstVisibleItemScrollOffset else -headerHeight
                )
            }.onSizeChanged { headerHeight = it.height }
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = DimenIds.gridHorizontalPadding)
                ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = DimenIds.gridItemSpacing)),
            state = listState,
            userScrollEnabled = true
        ) {

            // The reset row spans all seven columns and is enabled only while at least one filter
            // is selected.
            item (span = { GridItemSpan(7) }) {
                val enabled = selectedFilters.isNotEmpty()
                FilterResetButton(
                    solsaRoFilterScreenTextVals,
                    selectedFiltersA11Y,
                    enabled
                )
                {
                    onResetFiltersClicked()
                    // After a reset, focus moves to the first filter card.
                    firstElementFocusRequester.requestFocus()
                }
            }

            // A card shows as selected when its key is in selectedFilters. Only the card at index
            // 0 gets the focus requester.
            itemsIndexed(filters) { index, item ->
                SolsaRoFilterScreenCard(
                    selectedFilters.contains(item.key),
                    item,
                    selectedFiltersA11Y,
                    onItemClicked = onItemClicked,
                    if (index == 0) Modifier.focusRequester(firstElementFocusRequester) else Modifier
                )
            }
            // A full-width item with no content closes the grid.
            item (span = { GridItemSpan(7) }) {

            }
        }
        // Keyed on Unit, so it runs once when the content enters composition and focuses the first
        // card.
        LaunchedEffect(Unit) {
            firstElementFocusRequester.requestFocus()
        }
    }
}

@Composable
fun SolsaRoFilterScreen(
    viewModel: SolsaRoViewModel,
    solsaRoFilterScreenTextVals: SolsaRoFilterTextValues,
    onResetFiltersClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {

    // Starts from null, so nothing is drawn until the flow emits.
    val solsaRoResults by viewModel.guideFlow.collectAsState(initial = null)
    // Has no remember key, so it is seeded only on first composition and later selectedTagsFlow
    // values do not change it. Because it is a state list, adding or removing keys triggers
    // recomposition.
    val filters = remember { viewModel.selectedTagsFlow.value.toMutableStateList() }

    // Any state other than Success, including the initial null, draws nothing.
    if (solsaRoResults !is ActionState.Success) return
    val solsaRo =
        (solsaRoResults as ActionState.Success<SolsaRo>).data

    // A missing filter list is treated as empty.
    val allFilters = solsaRo.filters ?: emptyList()
    // Builds the accessibility text from all filters and the keys currently selected.
    val selectedFiltersA11Y = ActionTitleFormatter.joinTitles(allFilters, filters)

    // Back passes a copy of the local selection to the view model, then navigates away.
    BackHandler {
        viewModel.selectFilters(filters.toList())
        onBackPressed()
    }

    SolsaRoFilterScreenContent(
        solsaRo.backgroundImage,
        solsaRoFilterScreenTextVals,
        allFilters,
        filters,
        selectedFiltersA11Y,
        onResetFiltersClicked = {
            filters.clear()
            onResetFiltersClicked()
        },
        onItemClicked = { item ->
            item.key?.let {
                // Tapping a selected key removes it, and tapping an unselected one inserts it at
                // the front. Filters with a null key are ignored.
                if (filters.contains(it))
                    filters.remove(it)
                else
                    filters.add(0, it)
            }
        }
    )
}
