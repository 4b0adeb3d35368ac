package app.content.model

/**
 * Either action may be absent, and both default to null.
 */
data class CallToAction(
    val primary: ActionItem? = null,
    val secondary: ActionItem? = null,
)
