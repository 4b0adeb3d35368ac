/*
 * Top-level functions, exported to Java under the name MyViewsBinder, that fill RecyclerViews from
 * a My Views state. Each one acts only on a Success state: bindMyViews otherwise leaves the view
 * as it is, and bindLineup hides it. Both reuse the view's adapter when it already has the right
 * type and create one only when it does not, so repeated calls update the items in place.
 */
@file:JvmName("MyViewsBinder")

package livetv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.myviews.MyViewsUiState
import device.CurrentDeviceConfig
import episodes.EpisodeListAdapter
import ott.android.component.shared.views.lineup.LineupNavigator
import recyclerview.GridSpacingItemDecoration
import state.ActionState
import dimens.DimenIds

fun bindMyViews(
    recyclerView: RecyclerView,
    myViewsState: ActionState<MyViewsUiState>,
    myViewsUIState: MyViewsUiState,
    currentDeviceConfig: CurrentDeviceConfig
) {
    if (myViewsState !is ActionState.Success) return

    var episodeListAdapter: EpisodeListAdapter? = (recyclerView.adapter as? EpisodeListAdapter)

    if (episodeListAdapter == null) {
        // The click lambda captures the state from the call that creates the adapter, and later
        // calls that reuse the adapter do not replace it.
        episodeListAdapter =
            EpisodeListAdapter(currentDeviceConfig) { url ->
                myViewsUIState.onItemClicked?.invoke(url)
            }
        recyclerView.adapter = episodeListAdapter
    }
    episodeListAdapter.setEpisodes(myViewsUIState.lineupItemUiStates)
}

fun bindLineup(recyclerView: RecyclerView,
               myViewsState: ActionState<MyViewsUiState>,
               myViewsUIState: MyViewsUiState,
               lineupNavigator: LineupNavigator) {
    if (myViewsState !is ActionState.Success) {
        recyclerView.visibility = View.GONE
        return
    }

    var adapter: LiveLineupAdapter? = recyclerView.adapter as? LiveLineupAdapter

    if (adapter == null) {
        adapter = LiveLineupAdapter()
        recyclerView.adapter = adapter
    }

    adapter.replaceItems(myViewsUIState.lineupCards, myViewsUIState.userTier)
    adapter.setNavigator(lineupNavigator)

    recyclerView.visibility = View.VISIBLE

    // The count check stops a new spacing decoration from being added on every rebind.
    if (recyclerView.itemDecorationCount == 0) {
        recyclerView.addItemDecoration(GridSpacingItemDecoration(DimenIds.itemSpacing))
    }
}
