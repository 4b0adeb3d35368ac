/*
 * Lifecycle and blocking contract for a chaining controller, started per program key.
 */
package app.veldatec

interface ChainingControl {
    fun start(programKey: String)
    fun stop()
    fun interrupt()
    fun isBlocked(): Boolean
}
