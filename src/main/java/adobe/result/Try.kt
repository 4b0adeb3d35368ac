package adobe.result

sealed class Try<out A> {
    companion object {
        fun <A> success(value: A): Try<A> = Success(value)
        fun failure(exception: Throwable): Failure = Failure(exception)
    }

    /**
     * Rethrows the stored exception itself, so its original stack trace is kept.
     */
    fun getOrThrow(): A = when (this) {
        is Success -> value
        is Failure -> throw exception
    }

    data class Success<out A>(val value: A) : Try<A>()
    /**
     * Typed as Try<Nothing> so that one Failure fits any Try<A>.
     */
    data class Failure(val exception: Throwable) : Try<Nothing>()
}
