/*
 * Pairs a MessageAction with its text, plus an optional URL and external flag.
 */
package app.profile2

data class MessageCallToAction(
    val action: MessageAction,
    val text: String,
    val url: String?,
    val isExternal: Boolean?,
)
