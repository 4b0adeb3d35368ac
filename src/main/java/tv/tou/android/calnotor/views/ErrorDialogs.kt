/*
 * Shows the subscription-offer error dialogs, choosing text and buttons by error type and by
 * platform. showError sends each SubscriptionOfferError variant to its own builder method, and
 * showPurchaseError splits PurchaseError further by its OrderResult event. All dialogs shown here
 * except the help-centre one start from createDialogBuilder. On the Android branch, that means a
 * FullscreenDialog plus an optional Back button from addBackAction; otherwise it means an
 * ImageMessageDialog whose message carries a tappable help link. Button taps only invoke the
 * lambdas carried by the error state or passed by the caller, and the object keeps no state
 * between calls.
 */
package tv.tou.android.calnotor.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import common.DrawableIds2
import device.DeviceInfo
import app.dialog.BaseDialogBuilder
import app.dialog.DialogHelper
import app.dialog.FullscreenDialog
import dialog.IconIds
import app.dialog.ImageMessageDialog
import app.models.OrderResult
import app.resources3.StringIds
import text.DialogTextHelper
import tv.tou.android.calnotor.viewmodels.SubscriptionOfferError

internal object ErrorDialogs {
    
    /**
     * Used as the Dismiss handler of the wrong-application dialog: it calls onBackClicked on the
     * Android branch only, so elsewhere a tap invokes no error-state callback.
     */
    private fun handleRetryClick(
        errorState: SubscriptionOfferError.WrongApplicationError,
        view: View
    ) {
        if (DeviceInfo.isAndroid()) {
            errorState.onBackClicked.invoke()
        }
    }

    /**
     * Returns the builder so callers can keep chaining. On Android that is the result of
     * setNegativeButton, with a Back button that runs onBackPressed; otherwise the builder comes
     * back unchanged and no negative button is added.
     */
    private fun addBackAction(
            builder: BaseDialogBuilder,
            onBackPressed: () -> Unit
    ) : BaseDialogBuilder {
        return if (DeviceInfo.isAndroid()) {
            builder.setNegativeButton(StringIds.BACK) {
                onBackPressed.invoke()
            }
        } else {
            builder
        }
    }

    /**
     * Returns a new builder on each call, so dialogs never share button or message settings.
     */
    private fun createDialogBuilder(): BaseDialogBuilder {
        return if (DeviceInfo.isAndroid()) {
            FullscreenDialog()
        } else {
            ImageMessageDialog()
        }
    }

    /**
     * Inserts errorState.message into the resource format, bolds it, then appends a help link that
     * invokes onHelpClicked.
     */
    private fun showGooglePlayError(activity: FragmentActivity, errorState: SubscriptionOfferError.GooglePlayError) {
        val errorMessage = activity.getString(
            StringIds.GOOGLE_PLAY_ERROR_MESSAGE,
            errorState.message
        )
        
        val dialog = createDialogBuilder()
        val formattedMessage = DialogHelper.formatBoldHtml(activity, errorMessage)
        // Clickable help link appended to the message
        val helpText = activity.getString(StringIds.GOOGLE_PLAY_HELP_TEXT)
        val messageWithHelp = DialogTextHelper.appendHelpLink(
            context = activity,
            parentString = formattedMessage,
            helpString = helpText,
            helpClick = errorState.onHelpClicked
        )

        // Message, link handling and selection are only set for non-Android platforms
        if (!DeviceInfo.isAndroid()) {
            dialog
                .setMessage(messageWithHelp)
                .setMovementMethod(LinkMovementMethod.getInstance())
                .setSelectable(true)
        }

        // Icon and title are set before addBackAction, so Back is added only on Android. Retry is
        // then chained on the returned builder and shown under a fixed fragment tag.
        addBackAction(
            dialog
            .setIconRes(IconIds.ERROR)
            .setTitleRes(StringIds.GOOGLE_PLAY_ERROR_TITLE),
            onBackPressed = {
                errorState.onBackClicked.invoke()
            }
        )
            .setPositiveButton(
                DrawableIds2.RETRY_BUTTON
            ) {
                // Retry hands control back to the error state's own callback; the dialog does not
                // retry anything itself.
                errorState.onRetryButtonClicked.invoke()
            }
            .show(activity.supportFragmentManager, "Subscription Google Play Error Dialog")
    }

