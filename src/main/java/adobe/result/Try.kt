/*
 * Wraps a computation as Success with its value or Failure with the throwable it raised; every
 * companion entry point runs the block through invoke, and the member combinators pass a Failure
 * through while transforming or reading a Success.
 */
package adobe.result

sealed class Try<out A> {
    companion object {
        fun <A> success(value: A): Try<A> = Success(value)
        fun failure(exception: Throwable): Failure = Failure(exception)

        /**
         * Runs block and keeps what it throws as a Failure. Inline, so block may suspend.
         */
        inline operator fun <A> invoke(block: () -> A): Try<A> =
            try {
                Success(block())
            } catch (exception: Throwable) {
                Failure(exception)
            }

        inline fun <A> of(block: () -> A): Try<A> = invoke(block)

        inline fun <A> runTry(block: () -> A): Try<A> = invoke(block)

        inline fun <A> runCatching(block: () -> A): Try<A> = invoke(block)

        inline fun <A> catchException(block: () -> A): Try<A> = invoke(block)
    }

    val isSuccess: Boolean get() = this is Success

    /**
     * Null both for a failure and for a success holding null.
     */
    @get:JvmName("orNull")
    val orNull: A? get() = (this as? Success)?.value

    val resultOrNull: A? get() = orNull

    fun getOrNull(): A? = orNull

    /**
     * Rethrows the stored exception object itself for a Failure, so callers see its original type
     * and stack trace.
     */
    fun getOrThrow(): A = when (this) {
        is Success -> value
        is Failure -> throw exception
    }

    fun get(): A = getOrThrow()

    inline fun getOrElse(onFailure: (Throwable) -> @UnsafeVariance A): A = when (this) {
        is Success -> value
        is Failure -> onFailure(exception)
    }

    /**
     * A failure passes through unchanged; what transform throws is not caught.
     */
    inline fun <B> map(transform: (A) -> B): Try<B> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /**
     * Chains a step that itself returns a Try, so the result stays flat; a Failure short-circuits
     * without calling transform.
     */
    inline fun <B> combine(transform: (A) -> Try<B>): Try<B> = when (this) {
        is Success -> transform(value)
        is Failure -> this
    }

    inline fun mapFailure(transform: (Throwable) -> Throwable): Try<A> = when (this) {
        is Success -> this
        is Failure -> Failure(transform(exception))
    }

    inline fun <R> fold(ifSuccess: (A) -> R, ifFailure: (Throwable) -> R): R = when (this) {
        is Success -> ifSuccess(value)
        is Failure -> ifFailure(exception)
    }

    inline fun onSuccess(action: (A) -> Unit): Try<A> {
        if (this is Success) action(value)
        return this
    }

    inline fun onFailure(action: (Throwable) -> Unit): Try<A> {
        if (this is Failure) action(exception)
        return this
    }

    data class Success<out A>(val value: A) : Try<A>()
    /**
     * Failure extends Try<Nothing>, which lets one instance stand in as a Try of any type in map
     * and combine; error and throwable are aliases of exception.
     */
    data class Failure(val exception: Throwable) : Try<Nothing>() {
        val error: Throwable get() = exception
        val throwable: Throwable get() = exception
    }
}
