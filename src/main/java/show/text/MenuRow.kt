package show.text

/** One row of a [ListText]: a string resource, or a text as it is. */
sealed class MenuRow {
    data class MenuRowItem(val resId: Int) : MenuRow()
    data class MenuRowText(val text: String) : MenuRow()
}
