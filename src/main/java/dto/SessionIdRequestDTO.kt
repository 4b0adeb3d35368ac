/*
 * Holds the player time, event type, optional params and optional custom metadata for a session id
 * request.
 */
package dto

internal data class SessionIdRequestDTO(
    val playerTime: PlayerTimeDTO,
    val eventType: String,
    val params: Map<String, Any>?,
    val customMetadata: Map<String, Any>?
) {
    override fun toString(): String {
        return "SessionIdRequestDTO(playerTime=$playerTime, eventType=$eventType, params=$params, customMetadata=$customMetadata)"
    }
}
