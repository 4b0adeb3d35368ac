/*
 * A listener with two events: a selected rcId string, and a close.
 */
package callbacks

interface RcCallback {
    fun onRcIdSelected(rcId: String)
    fun onClose()
}
