/*
 * Lists the outcomes of a failed login sync: a thrown exception, an API error message, or an
 * unauthorized response.
 */
package com.syvetro.fx.api.login.models

sealed class LoginSyncError {
    data class UnexpectedException(private val exception: Throwable) : LoginSyncError()
    data class UnexpectedApiError(private val message:String?): LoginSyncError()
    object Unauthorized : LoginSyncError()
}
