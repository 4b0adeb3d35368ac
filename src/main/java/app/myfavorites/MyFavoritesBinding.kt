/*
 * Two binding functions fill a RecyclerView from the My Favorites UI state, and each does nothing
 * unless the action state is Success. Each reuses the adapter already attached when it has the
 * expected type, or else creates and attaches a new one. It then pushes the current items into
 * that adapter. The lineup variant also passes the user tier and the navigator, and it adds
 * spacing decoration.
 */
@file:JvmName("MyFavoritesBindingAdapter")

package app.myfavorites

import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenIds
import device.CurrentDeviceConfig
import myfavorites.OttMyFavoritesUiState
import recyclerview.GridSpacingItemDecoration
import state.ActionState
import ott.android.component.shared.views.lineup.LineupNavigator
import ui.cards.OttMyFavoritesRecyclerViewAdapter

fun bindOttAdapter(
    recyclerView: RecyclerView,
    myFavoritesState: ActionState<OttMyFavoritesUiState>,
    myFavoritesUIState: OttMyFavoritesUiState,
    currentDeviceConfig: CurrentDeviceConfig,
) {

    if (myFavoritesState !is ActionState.Success) {
        return
    }

    // A new adapter captures this call's myFavoritesUIState in its click lambda, so later calls
    // keep that first callback and only replace the items.
    val adapter = recyclerView.adapter as? OttMyFavoritesRecyclerViewAdapter
        ?: OttMyFavoritesRecyclerViewAdapter(currentDeviceConfig) { url ->
            myFavoritesUIState.onItemClicked?.invoke(url)
        }.apply {
            recyclerView.adapter = this
        }
    adapter.setItems(myFavoritesUIState.lineupItemUiStates)
}

fun bindLineupAdapter(
    recyclerView: RecyclerView,
    myFavoritesState: ActionState<OttMyFavoritesUiState>,
    myFavoritesUIState: OttMyFavoritesUiState,
    lineupNavigator: LineupNavigator,
) {
    if (myFavoritesState !is ActionState.Success) {
        return
    }

    val adapter = recyclerView.adapter as? MyFavoritesLineupRecyclerViewAdapter
        ?: MyFavoritesLineupRecyclerViewAdapter().also { compositeLineupAdapter ->
            recyclerView.adapter = compositeLineupAdapter
        }

    adapter.replaceItems(
        items = myFavoritesUIState.lineupCards,
        userTier = myFavoritesUIState.userTier,
    )
    adapter.setNavigator(lineupNavigator = lineupNavigator)

    // The count check stops repeated bindings from stacking spacing decorations, and any
    // decoration already present, of any kind, also skips this step.
    if (recyclerView.itemDecorationCount == 0) {
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spacingResId = DimenIds.lineupSpacing))
    }
}
