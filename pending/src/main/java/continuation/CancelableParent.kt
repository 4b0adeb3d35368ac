package continuation

/**
 * A [Job] that can be completed with an exception.
 */
interface CancelableParent : Job {

    /**
     * Completes this job with the given [exception].
     */
    fun cancelWithException(exception: Throwable): Boolean
}
