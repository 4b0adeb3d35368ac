package viewstate

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import state.ActionState

object ViewStateUtils {

    /** The loading animation shows while loading, unless the pull-to-refresh spinner already does. */
    @JvmStatic
    fun shouldShowLoading(state: ActionState<*>?, swipeRefreshLayout: SwipeRefreshLayout?): Boolean =
        state is ActionState.Loading && swipeRefreshLayout?.isRefreshing != true
}
