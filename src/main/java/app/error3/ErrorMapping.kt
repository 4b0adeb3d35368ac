/*
 * Converts an ErrorInfo to an ApiError or an ApiErrorDetail with matching branches: bad requests
 * get an empty field map, and the unauthorized, generic and default cases all become unauthorized.
 */
package app.error3

import com.syvetro.fx.api.login.models.AuthenticationErrorField

/**
 * The else branch keeps the message but always sets the code to -1: UnknownErrorInfo(503, "x")
 * becomes UnknownError(-1, "x").
 */
fun ErrorInfo.toApiError() = when (this) {
    is ErrorInfo.BadRequestErrorInfo -> {
        ApiError.BadRequestWithFields(
            message,
            errorFields = HashMap<AuthenticationErrorField, String>()
        )
    }
    is ErrorInfo.InternalErrorInfo -> {
        ApiError.GenericError
    }
    is ErrorInfo.UnauthorizedErrorInfo, is ErrorInfo.GenericErrorInfo, is ErrorInfo.DefaultErrorInfo -> {
        ApiError.Unauthorized()
    }
    else -> ApiError.UnknownError(errorCode = -1, message)
}

/**
 * Same case choice as toApiError; keep the two in step so both give matching results.
 */
fun ErrorInfo.toErrorState() = when (this) {
    is ErrorInfo.BadRequestErrorInfo -> {
        ApiErrorDetail.BadRequest(
            message,
            errorFields = HashMap<AuthenticationErrorField, String>()
        )
    }
    is ErrorInfo.InternalErrorInfo -> {
        ApiErrorDetail.Unspecified
    }
    is ErrorInfo.UnauthorizedErrorInfo, is ErrorInfo.GenericErrorInfo, is ErrorInfo.DefaultErrorInfo -> {
        ApiErrorDetail.Unauthorized
    }
    else -> ApiErrorDetail.Unknown(-1, message)
}
