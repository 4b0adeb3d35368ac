/*
 * Defines the contract for managing a user account through suspending calls whose outcomes come
 * back as ApiResult or Try values, alongside observable state for the current user. Because it
 * extends AccountTracker, an implementation also observes access tokens and auth state and accepts
 * analytics login listeners by key.
 */
package app.account

import kotlinx.coroutines.flow.StateFlow
import adobe.result.ApiResult
import adobe.result.Try
import app.content.model.Tier
import app.error.ApiError
import app.error.ErrorDetails
import app.error3.ErrorInfo
import auth2.AuthenticationLogoutReason
import auth2.User2
import kotlinx.coroutines.flow.Flow
interface AccountManager2 : AccountTracker {
    suspend fun login(username: String?, password: String?, fetchRemoteUserInfo: Boolean): ApiResult<User2, ErrorInfo>
    suspend fun refreshSession()
    suspend fun refreshUser()
    suspend fun getAccountState(): Try<Unit>
    /**
     * With no argument the logout reason is USER_LOGOUT.
     */
    suspend fun logout(logoutType: AuthenticationLogoutReason = AuthenticationLogoutReason.USER_LOGOUT): Try<Boolean>
    suspend fun deleteAccount(): ApiResult<Boolean, ErrorDetails>
    /**
     * Each flag defaults to false, so a plain fetchUser() call passes false for all three.
     */
    suspend fun fetchUser(
        shouldLogoutOnError: Boolean = false,
        forceFetch: Boolean = false,
        isAppLaunching: Boolean = false,
    ): ApiResult<User2, ErrorDetails>
    suspend fun verifyAccount(): ApiResult<Boolean, ErrorDetails>
    suspend fun updateProfile(postalCode: String?, gender: Int, birthdate: String?): ApiResult<Boolean, app.error3.ApiError2>
    suspend fun updateName(firstName: String, lastName: String?): ApiResult<Unit, ApiError>
    suspend fun register(
        username: String,
        password: String,
        firstName: String,
        lastName: String?,
    ): ApiResult<User2, app.error3.ApiError>

    val user: User2?
    val isAuthenticated: Boolean
    /**
     * As a StateFlow it hands each new collector the current user, or null, straight away, then
     * every later change.
     */
    val userFlow: StateFlow<User2?>
    val events: Flow<Tier>
}
