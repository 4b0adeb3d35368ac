/*
 * Manages a user's account session: credential login and registration, profile fetching and
 * caching, name and profile updates, and logout, with analytics events reported along the way. A
 * login goes through the account service and is retried, then fetchUser reads the profile status
 * and the user profile, retrying each on timeout messages. saveUser maps the two results into a
 * User2, caches it in userState and emits a tier event when the tier changed. Logout clears the
 * stored login type and the cached user, then emits the STANDARD tier. The savingUser flag is
 * shared with the user getter, the last seen token is kept for token-refresh analytics, and
 * refreshUser waits for the account service to be ready before fetching.
 */
package authentication

import app.account.AccountManager2
import app.account.AuthSession
import app.account.StateSource
import analytics6.AnalyticsLoginListener
import analytics6.AnalyticsSessionListener
import auth.AuthListenerRegistry
import auth.AuthStateObserver
import callbacks.RcCallback
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountException
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountInfo
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountResponse
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountUser
import com.syvetro.fx.api.login.analytics.models.AnalyticsEditProfile
import com.syvetro.fx.api.login.analytics.models.AnalyticsEditProfileType
import com.syvetro.fx.api.login.analytics.models.AnalyticsLogout
import com.syvetro.fx.api.login.analytics.models.AnalyticsRefreshToken
import com.syvetro.fx.api.login.models.AuthenticationErrorField
import com.syvetro.fx.api.login.models.AuthenticationState
import com.syvetro.fx.api.login.models.UserAuthorizationGrant
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.network.extensions.models.NetworkingException
import app.common.displayErrorCode
import app.common.toUnixSeconds
import app.content.model.Tier
import device.DeviceInfo
import dispatchers.CoroutineDispatchers
import messages.DisplayMessageService
import app.error3.ApiError
import app.error3.ErrorInfo
import app.error3.ErrorCode
import app.error3.ApiError2
import app.error.ErrorDetails
import app.error.ApiError as UpdateUserInfoError
import app.fetch.ConfigSource
import app.fetch.StatusSource
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.resources3.StringIds
import auth2.AuthenticationLogoutReason
import auth2.User2
import app.profile.ProfileAccount
import adobe.result.ApiResult
import adobe.result.Try
import app.retry.retry
import app.retry.retryOnErrors
import app.retry.retryWithOutcome
import app.session.UserSessionInfo
import settings2.AppSettings
import app.user.api.SuspendResultSource
import app.profile2.UserProfile

/**
 * Most account work is delegated to the service returned by userAccountServiceProvider; this class
 * adds caching, retries, error mapping and analytics reporting on top.
 */
