/*
 * Sealed pair of exceptions. CannotFindLiveServiceException passes only a message, so its cause
 * stays null, while RegionalStationUndefinedException can wrap one.
 */
package tv.tou.android.video.core.exception

sealed class LiveBroadcastException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    class CannotFindLiveServiceException(message: String? = null) : LiveBroadcastException(message)

    class RegionalStationUndefinedException(message: String? = null, cause: Throwable? = null)
        : LiveBroadcastException(message, cause)
}
