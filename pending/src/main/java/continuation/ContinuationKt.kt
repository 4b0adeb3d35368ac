package continuation

/**
 * Creates a new [FooterInclude] that can be completed with a value or an exception.
 *
 * @param parent an optional parent [Job] of the created instance.
 */
fun <T> createCancellable(parent: Job? = null): FooterInclude<T> = ResumableContinuation(parent)

/**
 * Completes this instance with the value or the exception held by [result].
 */
fun <T> FooterInclude<T>.resumeWith(result: Result<T>): Boolean = result.fold(
    onSuccess = ::tryResumeValue,
    onFailure = ::tryResumeException
)
