/*
 * A single suspending task that callers run from a coroutine.
 */
package video.player

interface SuspendAction {
    suspend fun execute()
}
