/*
 * Maps numeric HTTP status codes onto a closed set of exception types. fromErrorCode first matches
 * 400, 401, 403, 404, 408 and 598 exactly, then sends any other code from 500 to 599 to
 * ServerException, and everything else to UndefinedException. Each subclass passes message and
 * cause on to Exception and gives the sealed base either a fixed code or the caller's code.
 */
package com.syvetro.fx.core.network

/**
 * errorCode is private, so code outside this class tells the cases apart by subclass type, not by
 * number.
 */
sealed class HttpException(
    message: String? = null,
    cause: Throwable? = null,
    private val errorCode: Int? = null
) :
    Exception(message, cause) {

    class BadRequestException(message: String? = null, cause: Throwable? = null) :
        HttpException(message, cause, ERROR_CODE_BAD_REQUEST)

    class UnauthorizedException(message: String? = null, cause: Throwable? = null) :
        HttpException(message, cause, ERROR_CODE_UNAUTHORIZED)

    class ForbiddenException(message: String? = null, cause: Throwable? = null) :
        HttpException(message, cause, ERROR_CODE_FORBIDDEN)

    class NotFoundException(message: String? = null, cause: Throwable? = null) :
        HttpException(message, cause, ERROR_CODE_NOT_FOUND)

    class RequestTimeoutException(message: String? = null, cause: Throwable? = null) :
        HttpException(message, cause, ERROR_CODE_REQUEST_TIMEOUT)

    class NetworkReadTimeoutException(message: String? = null, cause: Throwable? = null) :
        HttpException(message, cause, ERROR_CODE_NETWORK_READ_TIMEOUT)

    /**
     * Keeps the caller's code, so 500 and 503 both become ServerException but store different
     * numbers.
     */
    class ServerException(message: String? = null, cause: Throwable? = null, errorCode: Int? = null) :
        HttpException(message, cause, errorCode)

    class UndefinedException(message: String? = null, cause: Throwable? = null, errorCode: Int? = null) :
        HttpException(message, cause, errorCode)

    companion object {
        private const val ERROR_CODE_BAD_REQUEST = 400
        private const val ERROR_CODE_UNAUTHORIZED = 401
        private const val ERROR_CODE_FORBIDDEN = 403
        private const val ERROR_CODE_NOT_FOUND = 404
        private const val ERROR_CODE_REQUEST_TIMEOUT = 408
        private const val ERROR_CODE_NETWORK_READ_TIMEOUT = 598

        fun fromErrorCode(
            errorCode: Int,
            message: String? = null,
            cause: Throwable? = null
        ): HttpException {
            // Exact matches are checked before the range, so 598 gives NetworkReadTimeoutException
            // even though it lies in 500..599, while 502 falls to the range and 302 to
            // UndefinedException.
            return when (errorCode) {
                ERROR_CODE_BAD_REQUEST -> BadRequestException(message, cause)
                ERROR_CODE_UNAUTHORIZED -> UnauthorizedException(message, cause)
                ERROR_CODE_FORBIDDEN -> ForbiddenException(message, cause)
                ERROR_CODE_NOT_FOUND -> NotFoundException(message, cause)
                ERROR_CODE_REQUEST_TIMEOUT -> RequestTimeoutException(message, cause)
                ERROR_CODE_NETWORK_READ_TIMEOUT -> NetworkReadTimeoutException(message, cause)
                in 500..599 -> ServerException(message, cause, errorCode)
                else -> UndefinedException(message, cause, errorCode)
            }
        }
    }
}
