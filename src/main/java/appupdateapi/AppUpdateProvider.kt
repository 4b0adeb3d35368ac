package appupdateapi

import kotlinx.coroutines.flow.SharedFlow
import updates.DisplayMode

/**
 * Starts the store's in-app update in a display mode; the display mode comes back through the
 * update events when the update can't be started, so the caller can show its own update screen.
 */
interface AppUpdateProvider {
    fun requestUpdate(displayMode: DisplayMode)

    fun getUpdateEvents(): SharedFlow<DisplayMode>
}
