package actions

/** Hands a link clicked in a list (a search result, a badge) to whoever navigates. */
interface ActionCallbacks {
    fun onUrlClicked(url: String)
}
