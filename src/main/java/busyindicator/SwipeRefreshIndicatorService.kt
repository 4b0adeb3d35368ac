package busyindicator

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.overlay.BlockingOverlay
import app.overlay.OverlayHost
import logging.Logger

/**
 * Interacts with a [SwipeRefreshLayout] when showing a busy indicator.
 */
class SwipeRefreshIndicatorService(
    private val busyIndicatorViewService: BlockingOverlay,
    private val logger: Logger
) : OverlayHost {
    companion object {
        private val TAG = SwipeRefreshIndicatorService::class.java.simpleName
    }

    /**
     * Swipe refresh layout implementations, mapped by their unique IDs.
     */
    private val refreshLayoutsById = mutableMapOf<String, SwipeRefreshLayout>()

    /**
     * Shows the busy indicator unless the associated swipe refresh layout is already refreshing.
     *
     * @param[containerId] ID of the container.
     * @param[uniqueId] unique ID of the component.
     */
    override fun show(uniqueId: String, containerId: Int) {
        // isRefreshing is a non-null Boolean, so this is true exactly when a layout is registered
        // for a non-empty ID.
        val hasRefreshLayout = uniqueId.isNotEmpty() && refreshLayoutsById[uniqueId]?.isRefreshing != null
        val isRefreshing = refreshLayoutsById[uniqueId]?.isRefreshing == true
        // The overlay is skipped only while a registered layout is already showing its own refresh
        // spinner.
        val shouldShowIndicator = !hasRefreshLayout || !isRefreshing

        if (shouldShowIndicator) {
            busyIndicatorViewService.show(containerId)
        }
    }

    /**
     * Hides the swipe refresh if the associated layout is refreshing. Otherwise, hides the indicator.
     *
     * @param[containerId] ID of the container.
     * @param[uniqueId] unique ID of the component.
     */
    override fun dismiss(uniqueId: String, containerId: Int) {
        refreshLayoutsById[uniqueId]?.let {
            // A refreshing layout only has its spinner stopped and the overlay is left alone,
            // matching show, which skipped it.
            if (it.isRefreshing) {
                it.isRefreshing = false
            } else {
                busyIndicatorViewService.hide(containerId)
            }
        } ?: run {
            busyIndicatorViewService.hide(containerId)
        }
    }
}
