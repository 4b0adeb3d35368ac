/*
 * Groups one session event's type with its playback state and application info.
 */
package session

internal data class SessionEvent(
    val eventType: EventType,
    val sessionData: PlaybackState,
    val applicationInfo: ApplicationInfo
)
