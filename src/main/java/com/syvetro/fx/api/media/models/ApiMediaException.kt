/*
 * Defines the errors the media API code can raise, as a sealed hierarchy built on Exception. Each
 * error carries a message, an optional cause and an optional numeric code. Validation failures sit
 * under the nested sealed ValidationMediaException, while ApiException, NullApiServiceException
 * and RetrofitException extend the root directly. Because both levels are sealed, a when over
 * either base type can cover every subtype without an else branch, and adding a subclass makes
 * such a when incomplete until it handles the new case. Every constructor passes message and cause
 * straight to Exception, so they are read back through the standard message and cause properties.
 */
package com.syvetro.fx.api.media.models

import com.syvetro.fx.core.network.HttpException

/**
 * A sealed class cannot be created directly, only through its subclasses. errorCode is private to
 * this class, so subclasses and callers can only supply it through the constructor, never read it
 * back. The message may be null, which Exception accepts.
 */
sealed class ApiMediaException(message: String?, cause: Throwable? = null, private val errorCode: Int? = null) :
    Exception(message, cause) {

    /**
     * Unlike the root, this level takes a non-null message that defaults to an empty string,
     * though every concrete subclass below still requires one explicitly.
     */
    sealed class ValidationMediaException(message: String = "", cause: Throwable? = null, errorCode: Int? = null) :
        ApiMediaException(message, cause, errorCode) {

        /**
         * Each leaf below has the same message, cause and code parameters and adds no state, so
         * they differ only by type. Callers tell failures apart with is-checks or when branches,
         * and can rethrow a caught error as one of these while keeping its cause and code.
         */
        class MediaNotFoundException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class RtmpTokenGenerationException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class HttpTokenGenerationException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class IosTokenGenerationException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class FlashHdTokenGenerationException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class FlashHd2TokenGenerationException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class SilverlightTokenGenerationException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class CountryNotDetectedException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class NoLiveEventCurrentlyException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class ToutvApiCallFailedException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class MediaUnavailableInCountryException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class MediaUnavailableException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class InvalidMediaIdException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class MultibitrateInitializationFailedException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class StreamTypeMissingException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class InvalidDeviceTypeException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class InvalidClaimsException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class InvalidOutputFormatException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class InvalidDateOrIdShowException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class SerializationException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class UnexpectedValidationMediaException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class PremiumRequiredException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class CueSheetServiceNotRespondingException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class BinaryKeyNotAt32BytesException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class BinaryKeyNotAt64BytesException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class CallbackParamNotDefinedException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class MediaIdNotNumericException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class BitrateNotDefinedException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class BitrateConvertionException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class BitrateDimensionNotDefinedException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class MediaServiceNotRespondingException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class ContentCurrentlyUnavailableException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class ReferencePageLoadingException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class StreamLimitReachedException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class ForbiddenAccessException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class InvalidAppCodeException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class NoDrmSupportedException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class PlatformNotSupportedException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        class RtspTokenGenerationException(message: String, cause: Throwable? = null, errorCode: Int? = null) : ValidationMediaException(message, cause, errorCode)

        /**
         * This is the one leaf whose cause is required. The HttpException is kept as a public
         * property and also passed up as the cause, so cause and httpException return the same
         * object.
         */
        class HttpValidationMediaException(message: String, val httpException: HttpException, errorCode: Int? = null) : ValidationMediaException(message, httpException, errorCode)

    }

    /**
     * The message also defaults to an empty string here. errorDescription is private to
     * ApiException, so it can only be given at construction and cannot be read from outside.
     */
    class ApiException(message: String = "", cause: Throwable? = null, errorCode: Int? = null, private val errorDescription: String? = null) : ApiMediaException(message, cause, errorCode)

    /**
     * Takes a nullable message and always passes null for both cause and error code.
     */
    class NullApiServiceException(message: String?) : ApiMediaException(message, null, null)

    /**
     * Like NullApiServiceException, it is always built with no cause and no error code, but its
     * message must be non-null.
     */
    class RetrofitException(message: String) : ApiMediaException(message, null, null)
}
