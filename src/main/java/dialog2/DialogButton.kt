package dialog2

/** A button of an app dialog (DialogHelper): its text, an optional icon beside it, and what a click does. */
data class DialogButton(val text: String, val iconId: Int? = null, val action: (() -> Unit)? = null)
