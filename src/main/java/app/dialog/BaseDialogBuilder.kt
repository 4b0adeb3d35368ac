package app.dialog

import android.text.method.MovementMethod
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import messagedialog.MessageBlockParams

/** A base abstract dialog builder */
abstract class BaseDialogBuilder : DialogFragment() {
    /**
     * Setters only write here. Nothing is drawn until a subclass reads the config while building
     * its views, as FullscreenDialog does in onCreateView. The config is not kept in arguments or
     * saved state, so a fragment the system re-creates starts from a fresh MessageBlockParams() with no
     * listeners.
     */
    protected val config = MessageBlockParams()
    /**
     * Defaults to true. Like config, it is not restored after re-creation.
     */
    private var dismissible = true

    /** Sets whether the message is selectable or not.
     * Set to false to disable it. */
    fun setSelectable(isSelectable: Boolean): BaseDialogBuilder {
        config.isMessageSelectable = isSelectable
        return this
    }

    /**
     * Adds a negative button to the dialog.
     *
     * @param textId The resource ID of the text to display on the button.
     * @param iconId The optional resource ID of the icon to display next to the text.
     * @param listener The optional [View.OnClickListener] to handle clicks on the button.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setNegativeButton(
        @StringRes textId: Int,
        @IdRes iconId: Int? = null,
        listener: View.OnClickListener? = null,
    ): BaseDialogBuilder {
        // Icon and listener are overwritten even when null, which clears earlier values.
        // negativeButtonText set by setNegativeButtonText is left as is.
        config.negativeButtonIconId = iconId
        config.negativeButtonTextId = textId
        config.negativeButtonListener = listener

        return this
    }

    /**
     * Adds a negative button to the dialog.
     *
     * @param text The text to display on the button.
     * @param iconId The optional resource ID of the icon to display next to the text.
     * @param listener The optional [View.OnClickListener] to handle clicks on the button.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setNegativeButtonText(
        text: CharSequence,
        @IdRes iconId: Int?,
        listener: View.OnClickListener?,
    ): BaseDialogBuilder {
        // Mirrors setNegativeButton but writes negativeButtonText. negativeButtonTextId is left
        // untouched.
        config.negativeButtonIconId = iconId
        config.negativeButtonText = text
        config.negativeButtonListener = listener

        return this
    }

    /**
     * Adds a positive button to the dialog.
     *
     * @param textId The resource ID of the text to display on the button.
     * @param iconId The optional resource ID of the icon to display next to the text.
     * @param listener The optional [View.OnClickListener] to handle clicks on the button.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setPositiveButton(
        @StringRes textId: Int,
        @DrawableRes iconId: Int? = null,
        listener: View.OnClickListener? = null,
    ): BaseDialogBuilder {
        // An omitted icon or listener resets that field to null. positiveButtonText is left
        // unchanged.
        config.positiveButtonIconId = iconId
        config.positiveButtonTextId = textId
        config.positiveButtonListener = listener

        return this
    }

    /**
     * Adds a positive button to the dialog.
     *
     * @param text The text to display on the button.
     * @param iconId The optional resource ID of the icon to display next to the text.
     * @param listener The optional [View.OnClickListener] to handle clicks on the button.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setPositiveButtonText(
        text: CharSequence,
        @DrawableRes iconId: Int? = null,
        listener: View.OnClickListener? = null,
    ): BaseDialogBuilder {
        // The default null icon clears any icon set earlier. positiveButtonTextId is left
        // unchanged.
        config.positiveButtonIconId = iconId
        config.positiveButtonText = text
        config.positiveButtonListener = listener

        return this
    }

    /**
     * Sets the subtitle of the dialog.
     *
     * @param subtitleId The resource ID of the subtitle.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setSubtitleRes(@StringRes subtitleId: Int): BaseDialogBuilder {
        config.subtitleId = subtitleId
        return this
    }

    /**
     * Sets the subtitle text of the dialog.
     *
     * @param subtitle The subtitle text to display.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setSubtitle(subtitle: CharSequence): BaseDialogBuilder {
        config.subtitleText = subtitle
        return this
    }

    /**
     * Sets the footer text of the dialog, shown in the message block's footer.
     *
     * @param footer The footer text to display.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setFooter(footer: CharSequence): BaseDialogBuilder {
        config.subtitleText = footer
        return this
    }

    /**
     * Sets the subtitle text message by resource id.
     *
     * @param subtitleTextMessageId the resource ID of the subtitle text message
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setSubtitleTextRes(@StringRes subtitleTextMessageId: Int): BaseDialogBuilder {
        config.subtitleTextMessageId = subtitleTextMessageId
        return this
    }

    /**
     * Sets the subtitle text message.
     *
     * @param subtitleTextMessage the subtitle text message
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setSubtitleText(subtitleTextMessage: CharSequence): BaseDialogBuilder {
        config.subtitleTextMessage = subtitleTextMessage
        return this
    }

    /**
     * Sets the title of the dialog by resource id.
     *
     * @param titleId The resource ID of the title to display.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setTitleRes(@StringRes titleId: Int): BaseDialogBuilder {
        config.titleId = titleId
        return this
    }

    /**
     * Sets the title of the dialog.
     *
     * @param title The title to display.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setTitle(title: CharSequence): BaseDialogBuilder {
        config.title = title
        return this
    }

    /**
     * Setup the close button with optionally visibility
     */
    protected fun setCloseButton(closeButton: View) {
        // Reads dismissible at call time, so setDismissible must run before the views are set up.
        // A non-dismissible dialog gets a hidden close button with no listener.
        closeButton.visibility = if (isDismissible()) View.VISIBLE else View.GONE
        if (isDismissible()) {
            closeButton.setOnClickListener { dismissOnClick(this, it) }
        }
    }

    private fun dismissOnClick(fragment: DialogFragment, view: View) {
        // Does nothing while the fragment has no Dialog, for example before it is shown.
        fragment.dialog?.dismiss()
    }

    protected fun isDismissible(): Boolean {
        return dismissible
    }

    /**
     * Sets whether the dialog shows a close button that dismisses it.
     *
     * @param isDismissible `true` to allow dismissal, `false` otherwise.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setDismissible(isDismissible: Boolean): BaseDialogBuilder {
        // Only affects the close button and the dialogs' closing postClickAction. isCancelable must be set
        // separately.
        dismissible = isDismissible
        return this
    }

    /**
     * Sets the callback invoked when the dialog is dismissed.
     *
     * @param onDismiss the callback, or `null` for none
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setOnDismiss(onDismiss: (() -> Unit)?): BaseDialogBuilder {
        config.onDismiss = onDismiss
        return this
    }

    /**
     * Sets the resource ID of the icon to display in the dialog.
     *
     * @param iconId The resource ID of the icon.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setIconRes(@DrawableRes iconId: Int): BaseDialogBuilder {
        config.iconId = iconId
        return this
    }

    /**
     * Sets the resource ID of the message to display in the dialog.
     *
     * @param messageId The resource ID of the message.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setMessageRes(@StringRes messageId: Int): BaseDialogBuilder {
        config.messageId = messageId
        return this
    }

    /**
     * Sets the message to display in the dialog.
     *
     * @param message The message to display.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setMessage(message: CharSequence): BaseDialogBuilder {
        config.message = message
        return this
    }

    /**
     * Sets the movement method for the message TextView.
     *
     * @param movementMethod The movement method to apply to the message TextView.
     * @return This [BaseDialogBuilder] instance for method chaining.
     */
    fun setMovementMethod(movementMethod: MovementMethod): BaseDialogBuilder {
        config.messageMovementMethod = movementMethod
        return this
    }
}
