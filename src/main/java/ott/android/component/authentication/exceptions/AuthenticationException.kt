/*
 * Sealed hierarchy of authentication failures, each passing message, cause and error code on to
 * NetworkingException. Callers tell the failures apart by subtype rather than by code, and two
 * subtypes can also hold an AuthenticationApiError.
 */
package ott.android.component.authentication.exceptions

import auth2.AuthenticationApiError
import com.syvetro.fx.core.network.extensions.models.NetworkingException

/**
 * Being sealed, every subtype is nested here, so a when over AuthenticationException can cover all
 * cases without an else branch.
 */
sealed class AuthenticationException(message: String?, cause: Throwable?, errorCode: Int?) :
    NetworkingException(
        message = message,
        cause = cause,
        errorCode = errorCode
    ) {

    class AuthenticationBadRequestException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?,
        private val apiError: AuthenticationApiError? = null
    ) : AuthenticationException(message = message, cause = cause, errorCode = errorCode)

    class EmailAlreadyUsedException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?,
        private val apiError: AuthenticationApiError? = null
    ) : AuthenticationException(message = message, cause = cause, errorCode = errorCode)

    /**
     * Unlike the two types above, this one and the two after it take no AuthenticationApiError.
     */
    class LoginUnauthorizedException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?,
    ) : AuthenticationException(message = message, cause = cause, errorCode = errorCode)

    class EmailNotFoundException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?,
    ) : AuthenticationException(message = message, cause = cause, errorCode = errorCode)

    class UserProfileException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?,
    ) : AuthenticationException(message = message, cause = cause, errorCode = errorCode)

    /**
     * This is the only subtype whose errorCode defaults to null, so it is the only one that can be
     * built with no arguments at all.
     */
    class UnknownException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int? = null,
    ) : AuthenticationException(
        message = message,
        cause = cause,
        errorCode = errorCode
    )
}
