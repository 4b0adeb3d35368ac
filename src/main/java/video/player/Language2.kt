/*
 * Two languages, French and English, as a plain enum with no extra data.
 */
package video.player

enum class Language2 {
    FRENCH,
    ENGLISH
}
