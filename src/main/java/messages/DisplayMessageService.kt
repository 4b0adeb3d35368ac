/*
 * Shows snackbar messages from text or a string resource id, plain, as errors, or with an action.
 * Every show call returns a Disposable. Unless given, the container is MAIN_SCREEN and the
 * duration is 0.
 */
package messages

import app.disposal.Disposable
import app.snackbar.SnackbarContainerType

/** Shows messages to the user; app.ui2.SnackbarPresenter implements it. */
interface DisplayMessageService {
    fun dismiss()
    fun showMessage(message: String, containerType: SnackbarContainerType = SnackbarContainerType.MAIN_SCREEN, duration: Int = 0): Disposable
    fun showMessageRes(message: Int, containerType: SnackbarContainerType = SnackbarContainerType.MAIN_SCREEN, duration: Int = 0): Disposable
    /**
     * Here the message and action are string resource ids. The action may be null, and
     * onClickedAction is optional.
     */
    fun showMessageResAction(
        message: Int,
        action: Int?,
        containerType: SnackbarContainerType = SnackbarContainerType.MAIN_SCREEN,
        onClickedAction: (() -> Unit)? = null,
        duration: Int = 0,
    ): Disposable
    fun showError(message: String, containerType: SnackbarContainerType = SnackbarContainerType.MAIN_SCREEN, duration: Int = 0): Disposable
    fun showErrorRes(message: Int, containerType: SnackbarContainerType = SnackbarContainerType.MAIN_SCREEN, duration: Int = 0): Disposable
    /**
     * Unlike showMessageAction, this one requires the action and also accepts an onDismissed
     * callback.
     */
    fun showMessageWithAction(
        message: String,
        action: Int,
        containerType: SnackbarContainerType = SnackbarContainerType.MAIN_SCREEN,
        onClickedAction: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null,
        duration: Int = 0,
    ): Disposable
    /**
     * Same parameters as showMessageResAction, but the message is passed as text.
     */
    fun showMessageAction(
        message: String,
        action: Int?,
        containerType: SnackbarContainerType = SnackbarContainerType.MAIN_SCREEN,
        onClickedAction: (() -> Unit)? = null,
        duration: Int = 0,
    ): Disposable

    /** The icon snackbar of an undoable removal: a tap on it runs undoOnClick, onDismissed runs when it closes. */
    fun show(textMessage: String, iconRes: Int, undoOnClick: () -> Unit, onDismissed: () -> Unit): Disposable
}
