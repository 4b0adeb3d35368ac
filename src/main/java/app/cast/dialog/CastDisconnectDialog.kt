/*
 * Shows a cancelable alert dialog that lets the user end the current cast session. The dialog's
 * title is the connected device's name and its message is a localized string. Its single positive
 * button calls disconnect on the session controller that was read from CastServiceHolder when the
 * dialog was built. In place of the media route controller's own UI, onCreateDialog returns a
 * plain AlertDialog.
 */
package app.cast.dialog

import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.cast.CastServiceHolder
import app.cast2.CastSessionController
import app.player.ui.applyLocaleSpan
import app.player.ui.getLocalizedSpannableForFragment
import app.resources.StringRes

/**
 * Dialog to disconnect the current cast session
 */
class CastDisconnectDialog : MediaRouteControllerDialogFragment() {

    companion object {
        private val TAG = CastDisconnectDialog::class.simpleName

        /** Simple class name of this dialog */
        val tag: String?
            get() = TAG
    }

    /**
     * Disconnect the cast session when the disconnect button is pressed
     */
    private fun onDisconnectClicked(castService: CastSessionController, dialog: DialogInterface?, which: Int) {
        castService.disconnect()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The controller is read once, when the dialog is created, and the button lambda captures
        // it, so a click always acts on this instance. With no device name, the title is null.
        val castService = CastServiceHolder.castService

        return AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setTitle(castService.deviceName?.applyLocaleSpan())
            .setMessage(getLocalizedSpannableForFragment(StringRes.castDialogMessage))
            .setPositiveButton(getLocalizedSpannableForFragment(StringRes.castDisconnectButton)) { dialog, which ->
                onDisconnectClicked(castService, dialog, which)
            }
            .create()
    }
}
