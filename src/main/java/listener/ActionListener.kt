/*
 * Listener for accept, dismiss and retry actions, where only onAccept has a default empty body.
 */
package listener

interface ActionListener {

    fun onAccept() {}
    fun onDismiss()
    fun onRetry()
}
