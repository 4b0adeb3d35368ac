package dialog

import android.content.DialogInterface

interface DialogDismissHandler {
    /**
     * The listener is given the DialogInterface that was dismissed.
     */
    fun setOnDismissedListener(onDismissed: (DialogInterface) -> Unit)
    fun isDismissable(): Boolean
}