    private fun showPurchaseError(activity: FragmentActivity, errorState: SubscriptionOfferError.PurchaseError) {
        val dialog = ImageMessageDialog()
            .setIconRes(IconIds.ERROR)

        // OrderResult.Placed leads to the "associated with another user" dialog and Cancelled
        // leads to the backend dialog. Any other event shows nothing. For example, a Placed event
        // with orderId "A1" puts "A1" into the ASSOCIATED_USER_MESSAGE text.
        when (errorState.event) {
            is OrderResult.Placed -> {
                showAssociatedUserError(activity, errorState)
            }
            is OrderResult.Cancelled -> {
                showBackendError(activity, errorState)
            }
            else -> Unit
        }
    }

    /**
     * The positive button runs onRestoreClicked, and Back is added only on Android through
     * addBackAction.
     */
    private fun showAlreadyPurchasedError(activity: FragmentActivity, errorState: SubscriptionOfferError.AlreadyPurchasedError) {
        addBackAction(
            createDialogBuilder()
                .setIconRes(IconIds.ERROR)
                .setTitleRes(StringIds.ALREADY_PURCHASED_TITLE)
                .setMessageRes(StringIds.ALREADY_PURCHASED_MESSAGE),
            onBackPressed = {
                errorState.onBackClicked.invoke()
            }
        )
            .setPositiveButton(
                StringIds.ALREADY_PURCHASED_BUTTON
            ) {
                errorState.onRestoreClicked.invoke()
            }
            .show(activity.supportFragmentManager, "Subscription Already Purchased Error Dialog")
    }

    private fun showAssociatedUserError(activity: FragmentActivity, errorState: SubscriptionOfferError.PurchaseError) {
        val errorMessage = activity.getString(
            StringIds.ASSOCIATED_USER_MESSAGE,
            errorState.event.orderId
        )

        val formattedMessage = DialogHelper.formatBoldHtml(activity, errorMessage)
        // Clickable help link appended to the message
        val helpText = activity.getString(StringIds.ASSOCIATED_USER_HELP)
        val messageWithHelp = DialogTextHelper.appendHelpLink(
            context = activity,
            parentString = formattedMessage,
            helpString = helpText,
            helpClick = errorState.onHelpClicked
        )

        val dialog = createDialogBuilder()

        // Both branches set the message with its help link. Only the non-Android branch installs
        // LinkMovementMethod, which a TextView needs before its clickable spans respond to taps,
        // and makes the text selectable.
        if (DeviceInfo.isAndroid()) {
            dialog.setMessage(messageWithHelp)
        } else {
            dialog
                .setMessage(messageWithHelp)
                .setMovementMethod(LinkMovementMethod.getInstance())
                .setSelectable(true)
        }

        // No addBackAction here, so OK is the only button. It calls onBackClicked on Android, and
        // elsewhere it runs no error-state callback.
        dialog
            .setIconRes(IconIds.ERROR)
            .setTitleRes(StringIds.ASSOCIATED_USER_TITLE)
            .setPositiveButton(
                DrawableIds2.OK_BUTTON
            ) {
                if (DeviceInfo.isAndroid()) {
                    errorState.onBackClicked.invoke()
                }
            }
            .show(activity.supportFragmentManager, "Subscription Purchase Associated With Another User Error Dialog")
    }

    /**
     * Public, so callers may show it directly as well as through showPurchaseError. The event's
     * orderId is placed into BACKEND_MESSAGE.
     */
    fun showBackendError(activity: FragmentActivity, errorState: SubscriptionOfferError.PurchaseError) {
        val errorMessage = activity.getString(
            StringIds.BACKEND_MESSAGE,
            errorState.event.orderId
        )
        
        val dialog = createDialogBuilder()

        val formattedMessage = DialogHelper.formatBoldHtml(activity, errorMessage)
        // Clickable help link appended to the message, used on non-Android platforms
        val helpText = activity.getString(StringIds.BACKEND_HELP_TEXT)
        val messageWithHelp = DialogTextHelper.appendHelpLink(
            context = activity,
            parentString = formattedMessage,
            helpString = helpText,
            helpClick = {
                errorState.onHelpClicked.invoke()
            }
        )
        
        // The Android branch formats the plain message again without the help link. Both branches
        // use Back as the positive button that runs onBackClicked, and neither adds a negative
        // button.
        if (DeviceInfo.isAndroid()) {
            dialog
                .setMessage(DialogHelper.formatBoldHtml(activity, errorMessage))
                .setPositiveButton(
                    StringIds.BACK
                ) {
                    errorState.onBackClicked.invoke()
                }
        } else {
            dialog
                .setMessage(messageWithHelp)
                .setMovementMethod(LinkMovementMethod.getInstance())
                .setSelectable(true)
                .setPositiveButton(
                    StringIds.BACK
                ) {
                    errorState.onBackClicked.invoke()
                }
        }
        
        dialog
            .setIconRes(IconIds.ERROR)
            .setTitleRes(StringIds.BACKEND_TITLE)
            .show(activity.supportFragmentManager, "Subscription Backend Error Dialog")
    }

