/*
 * Wires an optional overlay view to a cast button: overlay taps press the button when it is
 * enabled and otherwise show a cast-unavailable message, and the returned disposable dismisses
 * that message service.
 */
package tv.tou.android.video.ui.view

import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import app.disposal.CallbackDisposable
import app.disposal.Disposable
import messages.DisplayMessageService
import app.snackbar.SnackbarContainerType
import tv.tou.android.video.PlayerStringResources

fun MediaRouteButton.createCastButtonHandler(
    overlayView: View?,
    displayMessageService: DisplayMessageService,
    containerType: SnackbarContainerType
): Disposable {
    // Built before the null check so callers get a disposable either way; disposing it only
    // dismisses what the message service shows.
    val disposable: Disposable = CallbackDisposable {
        displayMessageService.dismiss()
    }

    if (overlayView == null) return disposable

    // Forwards overlay clicks to the cast button, or explains why casting is unavailable.
    overlayView.setOnClickListener {
        if (isEnabled) {
            // Runs the button's own click handling, as if the button itself were tapped.
            performClick()
        } else {
            displayMessageService.showMessage(
                it.resources.getString(PlayerStringResources.castUnavailable),
                containerType
            )
        }
    }

    return disposable
}
