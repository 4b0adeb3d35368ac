package dialog

import android.content.DialogInterface

/**
 * Checks a status and shows a dialog for it.
 *
 * Usage:
 *      Call [isDismissable] before [setOnDismissedListener].
 */
interface DialogDismissHandler {
    /**
     * Shows the dialog for the last checked status.
     * @param onDismissed The callback to notify when the dialog is dismissed, if any; the listener is
     *   given the DialogInterface that was dismissed.
     */
    fun setOnDismissedListener(onDismissed: ((DialogInterface) -> Unit)?)

    /**
     * Checks and stores the status.
     * @return True, if the check succeeded; else false.
     */
    fun isDismissable(): Boolean
}