class OttAuthenticationServiceImpl(
    private val userAccountServiceProvider: StateSource,
    private val userRepository: SuspendResultSource,
    private val analyticsNotifier: AnalyticsSessionListener,
    val analyticsEventsService: AuthListenerRegistry,
    private val authenticationStateService: AuthSession,
    private val crashlyticsRcIdService: RcCallback,
    private val availableDispatchers: CoroutineDispatchers,
    private val profileAccountRepository: StatusSource,
    private val emailRepository: ConfigSource,
    private val appPreferences: AppSettings,
    private val gemAnalyticsPreferences: UserSessionInfo,
    private val displayMessageService: DisplayMessageService
) : AccountManager2, AuthStateObserver {

    /**
     * The provider is queried on every access, so two uses of this property in one method may
     * reach different instances; refreshUser copies it into a local for that reason.
     */
    private val userAccountService: auth.AuthSession
        get() = userAccountServiceProvider.get()

    /**
     * Token and expiry from the previous notifyTokenRefreshed call, reported as the old values in
     * the next refresh event; both are null until the first callback.
     */
    private var accessToken: String? = null
    private var accessTokenExpiry: Long? = null

    // True while saveUser runs, so that reading the user doesn't clear it
    private var savingUser: Boolean = false
    // Emits tier changes
    private val tierEvents = MutableSharedFlow<Tier>()
    /**
     * MutableSharedFlow() has no replay, so emit drops the value when nothing is collecting, and
     * otherwise suspends until every collector has received it.
     */
    override val events: SharedFlow<Tier> = tierEvents.asSharedFlow()

    /**
     * Current user, null when none is cached.
     */
    private val userState = MutableStateFlow<User2?>(null)
    /**
     * Read-only view of userState; collectors see every assignment, including the null written by
     * clearUserState.
     */
    override val userFlow: StateFlow<User2?> = userState.asStateFlow()

    /**
     * The same errorCode is used as both the HTTP code and the display code; the refresh token is
     * read at the moment the info is built.
     */
    private fun buildLoginFailureInfo(errorCode: Int, errorMessage: String?) =
        AnalyticsAccountInfo(
            response = AnalyticsAccountResponse(
                isSuccess = false,
                httpCode = errorCode
            ),
            user = AnalyticsAccountUser(userAccountService.getRefreshToken()),
            exception = AnalyticsAccountException(
                errorMessage,
                displayErrorCode = errorCode
            )
        )

    /**
     * The HTTP code is filled only when the throwable is a NetworkingException (takeIf plus the
     * safe cast give null otherwise), and the display code comes from the displayErrorCode
     * extension.
     */
    private fun buildFailureInfo(ex: Throwable) =
        AnalyticsAccountInfo(
            response = AnalyticsAccountResponse(
                isSuccess = false,
                httpCode = (ex.takeIf { explicitNetworkException -> explicitNetworkException is NetworkingException} as? NetworkingException)?.errorCode
            ),
            user = AnalyticsAccountUser(userAccountService.getRefreshToken()),
            exception = AnalyticsAccountException(
                ex.message,
                ex.displayErrorCode()
            )
        )

    /**
     * Reports HTTP 200 and no exception whatever the real response was, since callers use it only
     * on success paths.
     */
    private fun buildSuccessInfo() =
        AnalyticsAccountInfo(
            response = AnalyticsAccountResponse(
                isSuccess = true,
                httpCode = 200
            ),
            exception = null,
            user = AnalyticsAccountUser(userAccountService.getRefreshToken())
        )

    /**
     * apply returns the fetched Try unchanged, so the caller gets the repository result while
     * onLogin is told about success or failure as a side effect.
     */
    override suspend fun getAccountState(): Try<Unit> =
        emailRepository.fetch()
            .apply {
                when(this) {
                    is Try.Success -> analyticsNotifier.onLogin(buildSuccessInfo())
                    is Try.Failure -> analyticsNotifier.onLogin(buildFailureInfo(this.exception))
                }
            }
    /**
     * Clear all user state
     */
    private fun clearUserState() {
        // Setting null is seen by userFlow collectors and makes the user getter return null.
        userState.value = null
    }

    override fun observeAccessToken(uniqueId: String, accessTokenChanged: (UserAuthorizationGrant?) -> Unit) {
        // The callback is wrapped: a null grant clears the cached user before the caller's
        // callback runs, so that callback already sees no user.
        userAccountService.observeAccessToken(uniqueId,) { userAuthorizationGrant ->
            if (userAuthorizationGrant == null) {
                clearUserState()
            }
            accessTokenChanged(userAuthorizationGrant)
        }
    }

    /**
     * Must use the same uniqueId that was passed to observeAccessToken.
     */
    override fun unobserveAccessToken(uniqueId: String) {
        userAccountService.unobserveAccessToken(uniqueId)
    }

    override suspend fun login(
        username: String?,
        password: String?,
        fetchRemoteUserInfo: Boolean
    ): ApiResult<User2, ErrorInfo> {
        // The login type is written as "CREDENTIALS" inside the block, so it is set again on every
        // attempt, before the credentials call; null username or password are sent as empty
        // strings.
        val resultLogin =  retryOnErrors<Unit, ErrorInfo>(
            //retry (up to two times on an unauthorized or bad request error)
            times = 2,
            cancellationErrors = listOf(
                ErrorInfo.UnauthorizedErrorInfo,
                ErrorInfo.BadRequestErrorInfo()
            ),
            block = {
                appPreferences.loginType.setValue("CREDENTIALS")
                loginUserInfo(username.orEmpty(), password.orEmpty(), fetchRemoteUserInfo)
            }
        )

        // A successful login is followed by a forced fetchUser with shouldLogoutOnError set, so a
        // profile fetch failure logs the user out again and the fetch error is returned as
        // UnknownErrorInfo carrying the ErrorDetails code and message.
        return when (resultLogin) {
            is ApiResult.Error -> ApiResult.Error(resultLogin.error!!)
            is ApiResult.Success -> {
                when (val result = fetchUser(
                    shouldLogoutOnError = true,
                    forceFetch = true
                )) {
                    is ApiResult.Success -> ApiResult.Success(result.value)
                    is ApiResult.Error -> ApiResult.Error(
                        ErrorInfo.UnknownErrorInfo(
                            errorCode = result.error.code,
                            message = result.error.message
                        ))
                }
            }
        }
    }

    /**
     * Registers a new account, then logs the user in.
     *
     * @param username user email.
     * @param password user password.
     * @param firstName
     * @param lastName
     * @return the logged-in user, or the error
     */
    override suspend fun register(
        username: String,
        password: String,
        firstName: String,
        lastName: String?
    ): ApiResult<User2, ApiError> =
        when (val result = userAccountService.register(username, password, firstName, lastName.orEmpty())) {
            is ApiResult.Error -> ApiResult.Error(result.error)
            is ApiResult.Success -> {
                // A registration error is passed through unchanged; after a successful
                // registration the same credentials are used to log in without fetching remote
                // user info, and a login error becomes ApiError.UnknownError with its code and
                // message.
                when (val loginResult = login(username, password, false)) {
                    is ApiResult.Success -> ApiResult.Success(loginResult.value)
                    is ApiResult.Error -> ApiResult.Error(ApiError.UnknownError(
                        errorCode = loginResult.error.errorCode,
                        message = loginResult.error.message
                    ))
                }
            }
        }

    /**
     * Returns whether the email is verified: true straight from the cache when the cached user is
     * verified, otherwise from a fresh fetchUser with its default flags; a null cached user also
     * leads to a fetch.
     */
    override suspend fun deleteAccount(): ApiResult<Boolean, ErrorDetails> =
        if (userState.value?.isEmailVerified == true)
            ApiResult.Success(true)
        else when (val result = fetchUser()) {
            is ApiResult.Success -> ApiResult.Success(result.value.isEmailVerified)
            is ApiResult.Error -> ApiResult.Error(result.error)
        }

    /**
     * Reads the current user info from the account service, copies it with the new names and saves
     * it, so every other field is sent back as it was fetched.
     */
    override suspend fun updateName(firstName: String, lastName: String?): ApiResult<Unit, UpdateUserInfoError> {
        val user = when (val userInfo = userAccountService.fetchUserInfo()) {
            is ApiResult.Success -> userInfo.value.copy(firstName = firstName, lastName = lastName)
            is ApiResult.Error -> {
                val error = userInfo.error
                return ApiResult.Error(
                    when (error) {
                        // Each fetch error code maps to an UpdateUserInfoError; no analytics event
                        // is sent on this path, only on a save failure below.
                        ErrorCode.UnauthorizedErrorCode -> UpdateUserInfoError.Unauthorized(error.errorCode)
                        ErrorCode.DefaultErrorCode -> UpdateUserInfoError.Default
                        ErrorCode.EmptyErrorCode -> UpdateUserInfoError.Unknown(error.errorCode)
                        is ErrorCode.UnknownErrorCode -> UpdateUserInfoError.Unknown(error.errorCode, error.message)
                    }
                )
            }
        }
        val result: ApiResult<Boolean, UpdateUserInfoError> = when (val saveResult = userAccountService.saveUser(user)) {
            is ApiResult.Success -> ApiResult.Success(saveResult.value)
            is ApiResult.Error -> {
                val error = saveResult.error
                // The failure analytics event is sent before the save error is mapped, using the
                // save error's code and message.
                analyticsNotifier.onProfileEdited(
                    accountInfo = buildLoginFailureInfo(error.errorCode, error.message),
                    editProfile = AnalyticsEditProfile(AnalyticsEditProfileType.NAME))
                ApiResult.Error(
                    when (error) {
                        ApiError2.Unauthorized -> UpdateUserInfoError.Unauthorized(error.errorCode)
                        ApiError2.Unspecified -> UpdateUserInfoError.Default
                        is ApiError2.BadRequest -> UpdateUserInfoError.BadRequest(
                            error.errorFields.map { (field, message) ->
                                when (field) {
                                    AuthenticationErrorField.FIRST_NAME_ERROR -> UpdateUserInfoError.FieldError.FirstNameError(message)
                                    AuthenticationErrorField.LAST_NAME_ERROR -> UpdateUserInfoError.FieldError.LastNameError(message)
                                    else -> UpdateUserInfoError.FieldError.Unknown(message)
                                }
                            }
                        )
                        // These variants all become Unknown with the save error's code and
                        // message.
                        ApiError2.Undefined,
                        ApiError2.GenericBadRequest,
                        ApiError2.Conflict,
                        is ApiError2.Unknown -> UpdateUserInfoError.Unknown(error.errorCode, error.message)
                    }
                )
            }
        }
        // The Boolean carried by a successful save is not checked, so both true and false count as
        // success here.
        return when(result) {
            is ApiResult.Error -> ApiResult.Error(result.error)
            is ApiResult.Success -> {
                analyticsNotifier.onProfileEdited(
                    accountInfo = buildSuccessInfo(),
                    editProfile = AnalyticsEditProfile(AnalyticsEditProfileType.NAME))

                val cachedUser = userState.value
                // The cached user is updated locally rather than fetched again, and stays null if
                // nothing was cached; for example "Ann" and "Lee" give the display name "Ann Lee".
                userState.value = cachedUser?.copy(givenName = firstName, familyName = lastName, displayName = "$firstName $lastName")
                ApiResult.Success(Unit)
            }
        }
    }

    /**
     * Fetches again only when the cached user is premium with an unverified email, and returns
     * whether that is still the case; otherwise, including with no cached user, it returns false
     * without a network call.
     */
    override suspend fun verifyAccount(): ApiResult<Boolean, ErrorDetails> =
        if (userState.value.isEmailUnconfirmed)
            when (val result = fetchUser()) {
                is ApiResult.Success -> ApiResult.Success(result.value.isEmailUnconfirmed)
                is ApiResult.Error -> ApiResult.Error(result.error)
            }
        else ApiResult.Success(false)

    /**
     * Fetches the profile account and the user profile, then saves the user
     */
    override suspend fun fetchUser(
        shouldLogoutOnError: Boolean,
        forceFetch: Boolean,
        isAppLaunching: Boolean
    ): ApiResult<User2, ErrorDetails> =
        retry(
            retryCount = 3,
            predicate = { it.message?.isTimeoutMessage() ?: false }
        ) {
            // Retried with retryCount 3 only while the failure message is exactly "timeout" or
            // "Read timed out"; any other failure ends the retries.
            profileAccountRepository.fetchStatus()
        }.let {
            // A NetworkingException keeps its code, or -1 when it has none; other exceptions give
            // ErrorDetails with only their message, or an empty string.
            when (it) {
                is Try.Failure -> when (it.exception) {
                        is NetworkingException -> ErrorDetails(
                            code = it.exception.errorCode ?: -1,
                            message = it.exception.message.orEmpty()
                        )
                        else -> ErrorDetails(
                            message = it.exception.message.orEmpty()
                        )
                    }.let { error ->
                        when {
                            // Checked in order: 404 always logs out as account deleted, a 5xx code
                            // does so only at app launch, and otherwise shouldLogoutOnError
                            // decides; for example 503 outside launch with shouldLogoutOnError set
                            // leads to a reconnection logout. The error is returned whatever
                            // logout returns.
                            error.code == 404 -> logout(AuthenticationLogoutReason.LOGGED_OUT_ACCOUNT_DELETED)
                            (isAppLaunching && error.code in 500..599) -> logout(AuthenticationLogoutReason.LOGGED_OUT_AT_LAUNCH)
                            shouldLogoutOnError -> logout(AuthenticationLogoutReason.LOGGED_OUT_RECONNECTION_PROCESS)
                        }
                        ApiResult.Error(error)
                    }
                is Try.Success -> {
                    val profileAccount = it.value
                    // The profile fetch uses the same timeout-only retry rule as the status fetch.
                    retryWithOutcome<UserProfile, ErrorDetails>(
                        retryCount = 3,
                        predicate = { error -> error.message?.isTimeoutMessage() ?: false }) {
                        fetchUserProfile(forceFetch)
                    }.let { result ->
                        when (result) {
                            is ApiResult.Error -> {
                                val error = result.error
                                when {
                                    // No status code is checked here; shouldLogoutOnError takes
                                    // precedence over isAppLaunching when both are set.
                                    shouldLogoutOnError -> logout(
                                        AuthenticationLogoutReason.LOGGED_OUT_RECONNECTION_PROCESS
                                    )
                                    isAppLaunching -> logout(AuthenticationLogoutReason.LOGGED_OUT_AT_LAUNCH)
                                }
                                // Rewrapped into a new ErrorDetails with the same code and
                                // message.
                                ApiResult.Error(ErrorDetails(error.code, error.message))
                            }
                            is ApiResult.Success -> ApiResult.Success(saveUser(profileAccount, result.value))
                        }
                    }
                }
            }
        }

    /**
     * forceFetch chooses refreshList over fetchList; either error is rewrapped as ErrorDetails
     * with its code and message.
     */
    private suspend fun fetchUserProfile(forceFetch: Boolean): ApiResult<UserProfile, ErrorDetails> = when {
            !forceFetch -> userRepository.fetchList()
            else -> userRepository.refreshList()
        }.let { result ->
            when (result) {
                is ApiResult.Success -> ApiResult.Success(result.value)
                is ApiResult.Error -> ApiResult.Error(ErrorDetails(
                    code = result.error.code,
                    message = result.error.message
                ))
            }
        }

    /**
     * Initializes the account service, then refreshes the user when logged in
     */
    override suspend fun refreshUser() {
        // The session is cleared first, so the readiness waits below start from a cleared session.
        authenticationStateService.clearSession()

        // Captured once so the readiness wait and the isLoggedIn check below use the same service
        // instance.
        val accountService = userAccountService
        // The legacy branch runs only when no login type is stored, an access token already exists
        // and DeviceInfo.isGemApp is true.
        if (appPreferences.loginType.value == null && accountService.getAccessToken() != null && DeviceInfo.isGemApp) {
            // A session without a stored login type is marked as legacy once the account service is ready
            suspendCancellableCoroutine { continuation ->
                runBlocking(availableDispatchers.io()) {
                    // refreshUser stays suspended until this callback resumes it, and runBlocking
                    // holds the calling thread until its block completes; the login type is stored
                    // before resuming.
                    accountService.awaitSessionReady {
                        appPreferences.loginType.setValue("LEGACY")
                        continuation.resume(Unit)
                    }
                }
            }
        } else {
            suspendCancellableCoroutine { continuation ->
                runBlocking(availableDispatchers.io()) {
                    // The same waiting pattern, using awaitReady(false) and without writing a
                    // login type.
                    accountService.awaitReady(false) { continuation.resume(Unit) }
                }
            }
        }

        // isAppLaunching makes a 5xx status error log out as LOGGED_OUT_AT_LAUNCH; the fetch
        // result itself is discarded.
        if (accountService.isLoggedIn()) fetchUser(isAppLaunching = true)
    }

    override suspend fun refreshSession() {
        // The success event is sent before the fetch, so it is reported even when the fetch then
        // fails.
        analyticsNotifier.onSessionEnded(buildSuccessInfo())
        if (fetchUser(shouldLogoutOnError = true) is ApiResult.Error) {
            // Shown only on error; the fetch has already logged the user out at this point.
            displayMessageService.showErrorRes(StringIds.errorFetchingProfileMessage, duration = -1)
        }
    }

    /**
     * Drops the login value and keeps only success or the ErrorInfo; since login retries call
     * this, every attempt sends its own analytics event.
     */
    private suspend fun loginUserInfo(
        username: String,
        password: String,
        fetchRemoteUserInfo: Boolean
    ): ApiResult<Unit, ErrorInfo> =
        userAccountService.login(username, password, fetchRemoteUserInfo)
            .let { result ->
                when (result) {
                    is ApiResult.Success -> ApiResult.Success<Unit, ErrorInfo>(Unit)
                    is ApiResult.Error -> ApiResult.Error<Unit, ErrorInfo>(result.error)
                }
            }.apply {
                // The login outcome is reported through onSessionEnded, with failure info built
                // from the error's code and message.
                when(this) {
                    is ApiResult.Success -> analyticsNotifier.onSessionEnded(buildSuccessInfo())
                    is ApiResult.Error -> analyticsNotifier.onSessionEnded(buildLoginFailureInfo(this.error.errorCode, this.error.message))
                }
            }

    /**
     * Logs the user out and clears the cached user
     */
    override suspend fun logout(logoutType: AuthenticationLogoutReason): Try<Boolean> = try {
        // Steps run in order: analytics, login type cleared, service logout, cache cleared, crash
        // id closed, STANDARD tier emitted; a throw at any step skips the rest and is returned as
        // Try.Failure.
        analyticsNotifier.onLogout(
            buildSuccessInfo(),
            logout = AnalyticsLogout(logoutType.toAuthenticationState()))
        appPreferences.loginType.setValue(null)

        userAccountService.logout(logoutType.toAuthenticationState())
        clearUserState()
        crashlyticsRcIdService.onClose()
        updateTier(Tier.STANDARD)
        Try.Success(true)
    } catch (e: Throwable) {
        Try.Failure(e)
    }

    /**
     * Suspends while collectors receive the tier, so logout and saveUser wait on slow collectors.
     */
    private suspend fun updateTier(tier: Tier) = tierEvents.emit(tier)

    /**
     * Updates the mandatory fields of the account
     */
    override suspend fun updateProfile(
        postalCode: String?,
        gender: Int,
        birthdate: String?
    ): ApiResult<Boolean, ApiError2> =
        userAccountService.updateMandatoryFields(
            gender = gender,
            birthdate = birthdate,
            postalCode = postalCode
        )

    /**
     * Maps and caches the user, emitting the new tier when it changed
     */
    private suspend fun saveUser(
        profileAccount: ProfileAccount,
        userProfile: UserProfile
    ): User2 {
        // Keeps the user getter from clearing the cache while the state is not yet LOGGED_IN
        // during the save.
        savingUser = true
        try {
            // Builds the User2 from both fetched results before any state is touched.
            val profileIdentity = ProfileMapper(profileAccount, userProfile)
                .buildProfile()
            // A profile that comes back after a logout is not kept and signs nobody in again.
            if (!userAccountService.isLoggedIn()) return profileIdentity
            // Compared before the cache is overwritten; a null cached user counts by
            // User2.tierOf(null).
            val sameTier = profileIdentity.isSameUserTier(userState.value)
            userState.update { profileIdentity }
            // authenticationStateService.onLogout runs on the main dispatcher after the cache
            // holds the new user.
            withContext(availableDispatchers.main()) {
                authenticationStateService.onLogout()
            }
            // Cleared early, before the tier emission; the finally block also clears it on the
            // early return and on exceptions.
            savingUser = false

            // For example, replacing a cached user whose tier is STANDARD with one whose tier
            // differs emits the new user's tier; an equal tier emits nothing.
            if (!sameTier) {
                updateTier(User2.tierOf(userState.value))
            }

            // send CrashlyticsId
            crashlyticsRcIdService.onRcIdSelected(profileIdentity.rcid)

            //send analytics information
            gemAnalyticsPreferences.accountUid.setValue(userProfile.user?.loginRadiusId)
            // These values come from the raw profile, not from the mapped User2.
            gemAnalyticsPreferences.userPlusId.setValue(userProfile.user?.cbcPlusId)
            gemAnalyticsPreferences.userTier.setValue(userProfile.tier.name)

            return profileIdentity
        } finally {
            savingUser = false
        }
    }

    /**
     * An unauthenticated read outside saveUser clears the cache first; the when result is then
     * discarded and userState.value is returned, so that read yields null.
     */
    override val user: User2?
        get() = when {
            !isAuthenticated && !savingUser -> clearUserState()
            else -> userState.value
        }.let { userState.value }

    /**
     * Only the LOGGED_IN state counts as authenticated.
     */
    override val isAuthenticated
        get() = authenticationStateService.authenticationState == AuthenticationState.LOGGED_IN


    /**
     * The analytics listener and the token observer share the key, so removeKey with that key
     * undoes both.
     */
    override fun registerListener(key: String, accountAnalyticsListener: AnalyticsLoginListener) {
        analyticsEventsService.addListener(key, accountAnalyticsListener)
        // Token changes for this key trigger refresh analytics, and a null grant also clears the
        // cached user.
        observeAccessToken(key, ::notifyTokenRefreshed)
    }

    /**
     * Removes both registrations made by registerListener.
     */
    override fun removeKey(key: String) {
        analyticsEventsService.removeListener(key)
        unobserveAccessToken(key)
    }

    override fun observeAuthState(uniqueId: String, authStateChanged: (AuthenticationState?) -> Unit) {
        authenticationStateService.observeAuthState(uniqueId, authStateChanged)
    }

    override fun unobserveAuthState(uniqueId: String) {
        authenticationStateService.unobserveAuthState(uniqueId)
    }

    private fun notifyTokenRefreshed(newTokens: UserAuthorizationGrant?) {
        // On a null value, toString gives the text "null" for the expiration fields.
        analyticsNotifier.onTokenRefreshed(
            accountInfo = buildSuccessInfo(),
            refreshToken = AnalyticsRefreshToken(
                oldToken = accessToken,
                oldTokenExpirationDate = accessTokenExpiry?.toUnixSeconds().toString(),
                newToken = newTokens?.accessToken,
                newTokenExpirationDate = newTokens?.expiresIn?.toUnixSeconds().toString(),
            )
        )

        // Stored after reporting so the next call can report these as the old values.
        accessToken = newTokens?.accessToken
        accessTokenExpiry = newTokens?.expiresIn
    }

    /**
     * Exact, case-sensitive match against two strings only.
     */
    private fun String.isTimeoutMessage() = this == "timeout" || this == "Read timed out"

    /**
     * Nulls are allowed on both sides and are compared through User2.tierOf.
     */
    private fun User2?.isSameUserTier(user: User2?) = User2.tierOf(this) == User2.tierOf(user)

    /**
     * True only for a non-null premium user whose email is not verified.
     */
    private val User2?.isEmailUnconfirmed get() = this != null && this.isPremium && !this.isEmailVerified

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Authentication", OttAuthenticationServiceImpl::class.java.simpleName)
    }
}
