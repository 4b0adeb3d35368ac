package app.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import app.browser.emptyToNull
import dialog2.DialogButton
import ui.extensions.createTypefaceSpan
import vf.DrawableIds2
import vf.FontIds
import xe.AppStrings

object DialogHelper {

    /**
     * Configures common dialog properties such as icon, title, subtitles, message, and buttons.
     *
     * This function centralizes the logic for setting up the visual elements of a dialog,
     * applying either texts or string resources as specified.
     *
     * @param builder The [BaseDialogBuilder] instance to configure.
     * @param title Optional title string.
     * @param titleResId Optional title string resource ID.
     * @param message Optional message string.
     * @param messageResId Optional message string resource ID.
     * @param primaryButton A [DialogButton] for the primary action.
     * @param secondaryButton Optional [DialogButton] for the secondary action.
     */
    private fun configureDialog(
        builder: BaseDialogBuilder,
        @DrawableRes iconResId: Int? = null,
        title: String? = null,
        @StringRes titleResId: Int? = null,
        message: CharSequence? = null,
        @StringRes messageResId: Int? = null,
        @StringRes subtitleTextMessageResId: Int? = null,
        subtitleTextMessage: String? = null,
        subtitle: String? = null,
        @StringRes subtitleResId: Int? = null,
        footer: String? = null,
        primaryButton: DialogButton,
        secondaryButton: DialogButton? = null,
    ) {
        // Configure icon if a resource ID is provided
        iconResId?.let { builder.setIconRes(it) }

        // set title
        title?.let(builder::setTitle)
        // A text title takes precedence. titleResId is applied only when title is null, so an
        // empty title string still wins over the resource. The same rule holds for each
        // text/resource pair below.
        if (title == null) {
            titleResId?.let(builder::setTitleRes)
        }

        // set subtitle
        subtitleTextMessage?.let(builder::setSubtitleText)
        // subtitleTextMessage and subtitle go to separate config fields, so setting one does not
        // affect the other.
        if (subtitleTextMessage == null) {
            subtitleTextMessageResId?.let(builder::setSubtitleTextRes)
        }

        // set subtitle large
        subtitle?.let(builder::setSubtitle)
        if (subtitle == null) {
            subtitleResId?.let(builder::setSubtitleRes)
        }

        // set footer
        footer?.let(builder::setFooter)

        // Configure message
        message?.let(builder::setMessage)
        // The message falls back to messageResId only when message is null.
        if (message == null) {
            messageResId?.let(builder::setMessageRes)
        }

        // Configure primary button
        builder.setPositiveButtonText(
            primaryButton.text,
            listener = { view -> primaryButton.action?.invoke() },
        )

        // Configure secondary button (if it exists)
        secondaryButton?.text?.takeIf { it.isNotEmpty() }?.let {
            // No negative button is added when the secondary button is null or its text is empty.
            // With a null action, a click on either button does nothing here.
            builder.setNegativeButtonText(
                it,
                secondaryButton.iconId,
                listener = { view -> secondaryButton.action?.invoke() },
            )
        }

    }

