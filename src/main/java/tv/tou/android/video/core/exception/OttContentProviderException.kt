/*
 * Sealed hierarchy of five exceptions, so a when over OttContentProviderException can be
 * exhaustive; two subtypes also carry typed detail fields beside the message.
 */
package tv.tou.android.video.core.exception

import com.syvetro.fx.api.media.models.ApiMediaException

sealed class OttContentProviderException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    class InvalidDrmInformationException(message: String?) : OttContentProviderException(message)
    class InvalidMediaUrlException(message: String?) : OttContentProviderException(message)
    class PlaybackStatusException(
        message: String?,
        val playbackStatusCause: tv.tou.android.video.core.exception.PlaybackStatusException? = null
    ) : OttContentProviderException(message)

    class UnexpectedOttContentProviderException(message: String?) : OttContentProviderException(message)
    /**
     * The apiMediaException field and the Throwable cause are independent, so callers can supply
     * either, both or neither.
     */
    class ValidationMediaException(
        message: String?,
        val apiMediaException: ApiMediaException? = null,
        cause: Throwable? = null
    ) : OttContentProviderException(message, cause)
}
