/*
 * Holds one keyed link: its text, target URL and whether it is external.
 */
package app.profile2

data class MessageLink(
    val key: String,
    val text: String,
    val url: String,
    val isExternal: Boolean,
)
