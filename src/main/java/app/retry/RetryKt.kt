package app.retry

import adobe.result.ApiResult as Outcome
import adobe.result.Try
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Retry helper on Try<T> where:
 * retryCount : Total number of attempts, the last one included
 * initialDelay: Time to wait in milli seconds before first retry
 * maxDelay: Max delay. used in exponential factor. If no max Delay is required specify java.lang.Long.MAX_VALUE
 * exponentFactor: Delay factor up on each error. Value 1 for constant delays, Value > 1 for exponential
 * Predicate: Filter on which exception retries are applied, default is to retry on all
 */
suspend fun <T> retry(
    retryCount: Int = 3,
    initialDelay: Long = 100,
    maxDelay: Long = 2000,
    exponentFactor: Double = 2.0,
    dispatcher: CoroutineContext = _DefaultDispatcher,
    predicate: (Throwable) -> Boolean = { true },
    block: suspend () -> Try<T>
): Try<T> = withContext(dispatcher) {

    var currentDelay = initialDelay
    // Runs retryCount - 1 attempts here, and the block() call below makes the last one, so a count
    // of 1, 0 or less still runs block exactly once.
    repeat(retryCount - 1) {
        val result = block()
        when (result) {
            is Try.Success -> return@withContext result
            is Try.Failure -> if (predicate(result.exception)) {
                // A retryable failure sleeps before the next attempt, including before the final
                // one. A zero or negative delay returns at once.
                delay(currentDelay)
                // Grows the next wait and caps it at maxDelay. With the defaults this gives 100,
                // 200, 400, 800, 1600, then 2000. toLong saturates on a huge product, so overflow
                // still ends at maxDelay.
                currentDelay = (currentDelay * exponentFactor).toLong().coerceAtMost(maxDelay)
            } else {
                // A failure the predicate rejects stops retrying at once, without waiting.
                return@withContext result
            }
        }
    }
    // Last attempt: its result is returned as is
    block()
}

/**
 * retry with predicate on Error: Outcome variant of retry
 */
suspend fun <SUCCESS : Any, ERROR : Any?> retryWithOutcome(
    retryCount: Int = 3,
    initialDelay: Long = 100L,
    maxDelay: Long = 2000L,
    exponentFactor: Double = 2.0,
    dispatcher: CoroutineContext = _DefaultDispatcher,
    predicate: (ERROR) -> Boolean = { true },
    block: suspend () -> Outcome<SUCCESS, ERROR>
): Outcome<SUCCESS, ERROR> =
    withContext(dispatcher) {
        var currentDelay = initialDelay
        // As in retry, block always runs at least once, even when retryCount is below 1.
        repeat(retryCount - 1) {
            val result = block()
            when (result) {
                is Outcome.Success -> return@withContext result
                is Outcome.Error -> if (predicate(result.error)) {
                    delay(currentDelay)
                    // Same capped growth as retry: 100, 200, 400 and so on, never above maxDelay.
                    currentDelay = (currentDelay * exponentFactor).toLong().coerceAtMost(maxDelay)
                } else {
                    return@withContext result
                }
            }
        }
        // Last attempt: its result is returned as is
        block()
    }

/**
 * Specialize retry for Response of type Success, Error:
 * Convenience method taking a list of cancellation errors instead of a predicate.
 * Where:
 * times : Total number of attempts, the last one included
 * initialDelayMs: Time to wait in milli seconds before first retry
 * maxDelayMs: Max delay. used in exponential factor
 * increaseDelayFactor: Delay factor up on each error. Value 1 for constant delays, Value > 1 for exponential
 */
suspend fun <SUCCESS : Any, ERROR : Any> retryOnErrors(
    times: Int = 3,
    initialDelayMs: Long = 100,
    maxDelayMs: Long = 2000,
    increaseDelayFactor: Double = 2.0,
    dispatcher: CoroutineContext = _DefaultDispatcher,
    cancellationErrors: List<ERROR?> = emptyList(),
    block: suspend () -> Outcome<SUCCESS, ERROR?>
): Outcome<SUCCESS, ERROR?> =
    retryWithOutcome(times, initialDelayMs, maxDelayMs, increaseDelayFactor, dispatcher,
        { t: ERROR? -> t !in cancellationErrors }, block)

/**
 * Dispatcher used when none is specified.
 */
private val _DefaultDispatcher: CoroutineContext = Dispatchers.Default
