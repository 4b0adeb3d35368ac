/*
 * Wraps an identity tenant's token endpoints behind TokenApi and turns each HTTP exchange into an
 * ApiResult. The secondary constructor builds three Retrofit interfaces from one configuration:
 * one on the B2C policy path, one on the JWT policy path with its own client, and one on a
 * tenant-only path for client credentials. Each public call switches to Dispatchers.IO, sends a
 * grant and maps the outcome the same way. A usable body becomes Success, 401 becomes
 * UnauthorizedErrorInfo, other statuses become UnknownErrorInfo with code and message, and thrown
 * exceptions become InternalErrorInfo or UnknownErrorInfo(-1, ...). Failed responses go to the
 * event logger before mapping.
 */
package api.services

import adobe.result.ApiResult
import app.error3.ErrorInfo
import app.login.api.ClientTokenApi
import app.login.api.RefreshTokenApi
import app.login.api.UserTokenApi
import auth.LoginApiServiceConfiguration
import auth.TokenApi
import auth.interceptors.AuthCodeRedirectInterceptor
import network.auth.AuthOkHttpClientFactory
import logging.EventLogger
import logging.Logger
import events.EventFactory
import network.retrofit.RetrofitService
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Interceptor
import com.syvetro.fx.api.login.models.ClientAuthorizationGrant
import com.syvetro.fx.api.login.models.TokenGrantType
import com.syvetro.fx.api.login.models.UserAuthorizationGrant
import com.syvetro.fx.api.login.models.dto.UserAuthorizationGrantDTO
import com.syvetro.fx.api.login.models.toClientAuthorizationGrant
import com.syvetro.fx.api.login.models.toUserAuthorizationGrant
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection

/**
 * The primary constructor takes the three endpoint interfaces directly and does no setup of its
 * own, so whatever is passed here is used as is by every call.
 */
