/*
 * Groups a message's optional title, paragraphs, section, level and up to two call-to-actions.
 */
package app.profile2

data class ProfileMessage(
    val title: String?,
    val paragraphs: List<MessageParagraph>,
    val section: MessageSection,
    val level: MessageLevel,
    val primaryCallToAction: MessageCallToAction?,
    val secondaryCallToAction: MessageCallToAction?
)
