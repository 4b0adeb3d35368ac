/*
 * Lists the four actions an error dialog can offer, including none.
 */
package video.player

enum class ErrorDialogAction {
    OK_BUTTON,
    RETRY_BUTTON,
    CUSTOM,
    NONE
}
