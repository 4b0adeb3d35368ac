/*
 * Describes a snackbar that is built up with setters, which return the service so calls chain, and
 * then shown with a message in a given container; show and dismiss callbacks are registered under
 * a unique id.
 */
package app.snackbar

/** A snackbar on the current activity; app.snackbar.SnackbarPresenter implements it. */
interface SnackbarService {
    fun setDuration(duration: Int): SnackbarService

    fun setTitleAction(titleResourceId: Int, action: () -> Unit, titleColorResId: Int?): SnackbarService

    fun addShowCallback(uniqueId: String, action: () -> Unit)

    fun addOnDismissed(uniqueId: String, action: () -> Unit)

    fun setOnClicked(action: () -> Unit)

    fun setContentDescriptionText(contentDescription: String): SnackbarService

    fun dismiss()

    /**
     * The three trailing parameters default to null, so a caller may pass only the message and
     * container type.
     */
    fun show(
        message: String,
        containerType: SnackbarContainerType,
        textColor: Int? = null,
        textFontResourceId: Int? = null,
        drawableResId: Int? = null,
    )
}