internal class LoginApiService(
    private val configuration: LoginApiServiceConfiguration,
    private val logger: Logger,
    private val eventLogger: EventLogger,
    private val loginRetrofitService: UserTokenApi,
    private val jwtLoginRetrofitService: RefreshTokenApi,
    private val clientCredentialsService: ClientTokenApi
) : TokenApi {

    /**
     * Builds all three services from the configuration. The extra interceptors are added to each
     * client, and the refresh client also gets an AuthCodeRedirectInterceptor after them. The user
     * and refresh base URLs are https, then domain, tenant id and policy name joined by slashes
     * with a trailing slash, which Retrofit needs for relative paths. The client-credentials URL
     * drops the policy segment and falls back to a fixed host when clientCredentialsHost is null.
     */
    constructor(
        configuration: LoginApiServiceConfiguration,
        logger: Logger,
        eventLogger: EventLogger,
        vararg extraInterceptors: Interceptor) : this(
        configuration,
        logger,
        eventLogger,
        RetrofitService(
            service = UserTokenApi::class.java,
            baseUrl = "https://%1\$s/%2\$s/%3\$s/".format(
                configuration.tenantDomain,
                configuration.tenantId,
                configuration.b2cPolicyName
            ),
            okHttpClient = RetrofitService.createOkHttpClient(
                timeout = configuration.timeout,
                interceptors = extraInterceptors.toList()
            ),
            converterFactories = listOf(
                GsonConverterFactory.create()
            )
        ).service,
        RetrofitService(
            service = RefreshTokenApi::class.java,
            baseUrl = "https://%1\$s/%2\$s/%3\$s/".format(
                configuration.tenantDomain,
                configuration.tenantId,
                configuration.jwtPolicyName
            ),
            okHttpClient = AuthOkHttpClientFactory.createOkHttpClient(
                timeout = configuration.timeout,
                interceptors = extraInterceptors.toList() + AuthCodeRedirectInterceptor(
                    configuration.tenantId,
                    configuration.jwtPolicyName
                )
            ),
            converterFactories = listOf(
                GsonConverterFactory.create()
            )
        ).service,
        RetrofitService(
            service = ClientTokenApi::class.java,
            baseUrl = "https://%1\$s/%2\$s/".format(
                configuration.clientCredentialsHost ?: "login.microsoftonline.com",
                configuration.tenantId
            ),
            okHttpClient = RetrofitService.createOkHttpClient(
                timeout = configuration.timeout,
                interceptors = extraInterceptors.toList()
            ),
            converterFactories = listOf(
                GsonConverterFactory.create()
            )
        ).service
    )

    /**
     * Sends the refresh_token grant through the jwtPolicyName service. refreshUserToken sends
     * the same grant through the policyName service.
     */
    override suspend fun renewUserToken(refreshToken: String): ApiResult<UserAuthorizationGrant, ErrorInfo> =
        withContext(Dispatchers.IO) {
            try {
                // The refresh interface gets only the endpoint, the grant type and the token. No
                // client id, secret or scope is passed here, unlike requestUserToken.
                val response = jwtLoginRetrofitService.refreshAccessToken(
                    configuration.loginEndpointUrl,
                    TokenGrantType.REFRESH_TOKEN.value,
                    refreshToken
                )

                if (response.isSuccessful) {
                    parseUserGrant(response.body())
                } else {
                    // The label passed here differs from the method's own name. It is what shows
                    // up in the recorded event.
                    logResponse(response, "socialLoginWithRefreshToken")
                    when (response.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> ApiResult.Error(ErrorInfo.UnauthorizedErrorInfo)
                        else -> ApiResult.Error(ErrorInfo.UnknownErrorInfo(response.code(), response.message()))
                    }
                }
            } catch (e: Exception) {
                // Any IOException, such as a timeout or a dropped connection, collapses to
                // InternalErrorInfo. Every other exception becomes UnknownErrorInfo with code -1
                // and its message, or an empty string when the message is null.
                if (e is IOException)
                    ApiResult.Error(ErrorInfo.InternalErrorInfo)
                else
                    ApiResult.Error(ErrorInfo.UnknownErrorInfo(-1, e.message ?: ""))

            }
        }
    override suspend fun refreshUserToken(refreshToken: String): ApiResult<UserAuthorizationGrant, ErrorInfo> =
        withContext(Dispatchers.IO) {
            try {
                // Uses the same interface as password login, so this refresh goes through the B2C
                // policy path rather than the JWT one.
                val response = loginRetrofitService.refreshUserToken(
                    configuration.loginEndpointUrl,
                    TokenGrantType.REFRESH_TOKEN.value,
                    refreshToken
                )

                if (response.isSuccessful) {
                    parseUserGrant(response.body())
                } else {
                    // Logged under the same label as password login, so events from both methods
                    // look alike.
                    logResponse(response, "login")
                    when (response.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> ApiResult.Error(ErrorInfo.UnauthorizedErrorInfo)
                        else -> ApiResult.Error(ErrorInfo.UnknownErrorInfo(response.code(), response.message()))
                    }
                }
            } catch (e: Exception) {
                if (e is IOException)
                    ApiResult.Error(ErrorInfo.InternalErrorInfo)
                else
                    ApiResult.Error(ErrorInfo.UnknownErrorInfo(-1, e.message ?: ""))
            }
        }

    override suspend fun requestClientToken(): ApiResult<ClientAuthorizationGrant, ErrorInfo> =
        withContext(Dispatchers.IO){
            try {
                // The scope comes from buildScopes, which splits credentials_scope on single
                // spaces and prefixes each part with the b2cTenant host and
                // clientCredentialsAppId. For example, "read write" becomes two prefixed scopes
                // joined by one space.
                val response =
                    clientCredentialsService.fetchClientToken(
                        configuration.loginEndpointUrl,
                        TokenGrantType.CLIENT_CREDENTIALS.value,
                        configuration.clientId,
                        configuration.clientSecret,
                        configuration.credentials_scope.buildScopes(tenantName = configuration.b2cTenant, applicationId = configuration.clientCredentialsAppId)
                    )
                if (response.isSuccessful) {
                    // A null body or a null conversion gives UnknownErrorInfo with the real HTTP
                    // status, whereas parseUserGrant reports -1 for the same case.
                    response.body()?.toClientAuthorizationGrant()?.let { clientGrant ->
                        ApiResult.Success(clientGrant)
                    } ?: ApiResult.Error(ErrorInfo.UnknownErrorInfo(response.code(), response.message()))
                } else {
                    logResponse(response, "getClientCredentials")
                    when (response.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> ApiResult.Error(ErrorInfo.UnauthorizedErrorInfo)
                        else -> ApiResult.Error(ErrorInfo.UnknownErrorInfo(response.code(), response.message()))
                    }
                }
            } catch (e: Exception) {
                if (e is IOException)
                    ApiResult.Error(ErrorInfo.InternalErrorInfo)
                else
                    ApiResult.Error(ErrorInfo.UnknownErrorInfo(-1, e.message ?: ""))

            }

        }
    override suspend fun requestUserToken(
        username: String,
        password: String
    ): ApiResult<UserAuthorizationGrant, ErrorInfo> =
        withContext(Dispatchers.IO) {
            try {
                // Sends the password grant with the client id, the secret, the full scopes from
                // the configuration and a fixed "id_token" argument after them.
                val response = loginRetrofitService.loginWithPassword(
                    configuration.loginEndpointUrl,
                    TokenGrantType.PASSWORD.value,
                    configuration.clientId,
                    configuration.clientSecret,
                    username,
                    password,
                    configuration.getFullScopes(),
                    "id_token"
                )

                if (response.isSuccessful) {
                    parseUserGrant(response.body())
                } else {
                    // The error body is read for every failed status, but the text is only used
                    // for 400. A null error body yields an empty message.
                    val message = response.errorBody()?.string().orEmpty()
                    logResponse(response, "login")
                    when (response.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> ApiResult.Error(ErrorInfo.UnauthorizedErrorInfo)
                        // Only this method maps 400 separately, carrying the server's error text
                        // to the caller in BadRequestErrorInfo.
                        HttpURLConnection.HTTP_BAD_REQUEST -> ApiResult.Error(
                            ErrorInfo.BadRequestErrorInfo(
                                message
                            )
                        )
                        else -> ApiResult.Error(ErrorInfo.UnknownErrorInfo(response.code(), response.message()))
                    }

                }
            } catch (e: Exception) {
                if (e is IOException)
                    ApiResult.Error(ErrorInfo.InternalErrorInfo)
                else
                    ApiResult.Error(ErrorInfo.UnknownErrorInfo(-1, e.message ?: ""))

            }
        }

    /**
     * Shared by the three user-grant calls. It succeeds only when the DTO is present and
     * toUserAuthorizationGrant returns non-null. Otherwise it returns UnknownErrorInfo with code
     * -1 and a fixed message, whatever the HTTP status was.
     */
    private fun parseUserGrant(userAuthorizationGrantDTO: UserAuthorizationGrantDTO?): ApiResult<UserAuthorizationGrant, ErrorInfo> =
        userAuthorizationGrantDTO?.toUserAuthorizationGrant()?.let {
            // The debug line is written only on the success branch, before the Success is built.
            logger.log(
                LogLevel.DEBUG,
                TAG,
                "Success, token and refreshToken received"
            )
            ApiResult.Success(it)
        } ?: ApiResult.Error(
            ErrorInfo.UnknownErrorInfo(
                -1,
                "UserAuthorizationGrantDTO and his members should never be null on Success"
            )
        )

    /**
     * Turns the raw response into an event with this class's tag and the given label. It is called
     * only for non-successful responses.
     */
    private fun logResponse(response: Response<*>, methodName: String) {
        eventLogger.log(EventFactory.createEvent(response, TAG, methodName))
    }

    companion object {
        /**
         * Built once per class load by joining "Service" with the simple class name. Both the
         * debug logger and the event logger use it.
         */
        private val TAG: String =
            DefaultLogServiceTag.joinTags("Service", LoginApiService::class.java.simpleName)
    }
}
