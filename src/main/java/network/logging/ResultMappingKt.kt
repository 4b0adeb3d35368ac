/*
 * Try helpers for chaining Retrofit calls. logAndPassThrough logs a successful response, then
 * unwrapResponseBody, toBooleanResult or toUnitResult turn a non-successful status into a
 * NetworkingException failure. requireNonNullValue and unwrapResponse finish the result. The first
 * three run inside Try, so what they throw, including an earlier failure rethrown by getOrThrow,
 * becomes a failure.
 */
package network.logging

import com.syvetro.fx.core.network.extensions.models.NetworkingException
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import logging.EventLogger
import app.analytics9.ScreenName
import adobe.result.Try
import retrofit2.Response

/**
 * A successful status with a null body fails with NullPointerException.
 */
fun <T> Try<Response<T>>.unwrapResponseBody(): Try<T> = Try {
    getOrThrow().apply {
        if (!isSuccessful) throw NetworkingException(message(), errorCode = code())
    }.body() ?: throw NullPointerException("Response Body is Null")
}

fun <T> Try<Response<T>>.toBooleanResult(): Try<Boolean> = Try {
    getOrThrow().apply {
        if (!isSuccessful) throw NetworkingException(message(), errorCode = code())
    }
    // The body is ignored; any successful status yields true.
    true
}

fun <T> Try<Response<T>>.toUnitResult(): Try<Unit> = Try {
    getOrThrow().apply {
        if (!isSuccessful) throw NetworkingException(message(), errorCode = code())
    }
}

/**
 * The response is only logged, not consumed, and a failure is returned without logging.
 */
fun <T> Try<Response<T>>.logAndPassThrough(
    loggingModelName: ScreenName,
    serviceName: String,
    eventLogger: EventLogger?
): Try<Response<T>> {
    if (this is Try.Success) {
        value.let { callResponse ->
            eventLogger?.logResponseEvent(serviceName, loggingModelName, callResponse)
        }
    }
    return this
}

fun <T> Try<T>.requireNonNullValue(
    exception: Exception = Exception("Try value was null")
): Try<T> = when (this) {
    is Try.Success -> {
        // A success holding null becomes a failure with the given exception; the default exception
        // is created anew at each call.
        value
            ?.let { Try.success(it) }
            ?: Try.failure(exception)
    }

    is Try.Failure -> Try.failure(throwable)
}

/**
 * Ends a call chain: a success passes as it is (a null value included), a failure comes back as a
 * NetworkingException.
 */
fun <T> Try<T>.unwrapResponse(): Try<T> = mapFailure { it.toNetworkingException() }
