/*
 * Implements UserApi's profile and account calls over HTTP with Retrofit and turns each outcome
 * into an ApiResult. Calls about the current user go through the authenticated builder. Account
 * creation and the email call go through the anonymous builder and pass a client token themselves.
 * Each public method switches to the IO dispatcher, builds its service, sends one request, reports
 * non-success responses through logResponseFailure, and maps status codes and thrown exceptions
 * onto its own error family. The 400 branches share one decode-and-classify step that feeds
 * buildErrorFieldMap.
 */
package api.services

import adobe.result.ApiResult
import app.error3.ApiError
import app.error3.ApiError2
import app.error3.ApiErrorCode
import app.error3.ApiErrorDetail
import app.error3.ErrorCode
import app.login.api.AccountApi
import apibuilder.ApiServiceBuilder
import auth.LoginApiServiceConfiguration
import auth.UserApi
import auth.interceptors.AuthorizationRefreshInterceptor
import com.syvetro.fx.api.login.models.AuthenticationErrorField
import com.syvetro.fx.api.login.models.User
import com.syvetro.fx.api.login.models.dto.AuthenticationErrorDTO
import com.syvetro.fx.api.login.models.dto.AuthenticationErrorDetail
import com.syvetro.fx.api.login.models.dto.CreateAccountDTO
import com.syvetro.fx.api.login.models.dto.ResetPasswordDTO
import com.syvetro.fx.api.login.models.dto.UpdateMandatoryFieldsDTO
import com.syvetro.fx.api.login.models.dto.UserDTO
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers
import events.EventFactory
import logging.EventLogger
import logging.Logger
import retrofit2.converter.gson.GsonConverterFactory
import network.retrofit.RetrofitService
import okhttp3.Interceptor
import retrofit2.Response
import serialization.SerializationService
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Both builders are injected ready-made through this constructor, so the request code never
 * decides which interceptors run. In the secondary constructor, both RetrofitService instances
 * share configuration.serviceUrl, configuration.timeout and a Gson converter. The extra
 * interceptors come last in both lists. The secondary constructor gives dispatcherProvider no
 * default, because the vararg has to follow it.
 */
