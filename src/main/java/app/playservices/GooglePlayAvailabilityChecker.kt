package app.playservices

import android.content.Context
import android.content.DialogInterface
import app.lifecycle2.ActivityProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import dialog.DialogDismissHandler

class GooglePlayAvailabilityChecker(
    private val appContext: Context,
    private val logger: logging.Logger,
    private val topActivityService: ActivityProvider
) : DialogDismissHandler {
    companion object {
        private val logTag: String =
            DefaultLogServiceTag.joinTags("Service", GooglePlayAvailabilityChecker::class.java.simpleName)
    }

    /**
     * Null until isDismissable() runs; after that it holds the code from the latest check.
     */
    private var availabilityStatus: Int? = null

    private val currentActivity
        get() = topActivityService.currentActivity

    /**
     * Shows the Google Play services error dialog for the last checked status, if the user can resolve it.
     * @param onDismissed The callback to notify when the dialog is dismissed, if any.
     */
    override fun setOnDismissedListener(onDismissed: ((DialogInterface) -> Unit)?) {
        // With no current activity, this returns without showing a dialog or logging anything.
        val activity = currentActivity ?: return

        availabilityStatus?.let { status ->
            val availability = GoogleApiAvailability.getInstance()
            // SUCCESS and non-resolvable codes show nothing, and onDismissed is then never called.
            if (availability.isUserResolvableError(status)) {
                // Request code 0; if no dialog comes back, the call ends silently.
                val errorDialog = availability.getErrorDialog(activity, status, 0)
                    ?: return

                // Outside taps leave the dialog open, so it is dismissed from the dialog itself.
                errorDialog.setCanceledOnTouchOutside(false)
                onDismissed?.let { onDismissListener ->
                    errorDialog.setOnDismissListener { onDismissListener.invoke(it) }
                }
                errorDialog.show()
            }
        } ?: run {
            logger.log(
                LogLevel.WARN,
                logTag,
                "Current availability status is missing: call service isAvailable() first"
            )
        }
    }

    /**
     * Checks and stores the Google Play services availability status.
     * @return True, if Google Play services are available; else false.
     */
    override fun isDismissable(): Boolean {
        // Each call queries again and overwrites the status that setOnDismissedListener reads.
        val availability = GoogleApiAvailability.getInstance()
        val code = availability.isGooglePlayServicesAvailable(appContext)
        availabilityStatus = code
        return code == ConnectionResult.SUCCESS
    }
}
