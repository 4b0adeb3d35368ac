/*
 * Turns a Retrofit response from the media validation service into either its parsed
 * ValidationMediaMetaModel or a thrown ApiMediaException. validateResponse first logs the
 * response. It then uses the two message checks to pick one of three paths: return the body, map
 * the body's error code, or map the HTTP code. createValidationException turns a numeric code into
 * one exception subtype. The 400–599 range covers HTTP errors, and any unlisted number ends as
 * UnexpectedValidationMediaException.
 */
package app.media.validation

import retrofit2.Response
import com.syvetro.fx.api.media.models.ApiMediaException
import com.syvetro.fx.api.media.models.ApiMediaException.ValidationMediaException.*
import com.syvetro.fx.api.media.models.ValidationMediaMetaModel
import com.syvetro.fx.core.network.HttpException
import events.EventFactory
import logging.EventLogger
/**
 * serviceClassName is copied into each logged event. With the default null eventLogger,
 * validateResponse logs nothing and otherwise behaves the same.
 */
class ValidationMediaResponseHandler(
    private val eventLogger: EventLogger? = null,
    private val serviceClassName: String
) {

    /**
     * Creates appropriate ValidationMediaException based on error code.
     * Maps error codes from media validation service to specific exceptions.
     */
    private fun createValidationException(
        errorMessage: String?,
        errorHttpCode: Int,
        errorResponseCode: Int? = null
    ): ApiMediaException {
        // A null message becomes the fixed text "empty error message", so every exception carries
        // a non-null message. An empty string is kept as it is.
        val message = errorMessage ?: "empty error message"
        // The body's code wins over the HTTP code when present. Example: body errorCode 6 on HTTP
        // 200 gives MediaNotFoundException with errorCode 6. Body errorCode null on HTTP 200 gives
        // 200, which matches no numbered branch and ends in the else.
        val errorCode = errorResponseCode ?: errorHttpCode

        // Branches are checked top to bottom, so a body code between 400 and 599 is also read as
        // an HTTP status. Numbers with no branch, such as 13, 14, 17, 36 or 40, fall to the else.
        return when (errorCode) {
            1 -> MediaUnavailableInCountryException(
                message = message,
                errorCode = errorCode
            )

            2 -> CountryNotDetectedException(
                message = message,
                errorCode = errorCode
            )

            3 -> PlatformNotSupportedException(
                message = message,
                errorCode = errorCode
            )

            4 -> InvalidDeviceTypeException(
                message = message,
                errorCode = errorCode
            )

            5 -> InvalidAppCodeException(
                message = message,
                errorCode = errorCode
            )

            6 -> MediaNotFoundException(
                message = message,
                errorCode = errorCode
            )

            7 -> InvalidMediaIdException(
                message = message,
                errorCode = errorCode
            )

            8 -> BitrateNotDefinedException(
                message = message,
                errorCode = errorCode
            )

            9 -> InvalidOutputFormatException(
                message = message,
                errorCode = errorCode
            )

            10 -> MediaServiceNotRespondingException(
                message = message,
                errorCode = errorCode
            )

            11 -> BitrateConvertionException(
                message = message,
                errorCode = errorCode
            )

            12 -> SerializationException(
                message = message,
                errorCode = errorCode
            )

            15 -> BinaryKeyNotAt32BytesException(
                message = message,
                errorCode = errorCode
            )

            16 -> BinaryKeyNotAt64BytesException(
                message = message,
                errorCode = errorCode
            )

            18 -> ForbiddenAccessException(
                message = message,
                errorCode = errorCode
            )

            19 -> MultibitrateInitializationFailedException(
                message = message,
                errorCode = errorCode
            )

            20 -> NoLiveEventCurrentlyException(
                message = message,
                errorCode = errorCode
            )

            21 -> SilverlightTokenGenerationException(
                message = message,
                errorCode = errorCode
            )

            22 -> RtmpTokenGenerationException(
                message = message,
                errorCode = errorCode
            )

            23 -> FlashHdTokenGenerationException(
                message = message,
                errorCode = errorCode
            )

            24 -> FlashHd2TokenGenerationException(
                message = message,
                errorCode = errorCode
            )

            25 -> IosTokenGenerationException(
                message = message,
                errorCode = errorCode
            )

            26 -> RtspTokenGenerationException(
                message = message,
                errorCode = errorCode
            )

            27 -> HttpTokenGenerationException(
                message = message,
                errorCode = errorCode
            )

            30 -> CallbackParamNotDefinedException(
                message = message,
                errorCode = errorCode
            )

            31 -> BitrateDimensionNotDefinedException(
                message = message,
                errorCode = errorCode
            )

            32 -> ContentCurrentlyUnavailableException(
                message = message,
                errorCode = errorCode
            )

            33 -> PremiumRequiredException(
                message = message,
                errorCode = errorCode
            )

            34 -> MediaIdNotNumericException(
                message = message,
                errorCode = errorCode
            )

            35 -> MediaUnavailableException(
                message = message,
                errorCode = errorCode
            )

            37 -> ToutvApiCallFailedException(
                message = message,
                errorCode = errorCode
            )

            38 -> CueSheetServiceNotRespondingException(
                message = message,
                errorCode = errorCode
            )

            39 -> InvalidDateOrIdShowException(
                message = message,
                errorCode = errorCode
            )

            50 -> ReferencePageLoadingException(
                message = message,
                errorCode = errorCode
            )

            51 -> StreamTypeMissingException(
                message = message,
                errorCode = errorCode
            )

            52 -> NoDrmSupportedException(
                message = message,
                errorCode = errorCode
            )

            53 -> StreamLimitReachedException(
                message = message,
                errorCode = errorCode
            )

            54 -> InvalidClaimsException(
                message = message,
                errorCode = errorCode
            )

            in 400 until 600 -> HttpValidationMediaException(
                message = message,
                httpException = HttpException.fromErrorCode(errorCode),
                errorCode = errorCode
            )

            else -> {
                // Reached for 2xx and 3xx codes, for negatives, for codes of 600 and above, and
                // for any gap in the numbered list. errorCode still records the number, so callers
                // can tell these cases apart.
                UnexpectedValidationMediaException(
                    message = message,
                    errorCode = errorCode
                )
            }
        }
    }

    /**
     * The result is true only when response.isSuccessful() holds and the message has text. When response.isSuccessful()
     * is false, both this and hasEmptyErrorMessage return false.
     */
    private fun <T> hasErrorMessage(response: Response<T>, errorMessage: String?): Boolean {
        return response.isSuccessful() && errorMessage.isNullOrEmpty().not()
    }

    /**
     * Also true when the body is null, because validationMeta?.errorMessage is then null.
     * validateResponse relies on this to reach its deserialization-failure throw.
     */
    private fun <T> hasEmptyErrorMessage(response: Response<T>, errorMessage: String?): Boolean {
        return response.isSuccessful() && errorMessage.isNullOrEmpty()
    }

    /**
     * Logs every response once before deciding anything, so failures are logged too. Returns only
     * for a successful response whose body is non-null and has no message; every other case
     * throws. Example: HTTP 404 gives HttpValidationMediaException built from
     * HttpException.fromErrorCode(404).
     */
    @Throws(ApiMediaException.RetrofitException::class)
    fun validateResponse(response: Response<ValidationMediaMetaModel>): ValidationMediaMetaModel {
        // Retrofit's body() is null for unsuccessful responses, so the body only matters on the
        // two isSuccessful paths.
        val validationMeta = response.body()

        // The event is built from the raw response before validation, and methodName is always
        // "getMedia" whoever calls this method.
        eventLogger?.log(
            EventFactory.createEvent(
                response,
                serviceClassName = serviceClassName,
                methodName = "getMedia"
            )
        )

        // Serves as the code fallback. In the message branch it is used when the body has no
        // errorCode, and in the else branch it is the only code.
        val httpCode = response.code()

        when {
            // Successful response without an error message
            hasEmptyErrorMessage(response, validationMeta?.errorMessage) -> {
                // response.isSuccessful() held with no message but the body was null. This is reported as a
                // deserialization failure, not a validation code.
                return validationMeta ?: throw ApiMediaException.RetrofitException(
                    "Error deserializing response body"
                )
            }

            // A non-empty message in the body is treated as an error even when response.isSuccessful() holds.
            // The body's errorCode selects the exception.
            hasErrorMessage(response, validationMeta?.errorMessage) -> {
                // Example: HTTP 200 with body message "x" and errorCode 53 gives
                // StreamLimitReachedException with message "x" and errorCode 53.
                val error = createValidationException(
                    errorMessage = validationMeta?.errorMessage,
                    errorHttpCode = httpCode,
                    errorResponseCode = validationMeta?.errorCode
                )

                // Thrown rather than returned, so a successful HTTP status with a message never
                // reaches the caller as a value.
                throw error
            }

            else -> {
                // When response.isSuccessful() is false, the body's errorCode is not passed, so only the HTTP
                // code selects the exception. The message comes from response.errorBody()?.string() and falls
                // back to response.message().
                val error = createValidationException(
                    errorMessage = response.errorBody()?.string() ?: response.message(),
                    errorHttpCode = httpCode
                )

                throw error
            }
        }
    }
}