    /**
     * Takes a FragmentManager rather than an activity. The message is the raw errorState.error
     * text, with no resource lookup or bold formatting.
     */
    private fun showWrongApplicationIdError(
            fm: FragmentManager,
            errorState: SubscriptionOfferError.WrongApplicationError
    ) {
        addBackAction(
            createDialogBuilder()
                .setIconRes(IconIds.ERROR)
                .setTitleRes(StringIds.WRONG_APP_TITLE)
                .setMessage(errorState.error),
            onBackPressed = {
                errorState.onBackClicked.invoke()
            }
        )
            .setPositiveButton(
                DrawableIds2.DISMISS_BUTTON
            ) { view ->
                handleRetryClick(errorState, view)
            }
            .show(fm, "Subscription Wrong Application ID Error Dialog")
    }
    /**
     * Each listed variant maps to one method. context is read only for the help-centre dialog,
     * whose trailing lambda forwards taps to onHelpClicked.
     */
    fun showError(
        error: SubscriptionOfferError,
        activity: FragmentActivity,
        context: Context
    ) {
        when (error) {
            is SubscriptionOfferError.NoEmailError ->
                DialogHelper.showHelpCentreDialog(
                    context,
                    activity.supportFragmentManager
                ) {
                    error.onHelpClicked.invoke()
                }

            is SubscriptionOfferError.KillSwitchActiveError ->
                showKillSwitchError(activity, error)

            is SubscriptionOfferError.AlreadyPurchasedError ->
                showAlreadyPurchasedError(activity, error)

            is SubscriptionOfferError.GooglePlayError ->
                showGooglePlayError(activity, error)

            is SubscriptionOfferError.WrongApplicationError ->
                showWrongApplicationIdError(activity.supportFragmentManager, error)
            
            is SubscriptionOfferError.PurchaseError ->
                showPurchaseError(activity, error)
            
        }
    }

    /**
     * Subscribe runs onSubscribeClicked, and Back appears only on Android because of
     * addBackAction.
     */
    fun showKillSwitchError(
        activity: FragmentActivity, errorState: SubscriptionOfferError.KillSwitchActiveError
    ) {
        addBackAction(
            createDialogBuilder()
                .setIconRes(IconIds.ERROR)
                .setTitleRes(StringIds.KILL_SWITCH_TITLE)
                .setMessageRes(StringIds.KILL_SWITCH_MESSAGE),
            onBackPressed = {
                errorState.onBackClicked.invoke()
            }
        )
            .setPositiveButton(
                DrawableIds2.SUBSCRIBE_BUTTON
            ) { view ->
                errorState.onSubscribeClicked.invoke()
            }
            .show(activity.supportFragmentManager, "Subscription Kill Switch Dialog")
        return
    }

    /**
     * The caller supplies both the help callback and the Retry listener, so this dialog needs no
     * error-state object.
     */
    fun showRestoreDialog(
        activity: FragmentActivity,
        onHelpCentreClicked: () -> Unit,
        retryButtonClickListener: View.OnClickListener
    ) {
        val dialog = createDialogBuilder()
            
        // Android shows the plain RESTORE_MESSAGE string. Elsewhere the help text is appended as a
        // link that calls onHelpCentreClicked.
        val dialogMessage: CharSequence = if (DeviceInfo.isAndroid()) {
            activity.getString(StringIds.RESTORE_MESSAGE)
        } else {
            val parentString = activity.getString(StringIds.RESTORE_MESSAGE)
            val helpString = activity.getString(StringIds.RESTORE_HELP_TEXT)

            DialogTextHelper.appendHelpLink(
                context = activity,
                parentString = parentString,
                helpString = helpString,
                helpClick = onHelpCentreClicked
            )
        }

        // Link handling is installed only when the message holds the help link built above.
        if (!DeviceInfo.isAndroid()) {
            dialog.setMovementMethod(LinkMovementMethod.getInstance())
        }

        // Retry is passed as a View.OnClickListener through the named listener argument rather
        // than as a lambda.
        dialog
            .setIconRes(IconIds.ERROR)
            .setTitleRes(StringIds.RESTORE_TITLE)
            .setMessage(dialogMessage)
            .setPositiveButton(
                DrawableIds2.RETRY_BUTTON,
                listener = retryButtonClickListener
            )
            .show(activity.supportFragmentManager, "Subscription Restore Dialog")
    }
}
