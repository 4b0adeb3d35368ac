/*
 * Callbacks for an operation's start, cancel, dismiss and completion, with completion reporting
 * success.
 */
package app.callbacks

interface ResultCallback {
    fun onComplete(success: Boolean)
    fun onStart()
    fun onCancel()
    fun onDismiss()
}
