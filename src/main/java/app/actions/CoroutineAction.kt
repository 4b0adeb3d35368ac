package app.actions

/**
 * A deferred suspending operation.
 */
interface CoroutineAction {
    /**
     * Performs this action's work.
     */
    suspend fun execute()
}
