/*
 * Session contract combining chaining control with reset, chaining status, player closing,
 * next-item and release calls.
 */
package app.veldatec

interface VeldaTecSession {
    fun start(programKey: String)
    fun stop()
    fun interrupt()
    fun isBlocked(): Boolean
    fun reset()
    fun isChaining(): Boolean
    val chainingRegistry: ChainingRegistry
    fun closePlayer(shouldClosePlayer: Boolean)
    fun showNext()
    fun release()
}
