/*
 * Checks for an app update through the current top activity. It starts the immediate update flow
 * when an update is available and immediate updates are allowed, or when a developer-triggered
 * update is already in progress. The request code passed to that flow carries the display mode. If
 * the update info cannot be fetched, the requested display mode is emitted on a shared flow, which
 * getUpdateEvents exposes read-only. When no activity is current, nothing is requested and nothing
 * is emitted.
 */
package appupdate

import app.lifecycle2.ActivityProvider
import android.content.IntentSender
import appupdateapi.AppUpdateProvider
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import updates.DisplayMode

class AppUpdateService(
    private val topActivityService: ActivityProvider,
    private val logger: Logger,
    private val applicationScope: CoroutineScope
) : AppUpdateProvider {

    companion object {
        private val TAG = AppUpdateService::class.java.simpleName
    }

    /**
     * Has no replay, so a display mode emitted while nobody collects is dropped rather than
     * delivered later.
     */
    private val updateEvents = MutableSharedFlow<DisplayMode>()

    private val updateEventsFlow = updateEvents.asSharedFlow()

    override fun requestUpdate(displayMode: DisplayMode) {
        topActivityService.currentActivity?.let { currentActivity ->
            val appUpdateManager = AppUpdateManagerFactory.create(currentActivity)
            appUpdateManager.appUpdateInfo.apply {
                addOnSuccessListener { appUpdateInfo ->
                    val updateAvailability = appUpdateInfo.updateAvailability()
                    val updateIsImmediateAndAllow = updateAvailability == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    val updateIsInProgress = updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    // Start an immediate update when allowed, or resume one already in progress
                    if (updateIsImmediateAndAllow || updateIsInProgress) {
                        try {
                            // A MODAL request produces request code 1111 and every other mode
                            // produces 2222, so the activity can tell the two apart when the
                            // flow's result returns.
                            val requestCode = if (displayMode == DisplayMode.MODAL) 1111 else 2222
                            // The flow is launched on the same activity the manager was created
                            // from.
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                currentActivity,
                                requestCode
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            logger.error(TAG, e)
                        }
                    }
                }
                // Only the failure path emits an event; an update that is unavailable or not
                // allowed ends silently.
                addOnFailureListener { exception ->
                    logger.error(TAG, exception)
                    // Hand the requested display mode to collectors when update info can't be fetched
                    applicationScope.launch { updateEvents.emit(displayMode) }
                }
            }
        }
    }

    override fun getUpdateEvents() = updateEventsFlow
}
