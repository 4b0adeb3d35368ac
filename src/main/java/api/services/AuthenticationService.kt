/*
 * Implements AccountApi by combining token requests from TokenApi, user calls from UserApi and
 * local token storage in AccountManager2. The email check and registration first obtain a
 * client-credentials token and send it to UserApi as a "Bearer " value. Password login saves the
 * returned grant, creating an account when none exists for the username. Both refresh methods read
 * the stored refresh token, save the new grant on success and map ErrorInfo failures to
 * ApiErrorCode2.
 */
package api.services

import auth.AccountApi
import auth.AccountManager2
import auth.TokenApi
import auth.UserApi
import app.error3.ApiError
import app.error3.ApiErrorCode2
import app.error3.ApiErrorDetail
import app.error3.ErrorInfo
import app.error3.toApiError
import app.error3.toErrorState
import com.syvetro.fx.api.login.models.ClientAuthorizationGrant
import com.syvetro.fx.api.login.models.TokenGrantType
import com.syvetro.fx.api.login.models.User
import com.syvetro.fx.api.login.models.UserAuthorizationGrant
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import adobe.result.ApiResult as Outcome
import adobe.result.successOrNull
import logging.Logger

class AuthenticationService(
    private val accountManagerService: AccountManager2,
    private val logger: Logger,
    private val loginApiService: TokenApi,
    private val profilageApiService: UserApi,
) : AccountApi {

    companion object {
        /**
         * Every log call in this class uses this tag, which joins "Service" with the class's
         * simple name.
         */
        private val tag = DefaultLogServiceTag.joinTags(
            "Service",
            AuthenticationService::class.java.simpleName,
        )
    }

    /**
     * Returns the isEmailAvailable result unchanged. As a side effect, the client token fetched
     * here stays stored under CLIENT_CREDENTIALS.
     */
    override suspend fun checkEmailExists(email: String): Outcome<Boolean, ApiErrorDetail> {
        val accessResult = loginApiService.requestClientToken()

        // A failed client-token request stops here. Its ErrorInfo is converted to the
        // ApiErrorDetail form of the result.
        when (accessResult) {
            is Outcome.Success -> Unit
            is Outcome.Error -> return Outcome.Error(accessResult.error.toErrorState())
        }

        // Store the client token
        val clientGrant = accessResult.successOrNull()
        // The token is stored before the availability call, so it is kept even if that call fails.
        // orEmpty stores "" when the access token is null.
        accountManagerService.storeToken(
            tokenType = TokenGrantType.CLIENT_CREDENTIALS,
            token = clientGrant?.accessToken.orEmpty()
        )
        // The Bearer string is built from the same grant that was just stored.
        val token = "Bearer ${clientGrant?.accessToken}"

        val result = profilageApiService.isEmailAvailable(
            clientCredentials = token,
            email = email
        )
        // Only success is logged; an error result is passed through as it is.
        if (result.isSuccess) {
            logger.log(LogLevel.DEBUG, tag, "Password Reset Successful")
        }
        return result
    }

    override suspend fun loginWithPassword(
        username: String,
        password: String
    ): Outcome<UserAuthorizationGrant, ErrorInfo> {
        // The credentials go straight to the token endpoint. Account storage below is touched only
        // when this call succeeds.
        val loginResult = loginApiService.requestUserToken(
            username = username,
            password = password,
        )

        // Success callback
        if (loginResult is Outcome.Success) {
            val grant = loginResult.value
            logger.log(
                LogLevel.DEBUG,
                tag,
                "Success, tokens received"
            )
            // A lookup by username chooses between two paths. An unknown user gets a new account
            // holding the access token, refresh token and expiry. A known user has the whole grant
            // stored on the existing account.
            val account = accountManagerService.findAccount(username)
            if (account == null) {
                accountManagerService.createAccount(
                    username,
                    grant.accessToken,
                    grant.refreshToken,
                    grant.expiresIn,
                )
            } else {
                accountManagerService.storeGrant(grant)
            }
        }

        // The caller gets the raw login result in both cases, so errors keep their ErrorInfo form.
        return loginResult
    }

    /**
     * Refreshes the access token using the stored refresh token
     */
    override suspend fun fetchAnonymousToken(): Outcome<String, ApiErrorCode2> {
        val refreshToken = accountManagerService.getToken(TokenGrantType.REFRESH_TOKEN)
        // Without a stored refresh token, Generic is returned and no network call is made.
        if (refreshToken == null) {
            logger.log(LogLevel.ERROR, tag, "Could not refresh token because the refresh token is null")
            return Outcome.Error(ApiErrorCode2.Generic)
        }
        val result = loginApiService.refreshUserToken(refreshToken)

        return when (result) {
            is Outcome.Success -> {
                val grant = result.successOrNull()
                // The new grant is saved before its access token is returned. If the grant is
                // null, nothing is stored and the success value is an empty string.
                grant?.let { accountManagerService.storeGrant(it) } ?: Unit
                Outcome.Success(grant?.accessToken.orEmpty())
            }

            is Outcome.Error -> {
                // Internal and unauthorized login errors map to fixed codes; any other ErrorInfo
                // keeps its raw errorCode inside Unknown.
                val errorCode =
                    when (val error = result.error) {
                        ErrorInfo.InternalErrorInfo -> ApiErrorCode2.Default
                        ErrorInfo.UnauthorizedErrorInfo -> ApiErrorCode2.Unauthorized
                        else -> ApiErrorCode2.Unknown(error.errorCode)
                    }
                Outcome.Error(errorCode)
            }
        }
    }

    override suspend fun fetchSessionToken(): Outcome<String, ApiErrorCode2> {
        val refreshToken = accountManagerService.getToken(TokenGrantType.REFRESH_TOKEN)
        // This is the same guard as in fetchAnonymousToken: a missing refresh token yields Generic
        // with no request.
        if (refreshToken == null) {
            logger.log(
                LogLevel.ERROR,
                tag,
                "Could not refresh token because the refresh token is null"
            )
            return Outcome.Error(ApiErrorCode2.Generic)
        }
        // Same flow as fetchAnonymousToken, but through renewUserToken. The error mapping is
        // identical.
        val result = loginApiService.renewUserToken(refreshToken)

        return when (result) {
            is Outcome.Success -> {
                val grant = result.successOrNull()
                // As above, the grant is saved first, and a null grant gives an empty success
                // value.
                grant?.let { accountManagerService.storeGrant(it) } ?: Unit
                Outcome.Success(grant?.accessToken.orEmpty())
            }

            is Outcome.Error -> {
                val errorCode =
                    when (val error = result.error) {
                        ErrorInfo.InternalErrorInfo -> ApiErrorCode2.Default
                        ErrorInfo.UnauthorizedErrorInfo -> ApiErrorCode2.Unauthorized
                        else -> ApiErrorCode2.Unknown(error.errorCode)
                    }
                Outcome.Error(errorCode)
            }
        }
    }

    override suspend fun registerAccount(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): Outcome<User, ApiError> {
        val result = loginApiService.requestClientToken()

        // Any result that is not a Success is cast to Error, and its ErrorInfo is converted with
        // toApiError. Unlike checkEmailExists, this method does not store the client token.
        if (result !is Outcome.Success) {
            val error = (result as Outcome.Error<ClientAuthorizationGrant, ErrorInfo>).error
            return Outcome.Error(error.toApiError())
        }

        // The token is read directly from the success value, so no null handling is needed here.
        val token = "Bearer ${result.value.accessToken}"

        // The email is used as the username. The createUser result is returned as it is, without
        // storing an account locally.
        return profilageApiService.createUser(
            token,
            username = email,
            firstName = firstName,
            lastName = lastName,
            password = password
        )

    }
}
