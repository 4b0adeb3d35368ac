/*
 * Starts and completes a Play in-app flexible update from the activity currently on top. When no
 * activity is on top, both calls do nothing.
 */
package inappupdate

import app.lifecycle2.ActivityProvider
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** UpdateService through Play's app update manager, on the activity in front. */
class FlexibleUpdateService(private val topActivityService: ActivityProvider) : UpdateService {

    override fun startUpdate() {
        // With no activity in front, there is nothing to show the update flow on, so the call
        // returns.
        val activity = topActivityService.currentActivity ?: return
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        // The info arrives asynchronously, and the flow starts only if Play reports an update that
        // is available and allows the flexible type.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // Play reports the flow's result to that activity under REQUEST_CODE.
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE)
            }
        }
    }

    override fun completeUpdate() {
        topActivityService.currentActivity?.let { AppUpdateManagerFactory.create(it).completeUpdate() }
    }

    private companion object {
        const val REQUEST_CODE = 3333
    }
}
