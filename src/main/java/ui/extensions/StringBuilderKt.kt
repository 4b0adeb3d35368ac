package ui.extensions

// Spoken descriptions join their parts with a pause.
private const val SEPARATOR = ", "

/**
 * Ends the text with a separator unless it is empty or already ends with one.
 */
fun StringBuilder.ensureSeparator(): StringBuilder {
    if (isNotEmpty() && !endsWith(SEPARATOR)) append(SEPARATOR)
    return this
}

/**
 * Appends the text after a separator; a null or blank text is skipped.
 */
fun StringBuilder.appendText(text: CharSequence?): StringBuilder {
    if (!text.isNullOrBlank()) ensureSeparator().append(text)
    return this
}