internal class ProfilageApiService(
    private val configuration: LoginApiServiceConfiguration,
    private val logger: Logger,
    private val serializationService: SerializationService,
    private val eventLogger: EventLogger,
    private val refreshTokenInterceptor: AuthorizationRefreshInterceptor,
    private val authenticationInterceptor: Interceptor,
    private val anonymousApiService: ApiServiceBuilder<AccountApi>,
    private val authenticatedApiService: ApiServiceBuilder<AccountApi>,
    private val dispatcherProvider: CoroutineDispatchers = DefaultDispatchers()
) : UserApi {
    // Builds an anonymous service and an authenticated one (with the auth and refresh interceptors)
    constructor(
        configuration: LoginApiServiceConfiguration,
        logger: Logger,
        serializationService: SerializationService,
        eventLogger: EventLogger,
        refreshTokenInterceptor: AuthorizationRefreshInterceptor,
        authenticationInterceptor: Interceptor,
        dispatcherProvider: CoroutineDispatchers,
        vararg extraInterceptors: Interceptor
    ) : this(
        configuration,
        logger,
        serializationService,
        eventLogger,
        refreshTokenInterceptor,
        authenticationInterceptor,
        RetrofitService(
            service = AccountApi::class.java,
            baseUrl = configuration.serviceUrl,
            okHttpClient = RetrofitService.createOkHttpClient(
                timeout = configuration.timeout,
                interceptors = listOf(*extraInterceptors)
            ),
            converterFactories = listOf(GsonConverterFactory.create())
        ),
        RetrofitService(
            service = AccountApi::class.java,
            baseUrl = configuration.serviceUrl,
            okHttpClient = RetrofitService.createOkHttpClient(
                timeout = configuration.timeout,
                interceptors = listOf(
                    authenticationInterceptor,
                    refreshTokenInterceptor,
                    *extraInterceptors
                )
            ),
            converterFactories = listOf(GsonConverterFactory.create())
        ),
        dispatcherProvider
    )

    /**
     * Sends the mandatory profile fields to the user-info endpoint and returns Success(true) on
     * any 2xx status. The response body is not read on success.
     */
    override suspend fun updateDemographics(
        providedGender: Int,
        providedCustomGender: String?,
        postalCode: String,
        birthDate: String
    ): ApiResult<Boolean, ApiError2> {
        // All network work and body reading run on the IO dispatcher, so callers may invoke this
        // from the main thread.
        return withContext(dispatcherProvider.io) {
            try {
                // The builder is asked for a service on every call. Whatever build() returns is
                // used for this single request only.
                val result = authenticatedApiService.build()
                    .updateMandatoryFields(
                        path = configuration.userInfosEndpointUrl,
                        updateMandatoryFields = UpdateMandatoryFieldsDTO(
                            gender = providedGender,
                            otherGender = providedCustomGender,
                            postalCode = postalCode,
                            birthdate = birthDate
                        )
                    )

                if (result.isSuccessful) {
                    // Birth date is left out of this debug line. Gender, custom gender and postal
                    // code are written as plain text.
                    logger.log(
                        logLevel = LogLevel.DEBUG,
                        tag = TAG,
                        message = "Fields updated : Gender: $providedGender OtherGender: $providedCustomGender Postal Code: $postalCode"
                    )
                    ApiResult.Success(true)
                } else {
                    // The error body is turned into a string once, before logging. The string is
                    // what the 400 branch parses later. A missing body becomes an empty string,
                    // not null.
                    val errorBodyResponse = result.errorBody()?.string() ?: ""
                    logResponseFailure(result, "updateMandatoryFields")
                    // 401 maps to Unauthorized and 400 is decoded further. Every other non-2xx
                    // code, for example 500, becomes Unknown carrying that code and the HTTP
                    // reason phrase.
                    when (result.code()) {
                        401 -> ApiResult.Error(ApiError2.Unauthorized)
                        400 -> {
                            val errorDto =
                                serializationService.deserialize(
                                    value = errorBodyResponse,
                                    dto = AuthenticationErrorDTO::class
                                )

                            // mapNotNull drops details that have no code, then the remaining codes
                            // are searched for the maintenance code. For example, codes [null,
                            // maintenance] count as maintenance. If deserialization gives null or
                            // no detail list, the comparison with true fails and the
                            // field-specific branch is taken.
                            if (errorDto?.errorDetail?.mapNotNull { it.code }
                                    ?.contains(ApiErrorCode.SYSTEM_IN_MAINTENANCE.code) == true) {
                                ApiResult.Error(ApiError2.GenericBadRequest)
                            } else {
                                // When the body could not be decoded, the result is still a
                                // BadRequest, but with an empty message and an empty field map.
                                ApiResult.Error(
                                    ApiError2.BadRequest(
                                        message = errorDto?.message ?: "",
                                        errorFields = buildErrorFieldMap(errorDto?.errorDetail)
                                    )
                                )
                            }
                        }

                        else -> ApiResult.Error(
                            ApiError2.Unknown(
                                errorCode = result.code(),
                                message = result.message()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // IOException means the request did not complete, and it maps to Unspecified. Any
                // other exception, such as a parsing failure, becomes Unknown with -1 in place of
                // an HTTP code.
                when (e) {
                    is IOException -> ApiResult.Error(ApiError2.Unspecified)
                    else -> {
                        ApiResult.Error(ApiError2.Unknown(errorCode = -1, message = e.message ?: ""))
                    }
                }
            }
        }
    }

    /**
     * Fetches the user record from the user-info endpoint and converts the DTO with
     * User.Converter. Unlike the update calls, failures here use the ErrorCode family. No error
     * body is read and there is no 400 or 409 branch.
     */
    override suspend fun fetchCurrentUser(): ApiResult<User, ErrorCode> {
        return withContext(dispatcherProvider.io) {
            try {
                val response = authenticatedApiService.build().getUser(
                    path = configuration.userInfosEndpointUrl,
                )
                if (response.isSuccessful) {
                    logger.log(
                        logLevel = LogLevel.DEBUG,
                        tag = TAG,
                        message = "User info retrieved : ${response.body()}"
                    )

                    // A 2xx response with an empty or null body still fails. It yields
                    // UnknownErrorCode built with that type's own default arguments.
                    response.body()?.let {
                        ApiResult.Success(User.Converter.fromDto(it))
                    } ?: ApiResult.Error(
                        ErrorCode.UnknownErrorCode()
                    )
                } else {
                    logResponseFailure(response, "getUserInfo")
                    when (response.code()) {
                        // Only 401 gets its own mapping. Every other failure code is passed
                        // through as a number with its reason phrase.
                        401 -> ApiResult.Error(ErrorCode.UnauthorizedErrorCode)

                        else -> ApiResult.Error(
                            ErrorCode.UnknownErrorCode(
                                errorCode = response.code(),
                                message = response.message()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Same split as the other methods: transport failures become DefaultErrorCode, and
                // everything else becomes UnknownErrorCode with -1.
                when (e) {
                    is IOException -> ApiResult.Error(ErrorCode.DefaultErrorCode)
                    else -> {
                        ApiResult.Error(
                            ErrorCode.UnknownErrorCode(
                                errorCode = -1,
                                message = e.message ?: ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the full UserDTO to the user-info endpoint. On success, the returned User is built
     * from the DTO that was sent, not from the response. The response body only appears in the
     * debug log.
     */
    override suspend fun updateUser(userDto: UserDTO): ApiResult<User, ApiError2> {
        return withContext(dispatcherProvider.io) {
            try {
                val response = authenticatedApiService.build().updateUser(
                    path = configuration.userInfosEndpointUrl,
                    userDto = userDto
                )
                if (response.isSuccessful) {
                    logger.log(
                        logLevel = LogLevel.DEBUG,
                        tag = TAG,
                        message = "User info updated : ${response.body()}"
                    )

                    // The result therefore mirrors the caller's input, even if the server stored
                    // something different.
                    ApiResult.Success(User.Converter.fromDto(userDto))
                } else {
                    // As in updateDemographics, the body is read before the status is inspected,
                    // so it is consumed even for 401, 409 and other codes.
                    val errorBodyResponse = response.errorBody()?.string() ?: ""
                    logResponseFailure(response, "updateUserInfo")
                    when (response.code()) {
                        401 -> ApiResult.Error(ApiError2.Unauthorized)

                        400 -> {
                            val errorDto =
                                serializationService.deserialize(
                                    value = errorBodyResponse,
                                    dto = AuthenticationErrorDTO::class
                                )

                            if (errorDto?.errorDetail?.mapNotNull { it.code }
                                    ?.contains(ApiErrorCode.SYSTEM_IN_MAINTENANCE.code) == true) {
                                ApiResult.Error(ApiError2.GenericBadRequest)
                            } else {
                                ApiResult.Error(
                                    ApiError2.BadRequest(
                                        message = errorDto?.message ?: "",
                                        errorFields = buildErrorFieldMap(errorDto?.errorDetail)
                                    )
                                )
                            }
                        }
                        // 409 has its own mapping here and in createUser only. The other methods
                        // send 409 to their Unknown branch.
                        409 -> ApiResult.Error(ApiError2.Conflict)

                        else -> ApiResult.Error(
                            ApiError2.Unknown(
                                errorCode = response.code(),
                                message = response.message()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                when (e) {
                    is IOException -> ApiResult.Error(ApiError2.Unspecified)
                    else -> {
                        ApiResult.Error(ApiError2.Unknown(errorCode = -1, message = e.message ?: ""))
                    }
                }
            }
        }
    }


    /**
     * Posts a ResetPasswordDTO for the given email to the reset-password endpoint, with the client
     * token and configuration.context. Any 2xx status yields Success(true). Error results use the
     * ApiErrorDetail family, which adds a NotFound case for 404.
     */
    override suspend fun isEmailAvailable(
        token: String,
        email: String
    ): ApiResult<Boolean, ApiErrorDetail> {
        return withContext(dispatcherProvider.io) {
            try {
                // The anonymous builder is used, so the token argument is the only credential
                // sent. The change-password URL from the configuration goes in the body.
                val response = anonymousApiService.build().resetPassword(
                    clientCredentials = token,
                    path = configuration.resetPasswordEndpointUrl,
                    resetPasswordDTO = ResetPasswordDTO(
                        email = email,
                        b2cUrlPolicy = configuration.getChangePasswordUrl()
                    ),
                    context = configuration.context
                )

                if (response.isSuccessful) {
                    ApiResult.Success(true)
                } else {
                    logResponseFailure(response, "resetPassword")
                    when (response.code()) {
                        401 -> ApiResult.Error(ApiErrorDetail.Unauthorized)
                        404 -> ApiResult.Error(ApiErrorDetail.NotFound)
                        400 -> {
                            // Here the error body is read only inside the 400 branch. For other
                            // codes it is left unread before logging.
                            val errorBodyResponse = response.errorBody()?.string() ?: ""
                            val errorDto = serializationService.deserialize(
                                value = errorBodyResponse,
                                dto = AuthenticationErrorDTO::class
                            )

                            if (errorDto?.errorDetail?.mapNotNull { it.code }
                                    ?.contains(ApiErrorCode.SYSTEM_IN_MAINTENANCE.code) == true) {
                                ApiResult.Error(ApiErrorDetail.GenericBadRequest)
                            } else {
                                ApiResult.Error(
                                    ApiErrorDetail.BadRequest(
                                        message = errorDto?.message ?: "",
                                        errorFields = buildErrorFieldMap(errorDto?.errorDetail)
                                    )
                                )
                            }
                        }

                        else -> ApiResult.Error(
                            ApiErrorDetail.Unknown(
                                errorCode = response.code(),
                                message = response.message()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                when (e) {
                    is IOException -> ApiResult.Error(ApiErrorDetail.Unspecified)
                    else -> {
                        ApiResult.Error(ApiErrorDetail.Unknown(errorCode = -1, message = e.message ?: ""))
                    }
                }
            }
        }
    }

    /**
     * Creates an account on the anonymous service with the client token and the email-validation
     * URL from the configuration. Errors use the ApiError family, whose 401 case carries the raw
     * body text.
     */
    override suspend fun createUser(
        token: String,
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ): ApiResult<User, ApiError> {
        return withContext(dispatcherProvider.io) {
            try {
                val response = anonymousApiService.build().createAccount(
                    clientCredentials = token,
                    path = configuration.createAccountEndpointUrl,
                    createAccountDTO = CreateAccountDTO(
                        email = email,
                        password = password,
                        firstName = firstName,
                        lastName = lastName,
                        b2cUrlPolicy = configuration.getEmailValidationUrl()
                    ),
                    context = configuration.context
                )
                if (response.isSuccessful) {
                    logger.log(
                        logLevel = LogLevel.DEBUG,
                        tag = TAG,
                        message = "Account created"
                    )

                    // The server response is not parsed on success. The User is assembled from the
                    // arguments, with the remaining constructor slots filled as null, false and
                    // null in that order. The password is not kept.
                    ApiResult.Success(
                        User(
                            null,
                            email,
                            false,
                            firstName,
                            lastName,
                            null
                        )
                    )
                } else {
                    val errorBodyResponse = response.errorBody()?.string() ?: ""
                    logResponseFailure(response, "createAccount")
                    when (response.code()) {
                        // The whole error body string goes into the error, so it can be empty if
                        // the server sent no body.
                        401 -> ApiResult.Error(ApiError.Unauthorized(errorBodyResponse))

                        400 -> {
                            val errorDto =
                                serializationService.deserialize(
                                    value = errorBodyResponse,
                                    dto = AuthenticationErrorDTO::class
                                )

                            if (errorDto?.errorDetail?.mapNotNull { it.code }
                                    ?.contains(ApiErrorCode.SYSTEM_IN_MAINTENANCE.code) == true) {
                                // In this family, maintenance maps to plain BadRequest, and field
                                // errors use the separate BadRequestWithFields type.
                                ApiResult.Error(ApiError.BadRequest)
                            } else {
                                ApiResult.Error(
                                    ApiError.BadRequestWithFields(
                                        message = errorDto?.message ?: "",
                                        errorFields = buildErrorFieldMap(errorDto?.errorDetail)
                                    )
                                )
                            }
                        }

                        409 -> ApiResult.Error(ApiError.Conflict)

                        else -> {
                            ApiResult.Error(
                                ApiError.UnknownError(
                                    errorCode = response.code(),
                                    message = response.message()
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // IOException maps to GenericError. Other exceptions map to UnknownError with -1
                // and the exception message, or an empty string if there is none.
                when (e) {
                    is IOException -> ApiResult.Error(ApiError.GenericError)
                    else -> {
                        ApiResult.Error(
                            ApiError.UnknownError(
                                errorCode = -1,
                                message = e.message ?: ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Converts server error details into a map from form field to message. A null list or a list
     * with no usable entries gives an empty map, never null.
     */
    private fun buildErrorFieldMap(errorDetailList: List<AuthenticationErrorDetail>?): HashMap<AuthenticationErrorField, String> {
        val errorFieldMap = HashMap<AuthenticationErrorField, String>()
        if (errorDetailList != null) {
            for (errorDetail in errorDetailList) {
                // Details without a parameter are skipped, so they never appear in the map.
                errorDetail.parameter?.let { parameter ->
                    val field = parameter.toAuthenticationErrorField()
                    // If two details resolve to the same field, the later one overwrites the
                    // earlier. For example, [(email, "taken"), (email, "invalid")] leaves email
                    // mapped to "invalid". A missing message is stored as an empty string.
                    errorFieldMap[field] = errorDetail.message ?: ""
                }
            }
        }
        return errorFieldMap
    }

    /**
     * Every non-2xx response passes through here before its status is mapped. The Retrofit
     * response, TAG and the given method name are handed to EventFactory, and the resulting event
     * goes to the event logger. The method names passed in are fixed strings per call site, not
     * the Kotlin method names.
     */
    private fun logResponseFailure(response: Response<*>, methodName: String) {
        eventLogger.log(
            EventFactory.createEvent(
                response = response,
                serviceClassName = TAG,
                methodName = methodName
            )
        )
    }

    companion object {
        /**
         * Shared by the debug logs and the failure events, so both carry the same tag, joined from
         * "Service" and this class's simple name.
         */
        private val TAG =
            DefaultLogServiceTag.joinTags("Service", ProfilageApiService::class.java.simpleName)
    }
}
