/*
 * Pairs a player playhead position with a timestamp, held as ts.
 */
package dto

internal data class PlayerTimeDTO(val playhead: Double, val ts: Long)
