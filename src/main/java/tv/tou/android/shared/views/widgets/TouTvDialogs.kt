/*
 * Builds two dialogs from string and drawable resources and passes them to DialogHelper.showDialog
 * on the given FragmentManager. The email verification dialog changes with DeviceInfo checks: it
 * gets a subtitle only when isGemApp is true, and a change-email button and a footer only when
 * isAndroid is false. The action dialog always has two buttons, wired straight to the caller's
 * callbacks.
 */
package tv.tou.android.shared.views.widgets

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import app.dialog.DialogHelper
import app.resources3.StringIds
import device.DeviceInfo
import dialog2.DialogButton
import drawables.DrawableIds

object TouTvDialogs {

    fun showEmailVerificationDialog(
        context: Context,
        fragmentManager: FragmentManager,
        resources: Resources,
        onResendEmailButtonClicked: () -> Unit,
        onChangeEmailAddressButtonClicked: (() -> Unit)?,
        email: String) {
        // Stays null unless isGemApp is true, so other builds show no subtitle line.
        val subtitle = if (device.DeviceInfo.isGemApp()) {
            resources.getString(StringIds.emailNote)
        } else {
            null
        }
        // The address is put into the emailMessage format string first, and then the whole text
        // goes through formatBoldHtml.
        val message = app.dialog.DialogHelper.formatBoldHtml(context,
            resources.getString(StringIds.emailMessage,
                email))
        // On isAndroid this button is left out. Elsewhere its action is the caller's
        // onChangeEmailAddressButtonClicked, which is passed on as given, null included.
        val secondaryButton = if (device.DeviceInfo.isAndroid()) {
            null
        } else {
            DialogButton(resources.getString(StringIds.changeEmailButton),
                drawables.DrawableIds.emailIcon,
                action = onChangeEmailAddressButtonClicked
            )
        }
        val footer = if (device.DeviceInfo.isAndroid()) {
            null
        } else {
            resources.getString(StringIds.emailFooter)
        }
        // Resend is always the primary button. The footer and secondary button follow the same
        // isAndroid check, so they appear or are left out together.
        app.dialog.DialogHelper.showDialog(iconResId = drawables.DrawableIds.dialogIcon,
            titleResId = StringIds.emailTitle,
            message = message,
            subtitle = subtitle,
            fm = fragmentManager,
            footer = footer,
            primaryButton = DialogButton(resources.getString(StringIds.resendEmailButton),
                action = onResendEmailButtonClicked),
            secondaryButton = secondaryButton)
    }

    /**
     * Takes no message, subtitle or footer: only the icon, the title and the two resource-labelled
     * buttons.
     */
    fun showPrimaryAndSecondaryActionDialog(
        fragmentManager: FragmentManager,
        resources: Resources,
        onPrimaryActionClicked: () -> Unit,
        onSecondaryActionClicked: () -> Unit) {
        app.dialog.DialogHelper.showDialog(iconResId = drawables.DrawableIds.dialogIcon,
            titleResId = StringIds.dialogTitle,
            fm = fragmentManager,
            primaryButton =
            DialogButton(resources.getString(StringIds.primaryActionButton),
                action = onPrimaryActionClicked),
            secondaryButton =
            DialogButton(resources.getString(StringIds.secondaryActionButton),
                action = onSecondaryActionClicked),
        )
    }
}
