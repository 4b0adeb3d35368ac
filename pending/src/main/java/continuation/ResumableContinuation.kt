/*
 * A continuation that is also a job: resuming it with a value or an exception completes the job
 * state, and the result is read back from that completed state.
 */
package continuation

/**
 * Internal [FooterInclude] implementation backed by the [AnalyticsModule] job state.
 */
internal class ResumableContinuation<T> constructor(parent: Job?) :
    AnalyticsModule(active = true), FooterInclude<T> {

    init {
        initParent(parent)
    }

    override fun tryResumeValue(value: T): Boolean = complete(value)

    override fun tryResumeException(exception: Throwable): Boolean =
        complete(CompletedExceptionally(exception))

    override fun getResult(): T = getCompletedValue() as T

    override fun isScopedCoroutine(): Boolean = true

    override suspend fun awaitResult(): T = awaitInternal() as T
}
