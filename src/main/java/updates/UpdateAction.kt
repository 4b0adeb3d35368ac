/*
 * Three update actions: update, dismiss, or open a URL.
 */
package updates

enum class UpdateAction {
    UPDATE,
    DISMISS,
    OPEN_URL
}
