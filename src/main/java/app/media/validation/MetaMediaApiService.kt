package app.media.validation

import app.media.api.MetaGroupApi
import app.lineup.mapping.emptyToNull
import com.syvetro.fx.api.media.models.ApiMediaException
import com.syvetro.fx.api.media.models.MetaMediaGroupModel
import logging.EventLogger
import events.EventFactory
import net.jalvovia.configureClient
import net.jalvovia.createRetrofitService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import adobe.result.Try
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of the [MetaMediaApi] interface that provides functionalities to interact
 * with the Meta Media API. This service facilitates fetching a Meta Group using given
 * parameters such as media ID and application code.
 *
 * @property okHttpClient The OkHttp client to use for making network requests.
 * @property configuration The configuration settings for the Media API, including base URL and timeout.
 * @property clientKeyInterceptor Interceptor responsible for handling client key authentication within requests.
 * @property eventLoggerService Optional service for logging events and metrics.
 * @property defaultInterceptors Additional optional interceptors to be applied to requests.
 */
class MetaMediaApiService(
    private val okHttpClient: OkHttpClient,
    private val configuration: MediaApiConfig,
    private val clientKeyInterceptor: Interceptor,
    private val eventLoggerService: EventLogger? = null,
    private vararg val defaultInterceptors: Interceptor
) : MetaMediaApi {

    /** The Retrofit service interface for performing API operations. */
    private var apiService: MetaGroupApi? = null

    /**
     * Returns null, without building a client, when configuration.baseUrl.emptyToNull() gives
     * null.
     */
    private fun createApiService(): MetaGroupApi? {
        if (configuration.baseUrl.emptyToNull() == null) {
            return null
        }

        // Built on first use, then reused by later calls.
        if (apiService == null) {
            apiService = okHttpClient
                .configureClient(configuration.timeout, clientKeyInterceptor, *defaultInterceptors)
                .createRetrofitService(configuration.baseUrl, MetaGroupApi::class.java)
        }
        return apiService
    }

    /**
     * Fills gaps with fixed values: a null message becomes "empty error message" and a null code
     * becomes -1.
     */
    private fun createApiException(
        errorMessage: String?,
        errorResponseCode: Int? = null,
        errorDescription: String? = null
    ) = ApiMediaException.ApiException(
        message = errorMessage ?: "empty error message",
        errorCode = errorResponseCode ?: -1,
        errorDescription = errorDescription
    )

    /** Check that the called ended with an API error. */
    private fun isErrorResponse(
        response: Response<*>,
        errorMessage: String?
    ): Boolean =
        response.isSuccessful() && !errorMessage.isNullOrEmpty()

    /** Check that the called ended with a success. */
    private fun isSuccessResponse(
        response: Response<*>,
        errorMessage: String?
    ): Boolean =
        response.isSuccessful() && errorMessage.isNullOrEmpty()

    /**
     * Fetches a Meta Group based on the provided media ID and application code.
     *
     * @param mediaId The unique identifier for the media.
     * @param appCode The application code for which the media group is requested.
     * @return A [Try] containing the [MetaMediaGroupModel] or an error.
     */
    override suspend fun getMetaGroup(mediaId: String, appCode: String): Try<MetaMediaGroupModel> =
        try {
            // Each null result throws inside the try, so the caller gets Try.Failure rather than
            // an exception.
            val metaGroupApi =
                createApiService() ?: throw ApiMediaException.NullApiServiceException("Api service cannot be null")

            val metaGroupCall = metaGroupApi.getMetaGroupAsync(mediaId, appCode)
                ?: throw ApiMediaException.NullApiServiceException("Api service cannot be null")

            val metaGroupResponse = metaGroupCall.await()
                ?: throw ApiMediaException.NullApiServiceException("Api service cannot be null")

            // Every response is logged, whether it succeeded or not.
            val metaGroup = metaGroupResponse.body()
            eventLoggerService?.log(
                EventFactory.createEvent(metaGroupResponse, serviceClassName, "getMetaGroup")
            )

            // A 2xx response can still carry an error in its body. Whether errorMessage is present
            // decides between the two branches below.
            val errorMessage = metaGroup?.error?.errorMessage
            when {
                // A 2xx with no error message is a success. A null body here still ends as a
                // RetrofitException failure.
                isSuccessResponse(metaGroupResponse, errorMessage) -> {
                    val body = metaGroupResponse.body()
                        ?: throw ApiMediaException.RetrofitException("Error deserializing response body")
                    Try.Success(body)
                }

                // A 2xx whose body reports an error fails with that message and the HTTP code.
                isErrorResponse(metaGroupResponse, errorMessage) -> {
                    throw createApiException(
                        errorMessage = errorMessage,
                        errorResponseCode = metaGroupResponse.code()
                    )
                }

                else -> {
                    // For a non-2xx response, the raw error body text is used first. The HTTP
                    // status message is the fallback when there is no error body.
                    val message = metaGroupResponse.errorBody()?.string()
                        ?: metaGroupResponse.message()
                    throw createApiException(
                        errorMessage = message,
                        errorResponseCode = metaGroupResponse.code()
                    )
                }
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // Every other throwable from the steps above, including the ones thrown on purpose,
            // becomes Try.Failure.
            Try.Failure(throwable)
        }

    companion object {
        /**
         * Used as the service name in logged events.
         */
        private val serviceClassName = MetaMediaApiService::class.java.simpleName
    }
}