    /**
     * Shows a full-screen dialog.
     *
     * This function displays a [FullscreenDialog] with customizable content and actions.
     *
     * @param isDismissible Whether the dialog can be dismissed by tapping outside or pressing the back button.
     * @param imageUrl Optional URL for the top image.
     * @param imageResId Optional drawable resource ID for the top image.
     * @param title Optional title string.
     * @param titleResId Optional title string resource ID.
     * @param message Optional message CharSequence.
     * @param messageResId Optional message string resource ID.
     * @param fm The [FragmentManager] used to show the dialog.
     * @param primaryButton The primary action button.
     * @param secondaryButton Optional secondary action button.
     */
    fun showFullscreenDialog(
        isDismissible: Boolean = true,
        @DrawableRes iconResId: Int? = null,
        imageUrl: String? = null,
        @DrawableRes imageResId: Int? = null,
        title: String? = null,
        @StringRes titleResId: Int? = null,
        message: CharSequence? = null,
        @StringRes messageResId: Int? = null,
        @StringRes subtitleTextMessageResId: Int? = null,
        subtitleTextMessage: String? = null,
        subtitle: String? = null,
        @StringRes subtitleResId: Int? = null,
        fm: FragmentManager,
        primaryButton: DialogButton,
        secondaryButton: DialogButton? = null,
    ) {
        val dlg = FullscreenDialog()
        // The elvis falls back to imageResId only when the URL is null or emptyToNull returns
        // null. setImageUrl returns the dialog, so a URL that is set never also sets the resource.
        imageUrl?.emptyToNull()?.let { dlg.setImageUrl(it) } ?: imageResId?.let(dlg::setImageRes)

        // setDismissible only governs the close button, while isCancelable governs back press and
        // outside taps. Both take the same flag so the two agree.
        dlg.setDismissible(isDismissible)
        dlg.isCancelable = isDismissible
        configureDialog(
            builder = dlg,
            iconResId = iconResId,
            title = title,
            titleResId = titleResId,
            message = message,
            messageResId = messageResId,
            subtitle = subtitle,
            subtitleResId = subtitleResId,
            subtitleTextMessage = subtitleTextMessage,
            subtitleTextMessageResId = subtitleTextMessageResId,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
        )

        // The string is the FragmentManager tag for this fragment.
        dlg.show(fm, "Fullscreen Dialog")
    }

    /**
     * A simple info dialog with a button to dismiss it
     */
    fun showInfoDialog(
        @DrawableRes icon: Int, @StringRes title: Int,
        @StringRes message: Int, @StringRes buttonText: Int,
        fm: FragmentManager
    ) {
        val dlg = ImageMessageDialog()
        // The trailing lambda is the click listener. It captures dlg, so the button dismisses the
        // same instance that is shown.
        dlg.setIconRes(icon)
            .setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButton(buttonText) { dlg.dismiss() }

        dlg.show(fm, "Info Dialog")
    }

    /**
     * Shows a dialog.
     *
     * @param title Optional title string.
     * @param message Optional message string.
     * @param fm The [FragmentManager] used to show the dialog.
     * @param footer Optional footer text, shown in the message block's footer.
     * @param primaryButton The primary action button.
     * @param secondaryButton Optional secondary action button.
     * @param imageUrl Image URL to load
     */
    fun showDialog(
        @DrawableRes iconResId: Int? = null,
        title: String? = null,
        @StringRes titleResId: Int? = null,
        message: CharSequence? = null,
        @StringRes messageResId: Int? = null,
        @StringRes subtitleTextMessageResId: Int? = null,
        subtitleTextMessage: String? = null,
        subtitle: String? = null,
        @StringRes subtitleResId: Int? = null,
        fm: FragmentManager,
        footer: String? = null,
        primaryButton: DialogButton,
        secondaryButton: DialogButton? = null,
        imageUrl: String? = null,
    ) {
        val dlg = ImageMessageDialog()
        // Unlike the fullscreen variant, there is no resource-image fallback here. A null URL, or
        // one emptyToNull turns into null, leaves the image unset.
        imageUrl?.emptyToNull()?.let { dlg.setImageUrl(it) }

        configureDialog(
            builder = dlg,
            iconResId = iconResId,
            title = title,
            titleResId = titleResId,
            message = message,
            messageResId = messageResId,
            subtitle = subtitle,
            subtitleResId = subtitleResId,
            subtitleTextMessage = subtitleTextMessage,
            subtitleTextMessageResId = subtitleTextMessageResId,
            footer = footer,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
        )

        dlg.show(fm, "Dialog")
    }

