/*
 * Models login and account failures as one sealed exception family, where each instance carries a
 * message, a cause and an optional numeric errorCode. Because the class is sealed, a when over
 * AuthenticationException can cover every subclass without an else branch.
 * DeleteAccountForbiddenException adds a second sealed level for the reasons an account deletion
 * is refused.
 */
package com.syvetro.fx.api.login.errors

import com.syvetro.fx.api.login.models.dto.AuthenticationErrorDTO

sealed class AuthenticationException(
    message: String?,
    cause: Throwable?,
    val errorCode: Int?
) : Exception(message, cause) {

    /**
     * Callers must pass errorCode here, as they must for EmailNotFound, BadRequest,
     * EmailAlreadyUsed and UserProfile; Unknown, AnalyticsAccount and the delete-account cases
     * default it to null.
     */
    class LoginUnauthorizedException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?
    ) : AuthenticationException(
        message,
        cause,
        errorCode
    )

    class UnknownException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int? = null
    ) : AuthenticationException(
        message,
        cause,
        errorCode
    )

    class EmailNotFoundException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?
    ) : AuthenticationException(
        message,
        cause,
        errorCode
    )

    class AnalyticsAccountException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int? = null
    ) : AuthenticationException(
        message,
        cause,
        errorCode
    )

    /**
     * The optional server error DTO is private, so only code inside this class can read it.
     */
    class AuthenticationBadRequestException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?,
        private val error: AuthenticationErrorDTO? = null
    ) : AuthenticationException(
        message,
        cause,
        errorCode
    )

    class EmailAlreadyUsedException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?,
        private val error: AuthenticationErrorDTO? = null
    ) : AuthenticationException(
        message,
        cause,
        errorCode
    )

    sealed class DeleteAccountForbiddenException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int? = null,
        private val error: AuthenticationErrorDTO? = null
    ) : AuthenticationException(
        message,
        cause,
        errorCode
    ) {
        // message and cause have no defaults here, so each must be passed explicitly, even as
        // null.
        class ActiveSubscriptionsException(
            message: String?,
            cause: Throwable?,
            errorCode: Int? = null,
            error: AuthenticationErrorDTO? = null
        ) : DeleteAccountForbiddenException(
            message,
            cause,
            errorCode,
            error
        )
    }


    class UserProfileException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int?
    ) : AuthenticationException(
        message,
        cause,
        errorCode
    )
}
