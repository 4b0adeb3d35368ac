/*
 * Sealed pair of exceptions whose message and cause default to null;
 * OttContentProviderException.PlaybackStatusException refers to this base by full name.
 */
package tv.tou.android.video.core.exception

sealed class PlaybackStatusException(message: String?, cause: Throwable?) : Exception(message, cause) {

    class StreamsLimitExceededException(message: String? = null, cause: Throwable? = null)
        : PlaybackStatusException(message, cause)

    class UnexpectedPlaybackStatusException(message: String? = null, cause: Throwable? = null)
        : PlaybackStatusException(message, cause)
}
