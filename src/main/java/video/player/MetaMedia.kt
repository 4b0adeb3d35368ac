/*
 * One metadata entry with an optional name, dartName and text, each defaulting to null.
 */
package video.player

data class MetaMedia(
    val name: String? = null,
    val dartName: String? = null,
    val text: String? = null
)
