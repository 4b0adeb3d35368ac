/*
 * Carries a media event's type, optional params and player time.
 */
package dto

internal data class MediaEventDTO(
    val eventType: String,
    val params: Map<String, Any>?,
    val playerTime: PlayerTimeDTO
) {
    /**
     * Wraps the playhead and timestamp into a PlayerTimeDTO.
     */
    constructor(
        eventType: String,
        params: Map<String, Any>?,
        playhead: Double,
        timestamp: Long
    ) : this(eventType, params, PlayerTimeDTO(playhead, timestamp))
}
