/*
 * Shows messages in snackbars and keeps at most one snackbar active. Each show call goes through
 * selectSnackbar, which dismisses the previous snackbar and fetches one for the requested
 * container from the provider. The public variants differ only in icon, accessibility lead text,
 * and whether an action or a dismiss callback is attached. All of them end in showSnackbar except
 * show, which configures the snackbar directly. Every call returns this presenter as the
 * Disposable, so disposing any returned handle dismisses whichever snackbar is current, not
 * necessarily the one that call created.
 */
package app.ui2

import app.designsystem.R as DesignR
import app.disposal.Disposable
import app.ids.stringify
import messages.DisplayMessageService
import app.snackbar.SnackbarProvider
import app.resources.R
import app.resources2.ResourceProvider
import app.snackbar.SnackbarService
import app.snackbar.SnackbarContainerType

/**
 * Shows messages in the snackbars supplied by a [SnackbarProvider].
 */
class SnackbarPresenter(
    private val resourceService: ResourceProvider, private val snackbarMessageProvider: SnackbarProvider
) : DisplayMessageService, Disposable {

    /**
     * Null until the first show call and again after dismiss; it is the only reference used to
     * configure or dismiss the visible snackbar.
     */
    private var currentSnackbar: SnackbarService? = null

    private fun selectSnackbar(containerType: SnackbarContainerType) {
        // The previous snackbar is dismissed before it is replaced, so a new message never leaves
        // an earlier one on screen.
        currentSnackbar?.dismiss()
        currentSnackbar = when (containerType) {
            SnackbarContainerType.MAIN_SCREEN -> {
                snackbarMessageProvider.getMainSnackbar()
            }

            SnackbarContainerType.FULL_SCREEN_MAIN_ACTIVITY_CONTAINER -> {
                snackbarMessageProvider.getFullScreenMainActivitySnackbar()
            }

            SnackbarContainerType.FULL_SCREEN -> {
                snackbarMessageProvider.getFullScreenSnackbar()
            }
        }
    }

    private fun showSnackbar(
        message: String,
        containerType: SnackbarContainerType,
        snackBarType: SnackbarIcon?,
        actionTitleResId: Int?,
        onClickedAction: (() -> Unit)?,
        onDismissed: (() -> Unit)?,
        duration: Int,
        contentDescriptionLead: String
    ) {
        // Selection must come first, because every setter below targets currentSnackbar;
        // configuring before this call would change the old, already-dismissed snackbar.
        selectSnackbar(containerType)

        currentSnackbar?.setDuration(duration)

        onDismissed?.let {
            currentSnackbar?.addOnDismissed(stringify(), it)
        }

        // The action is attached only when both the callback and the title resource are non-null;
        // if either is missing, no action button is shown.
        onClickedAction?.let {
            actionTitleResId?.let { actionTitle ->
                currentSnackbar?.setTitleAction(actionTitle, it, DesignR.attr.snackbarActionColor)
            }
        }

        // The lead and message are joined with one space, e.g. lead "Info" and message "Saved"
        // give "Info Saved".
        currentSnackbar?.setContentDescriptionText("$contentDescriptionLead $message")

        // A null snackBarType gives a null drawable id, which is how showError shows no icon.
        currentSnackbar?.show(
            message,
            containerType,
            drawableResId = snackBarType?.iconResId
        )
    }

    /**
     * Drops the reference to the current snackbar instance.
     */
    override fun dismiss() {
        // The visible snackbar is dismissed here before its reference is dropped.
        currentSnackbar?.dismiss()
        // Clearing the reference makes later dismiss or dispose calls do nothing until another
        // snackbar is shown.
        currentSnackbar = null
    }

    override fun dispose() = dismiss()

    override fun showMessage(message: String, containerType: SnackbarContainerType, duration: Int): Disposable {
        showSnackbar(
            message = message,
            containerType = containerType,
            snackBarType = SnackbarIcon.InfoIcon,
            actionTitleResId = null,
            onClickedAction = null,
            onDismissed = null,
            duration = duration,
            contentDescriptionLead = resourceService.getString(R.string.snackbar_info_lead)
        )

        return this
    }

    override fun showMessageRes(message: Int, containerType: SnackbarContainerType, duration: Int): Disposable {
        return showMessage(resourceService.getString(message), containerType, duration)
    }

    override fun showMessageResAction(
        message: Int,
        action: Int?,
        containerType: SnackbarContainerType,
        onClickedAction: (() -> Unit)?,
        duration: Int
    ): Disposable {
        // Uses the alert icon and alert lead, and never attaches a dismiss callback in this
        // variant.
        showSnackbar(
            message = resourceService.getString(message),
            containerType = containerType,
            snackBarType = SnackbarIcon.AlertIcon,
            actionTitleResId = action,
            onClickedAction = onClickedAction,
            onDismissed = null,
            duration = duration,
            contentDescriptionLead = resourceService.getString(R.string.snackbar_alert_lead)
        )

        return this
    }

    /**
     * Errors get no icon but use the same info lead text as plain messages.
     */
    override fun showError(message: String, containerType: SnackbarContainerType, duration: Int): Disposable {
        showSnackbar(
            message = message,
            containerType = containerType,
            snackBarType = null,
            actionTitleResId = null,
            onClickedAction = null,
            onDismissed = null,
            duration = duration,
            contentDescriptionLead = resourceService.getString(R.string.snackbar_info_lead)
        )

        return this
    }

    override fun showErrorRes(message: Int, containerType: SnackbarContainerType, duration: Int): Disposable {
        return showError(resourceService.getString(message), containerType, duration)
    }

    /**
     * This is the only showSnackbar caller that forwards an onDismissed callback.
     */
    override fun showMessageWithAction(
        message: String,
        action: Int,
        containerType: SnackbarContainerType,
        onClickedAction: (() -> Unit)?,
        onDismissed: (() -> Unit)?,
        duration: Int
    ): Disposable {
        showSnackbar(
            message = message,
            containerType = containerType,
            snackBarType = SnackbarIcon.InfoIcon,
            actionTitleResId = action,
            onClickedAction = onClickedAction,
            onDismissed = onDismissed,
            duration = duration,
            contentDescriptionLead = resourceService.getString(R.string.snackbar_info_lead)
        )

        return this
    }

    override fun showMessageAction(
        message: String,
        action: Int?,
        containerType: SnackbarContainerType,
        onClickedAction: (() -> Unit)?,
        duration: Int
    ): Disposable {
        showSnackbar(
            message = message,
            containerType = containerType,
            snackBarType = SnackbarIcon.AlertIcon,
            actionTitleResId = action,
            onClickedAction = onClickedAction,
            onDismissed = null,
            duration = duration,
            contentDescriptionLead = resourceService.getString(R.string.snackbar_alert_lead)
        )

        return this
    }

    override fun show(textMessage: String, iconRes: Int, undoOnClick: () -> Unit, onDismissed: () -> Unit): Disposable {
        selectSnackbar(SnackbarContainerType.MAIN_SCREEN)
        // Bypasses showSnackbar, so no duration, content description or action title is set, and
        // the icon is the caller's raw resource id.
        currentSnackbar?.addOnDismissed(stringify(), onDismissed)
        currentSnackbar?.setOnClicked(undoOnClick)
        currentSnackbar?.show(textMessage, SnackbarContainerType.MAIN_SCREEN, drawableResId = iconRes)
        return this
    }
}
