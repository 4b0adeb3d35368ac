package busyindicator

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.lifecycle2.ActivityProvider
import app.overlay.BlockingOverlay
import resources.R
import logging.Logger
import com.syvetro.fx.core.models.LogLevel
import tv.tou.android.busyindicator.views.BusyIndicatorLayout

/**
 * Handles the show/hide states of each busy indicator by inflating and finding [BusyIndicatorLayout] views inside a container.
 *
 * You can use this class to show busy indicators in more advanced contexts.
 * You may need to use [BusyIndicatorController] for more basic use cases.
 */
class ActivityBusyIndicatorService(
    private val topActivityService: ActivityProvider,
    private val logger: Logger
) : BlockingOverlay {
    companion object {
        private val TAG = ActivityBusyIndicatorService::class.java.simpleName
    }

    /**
     * Finds the busy indicator layout from a container.
     *
     * @return the busy indicator layout found or null when not found.
     */
    private fun findIndicator(container: ViewGroup): BusyIndicatorLayout? {
        return container.findViewById(R.id.busyIndicator)
    }

    /**
     * Finds the container for the given ID from the current activity. It may be null when the container was not found.
     *
     * @return the container found or null when not found.
     */
    private fun findContainer(containerId: Int): ViewGroup? {
        return when (val activity = currentActivity()) {
            null -> {
                logger.log(LogLevel.ERROR, TAG, "Unable to find container because the current activity is null")
                null
            }
            else -> (if (containerId > 0) activity.findViewById<ViewGroup>(containerId) else null).also {
                if (it == null) {
                    logger.log(LogLevel.ERROR, TAG, "Unable to find container with id: $containerId")
                }
            }
        }
    }

    /**
     * Finds the indicator view inside the given containerId or it inflates it when not found.
     *
     * @return The found indicator or the new indicator that was inflated.
     */
    private fun findOrInflateIndicator(containerId: Int): BusyIndicatorLayout? {
        val container = findContainer(containerId) ?: return null
        // Reusing an existing layout keeps repeated shows from stacking several indicators in one
        // container.
        return findIndicator(container) ?: inflateIndicator(container)
    }

    /**
     * Gets the topmost activity.
     */
    private fun currentActivity(): Activity? = topActivityService.currentActivity

    /**
     * Inflates the busy indicator layout into the container.
     */
    private fun inflateIndicator(container: ViewGroup): BusyIndicatorLayout? {
        // With attachToRoot true, inflate returns the container, so this lookup searches the whole
        // container for the new indicator.
        return LayoutInflater
                .from(container.context)
                .inflate(R.layout.components_busy_indicatorlayout2, container, true)
                .findViewById(R.id.busyIndicator)
    }

    /**
     * Hides the indicator of the given container, if any.
     */
    override fun hide(containerId: Int) {
        val container = findContainer(containerId)
        // This never inflates. A container without an indicator, or a missing container, makes
        // this a no-op apart from the logged error.
        container?.let { findIndicator(container)?.hide() }
    }

    /**
     * @param[isBlockingUserInteractions] indicates whether user interactions should be blocked or not.
     */
    override fun show(containerId: Int, isBlockingUserInteractions: Boolean) {
        // Unlike hide, this inflates the indicator when the container has none yet; a missing
        // activity or container skips it.
        findOrInflateIndicator(containerId)?.let { indicator ->
            indicator.setBlockingUserInteractions(isBlockingUserInteractions)
            indicator.show()
        }
    }
}
