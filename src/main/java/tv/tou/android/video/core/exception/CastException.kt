/*
 * Groups three exceptions under the sealed CastException, so a when over it can be exhaustive;
 * each subtype defaults both message and cause to null.
 */
package tv.tou.android.video.core.exception

sealed class CastException(message: String?, cause: Throwable?) : Exception(message, cause) {

    class ExtraOrPremiumContentCastException(message: String? = null, cause: Throwable? = null)
        : CastException(message, cause)

    class ImpossibleToRequestCastException(message: String? = null, cause: Throwable? = null)
        : CastException(message, cause)

    class NothingToCastException(message: String? = null, cause: Throwable? = null)
        : CastException(message, cause)
}
