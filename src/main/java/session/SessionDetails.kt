/*
 * Groups a session's id, first session id, index and start timestamp.
 */
package session

internal data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long
)
