/*
 * Unwraps a Retrofit response to its body and throws NetworkingException when the response is
 * null, its status is unsuccessful, or, in toResultWithBody, its body is null. Successful
 * responses are logged at INFO, and at DEBUG with whether they came from the cache or the server.
 */
package network.logging

import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.core.network.extensions.models.NetworkingException
import logging.Logger
import adobe.result.ApiResult
import retrofit2.Response

/**
 * Only the null-body exception is passed to the logger; the exceptions thrown inside
 * getBodyOrThrow propagate without being logged here.
 */
fun <T, U> Response<T>?.toResultWithBody(tag: String, logger: Logger?): ApiResult<T, U> {
    val body = getBodyOrThrow(tag, logger)
    return if (body != null) ApiResult.Success(body)
    else throw NetworkingException("ResponseBody should not be null").also { logger?.log(tag, it) }
}

fun <T> Response<T>?.getBodyOrThrow(tag: String, logger: Logger?): T? {
    if (this == null) throw NetworkingException("Retrofit Instance should not be null")

    if (isSuccessful) {
        logger?.log(LogLevel.INFO, tag, "Successful Response")
        logger?.log(
            LogLevel.DEBUG,
            tag,
            "Response was received from: ${if (raw().cacheResponse != null) "cache" else "server"}"
        )
        return body()
    } else {
        val errorCode = code()
        // The raw error body text is preferred, with the HTTP status message as fallback, and the
        // status code is kept on the exception.
        val errorMessage = errorBody()?.string() ?: message()
        throw NetworkingException(errorMessage, errorCode = errorCode)
    }
}