    /**
     * Shows a sign in dialog.
     *
     * This function displays an [ImageMessageDialog] with a sign in button and,
     * optionally, a create account button.
     *
     * @param icon The icon to show on the dialog
     * @param title The title of the dialog in string resource
     * @param message The message of the dialog in string resource
     * @param fm The [FragmentManager] used to show the dialog.
     * @param createAccountListener The function that gets called when the create account button is clicked
     * @param signInListener The function that gets called when the sign in button is clicked
     * @param isDismissible Closing dialog with a close button or any other way.
     */
    fun showSignInDialog(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes message: Int,
        fm: FragmentManager,
        createAccountListener: View.OnClickListener?,
        signInListener: View.OnClickListener,
        isDismissible: Boolean = true,
        onDismiss: (() -> Unit)? = null,
    ): BaseDialogBuilder {
        // setDismissible governs the close button, while isCancelable governs back press and
        // outside taps. Both take the same flag so the two agree.
        val signDlog = ImageMessageDialog()
            .apply { isCancelable = isDismissible }
            .setIconRes(icon)
            .setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButton(
                AppStrings.signInText,
                listener = signInListener
            )
            .setDismissible(isDismissible)
            .setOnDismiss(onDismiss)

        // The create-account button exists only when a listener is given.
        if (createAccountListener != null) {
            signDlog.setNegativeButton(
                AppStrings.createAccountText,
                listener = createAccountListener
            )
        }

        signDlog.show(fm, "Sign in Dialog")

        // The same instance that was shown is returned.
        return signDlog
    }

    /** @return the html text as spanned text, with the part between `<b>` and `</b>` in the bold font */
    fun formatBoldHtml(context: Context, htmlText: String): CharSequence {
        val builder = SpannableStringBuilder()
        val boldFont =
            ResourcesCompat.getFont(context, FontIds.bold)

        // Without the bold font, the whole string goes through fromHtml, so <b> falls back to the
        // platform's bold style.
        if (boldFont == null) {
            builder.append(htmlText.fromHtml())
        } else {
            val start: String
            val bold: String

            // Expects at least one "<b>" with a "</b>" after it; otherwise this[1] throws
            // IndexOutOfBoundsException. Each piece is parsed by fromHtml separately, so tags
            // opened before "<b>" do not carry into later pieces.
            htmlText.split("<b>", limit = 2).apply {
                start = this[0]
                bold = this[1]
            }

            builder.append(start.fromHtml())

            val boldSpannable = boldFont.createTypefaceSpan()
            bold.split("</b>", limit = 2).apply {
                // The span starts at the length before the bold text is appended. For
                // "Hi,<b>you</b>!" the start is 3 and the span covers 3..6.
                val indx = builder.length
                builder.append(this[0].fromHtml())
                // With INCLUSIVE_EXCLUSIVE, text later inserted at the span start is bolded, but
                // text inserted at its end is not.
                builder.setSpan(
                    boldSpannable, indx, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                builder.append(this[1].fromHtml())
            }
        }

        // Returned as an immutable SpannedString copy, so callers cannot change the builder's text
        // or spans.
        return SpannedString(builder)
    }

    /**
     * Shows an exit dialog.
     *
     * This function displays a non-cancelable [MessageDialog] whose button
     * closes the app process.
     *
     * @param context The [Context] used to get strings from.
     * @param fm The [FragmentManager] used to show the dialog.
     */
    fun showExitDialog(
        context: Context,
        fm: FragmentManager,
    ) {
        val messageDialog = MessageDialog()

        messageDialog.setIconRes(DialogIcons.exitIcon)
        // Back press and outside taps cannot dismiss this dialog.
        messageDialog.isCancelable = false

        configureDialog(
            builder = messageDialog,
            iconResId = DialogIcons.exitIcon,
            titleResId = DialogStrings.exitTitle,
            messageResId = DialogStrings.exitMessage,
            primaryButton = DialogButton(context.getString(DrawableIds2.exitButtonText)) {
                // Ends the whole process with status 1. Activity and Fragment lifecycle callbacks
                // do not run.
                Runtime.getRuntime().exit(1)
            },
        )

        messageDialog.show(fm, "Dialog")
    }

    fun showHelpCentreDialog(
        context: Context,
        fm: FragmentManager,
        onHelpCentreClicked: () -> Unit,
    ) {
    }

    /**
     * LEGACY mode separates block-level elements such as <p> with blank lines.
     */
    private fun String.fromHtml(): Spanned {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
