/*
 * Declares the three notifications a chaining registry fans out to its listeners.
 */
package app.veldatec

interface ChainingCallbacks {
    fun notifyClosePlayer(shouldClosePlayer: Boolean)
    fun notifyAutomaticChainingAction(automaticChainingAction: VeldaTecAction)
    fun notifyResetAnimation(resetAnimation: Boolean)
}
