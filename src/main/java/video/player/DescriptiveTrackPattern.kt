/*
 * Holds a shared, unanchored regex matching any of five alternative substrings.
 */
package video.player

object DescriptiveTrackPattern {
    val pattern: Regex = Regex("(_frdv|_endv|_dv|descriptive|description)")
}
