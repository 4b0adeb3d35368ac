/*
 * Holds a paragraph's text together with the MessageLink entries that belong to it.
 */
package app.profile2

data class MessageParagraph(
    val text: String,
    val links: List<MessageLink>
)
