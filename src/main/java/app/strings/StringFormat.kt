package app.strings

/**
 * [text] cut to at most [maxLength] characters: a longer text keeps its start and ends with an
 * ellipsis (the snackbars quote titles this way).
 */
fun format(text: String, maxLength: Int): String =
    if (text.length <= maxLength) text else text.take(maxLength - 1).trimEnd() + "…"
