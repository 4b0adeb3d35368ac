/*
 * Starts a chaining session for a program and media, and stops it.
 */
package solrevio

interface AutomaticChainingController {
    fun startSession(programKey: String, mediaId: String): AutomaticChainingViewModel
    fun stopSession()
}
